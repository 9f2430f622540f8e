/*
 * Turns a raw response into a result, using an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ResponseProcessor {

    Object process(Object response, Context context);

}
