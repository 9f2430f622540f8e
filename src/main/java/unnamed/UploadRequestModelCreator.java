/*
 * Rebuilds UploadRequestModel objects from a Parcel for Android's Parcelable machinery.
 * createFromParcel and newArray delegate to the typed readFromParcel and createArray methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.UploadRequestModel;

public class UploadRequestModelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public UploadRequestModel[] createArray(int i) {
        return new UploadRequestModel[i];
    }

    public UploadRequestModel readFromParcel(Parcel parcel) {
        return new UploadRequestModel(parcel);
    }

}
