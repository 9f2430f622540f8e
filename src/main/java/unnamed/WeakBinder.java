/*
 * A Binder that holds its service weakly. getTarget returns null once the service has been garbage
 * collected.
 */
package unnamed;

import android.os.Binder;

import java.lang.ref.WeakReference;

public class WeakBinder<S> extends Binder {

    private String TAG = "LocalBinder";
    private WeakReference<S> ref;

    public WeakBinder(S service) {
        ref = new WeakReference<S>(service);
    }

    public S getTarget() {
        return ref.get();
    }

}
