/*
 * Rebuilds SyncDeleteItem objects from a Parcel. The untyped Parcelable.Creator methods delegate
 * to the typed readFromParcel and createArray methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.SyncDeleteItem;

public class SyncDeleteItemCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public SyncDeleteItem[] createArray(int i) {
        return new SyncDeleteItem[i];
    }

    public SyncDeleteItem readFromParcel(Parcel parcel) {
        return new SyncDeleteItem(parcel);
    }

}
