/*
 * Rebuilds DeleteRequestModel objects from a Parcel for Android's Parcelable machinery. The
 * untyped Creator methods pass the work to the typed createArray and readFromParcel methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.DeleteRequestModel;

public class DeleteRequestModelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public DeleteRequestModel[] createArray(int i) {
        return new DeleteRequestModel[i];
    }

    public DeleteRequestModel readFromParcel(Parcel parcel) {
        return new DeleteRequestModel(parcel);
    }

}
