/*
 * Rebuilds Attachment objects from a Parcel; the untyped Creator methods delegate to typed helpers
 * that read the path or allocate an empty array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

class AttachmentCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createAttachment(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public Attachment createAttachment(Parcel parcel) {
        return new Attachment(parcel);
    }

    public Attachment[] createArray(int size) {
        return new Attachment[size];
    }
}
