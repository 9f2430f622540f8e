package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A file attachment, stored by its path.
 */
public class Attachment implements Parcelable, Serializable {

    public static final Parcelable.Creator<Attachment> CREATOR = new AttachmentCreator();
    private static final long serialVersionUID = 1L;
    private String path;

    public Attachment(String path) {
        this.path = path;
    }

    /**
     * Instantiate new object for Parcelable.
     * Read values in the same order as in writeToParcel().
     * @param parcel Reads object data
     */
    public Attachment(Parcel parcel) {
        this.path = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.path);
    }
}
