/*
 * Unparcels SyncFolderItem objects. The generic Parcelable.Creator methods forward to the typed
 * readFromParcel and createArray methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.SyncFolderItem;

public class SyncFolderItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public SyncFolderItem[] createArray(int i) {
        return new SyncFolderItem[i];
    }

    public SyncFolderItem readFromParcel(Parcel parcel) {
        return new SyncFolderItem(parcel);
    }

}
