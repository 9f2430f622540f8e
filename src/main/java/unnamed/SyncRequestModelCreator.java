/*
 * Rebuilds SyncRequestModel objects from a Parcel. The untyped Parcelable.Creator methods delegate
 * to the typed readFromParcel and createArray methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.SyncRequestModel;

public class SyncRequestModelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public SyncRequestModel[] createArray(int i) {
        return new SyncRequestModel[i];
    }

    public SyncRequestModel readFromParcel(Parcel parcel) {
        return new SyncRequestModel(parcel);
    }

}
