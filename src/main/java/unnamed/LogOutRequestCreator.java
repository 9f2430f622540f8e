/*
 * Rebuilds LogOutRequest objects from a Parcel. The untyped Parcelable.Creator methods forward to
 * the typed readFromParcel and createArray methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.LogOutRequest;

public class LogOutRequestCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public LogOutRequest[] createArray(int i) {
        return new LogOutRequest[i];
    }

    public LogOutRequest readFromParcel(Parcel parcel) {
        return new LogOutRequest(parcel);
    }

}
