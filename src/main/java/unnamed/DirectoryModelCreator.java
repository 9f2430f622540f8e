/*
 * Rebuilds DirectoryModel objects from a Parcel through the Parcel constructor and makes typed
 * DirectoryModel arrays. The raw-typed interface methods only forward to the two typed helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

class 
DirectoryModelCreator implements Parcelable.Creator{

	@Override
	public Object createFromParcel(Parcel source) {
		return createDirectoryModel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newDirectoryArray(size);
	}
	
    public DirectoryModel[] newDirectoryArray(int size) {
        return new DirectoryModel[size];
    }
    public DirectoryModel  createDirectoryModel(Parcel source){
        return new DirectoryModel(source);
    }
}
