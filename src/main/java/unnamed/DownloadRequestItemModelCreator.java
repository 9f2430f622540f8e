/*
 * Recreates DownloadRequestItemModel instances from a Parcel for Android's Parcelable system. The
 * Creator's untyped methods delegate to the typed createArray and readFromParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.DownloadRequestItemModel;

public class DownloadRequestItemModelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public DownloadRequestItemModel[] createArray(int i) {
        return new DownloadRequestItemModel[i];
    }

    public DownloadRequestItemModel readFromParcel(Parcel parcel) {
        return new DownloadRequestItemModel(parcel);
    }

}
