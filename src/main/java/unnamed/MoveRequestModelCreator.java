/*
 * Recreates MoveRequestModel instances from a Parcel. The generic Parcelable.Creator methods
 * delegate to the typed readFromParcel and createArray methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.MoveRequestModel;

public class MoveRequestModelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public MoveRequestModel[] createArray(int i) {
        return new MoveRequestModel[i];
    }

    public MoveRequestModel readFromParcel(Parcel parcel) {
        return new MoveRequestModel(parcel);
    }

}
