/*
 * Unparcels FolderModifiedModel objects for Android's Parcelable system. createFromParcel and
 * newArray delegate to the typed readFromParcel and createArray methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.FolderModifiedModel;

public class FolderModifiedModelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public FolderModifiedModel[] createArray(int i) {
        return new FolderModifiedModel[i];
    }

    public FolderModifiedModel readFromParcel(Parcel parcel) {
        return new FolderModifiedModel(parcel);
    }

}
