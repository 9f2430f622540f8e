/*
 * Recreates SyncDoneRequestModel instances from a Parcel for Android's Parcelable system. The
 * untyped Creator methods call the typed createArray and readFromParcel methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.SyncDoneRequestModel;

public class SyncDoneRequestModelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public SyncDoneRequestModel[] createArray(int i) {
        return new SyncDoneRequestModel[i];
    }

    public SyncDoneRequestModel readFromParcel(Parcel parcel) {
        return new SyncDoneRequestModel(parcel);
    }

}
