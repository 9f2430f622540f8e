/*
 * Rebuilds LoginRequest objects from a Parcel. The untyped Parcelable.Creator methods forward to
 * the typed readFromParcel and createArray methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.miraria.android.painting.sync.model.LoginRequest;

public class LoginRequestCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public LoginRequest[] createArray(int i) {
        return new LoginRequest[i];
    }

    public LoginRequest readFromParcel(Parcel parcel) {
        return new LoginRequest(parcel);
    }

}
