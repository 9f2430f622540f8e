/*
 * Parses a JSON string response with Gson into the class given at construction, and does no
 * further local work.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;

public class JsonResponseProcessor<D> implements ResponseProcessor {

    private Class<D> type;

    public JsonResponseProcessor(Class<D> type) {
        this.type = type;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object process(Object response, Context context) {
        final String str = (String) response;
        final Gson json = new Gson();
        D result = null;
        try {
            result = json.fromJson(str, type);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return result;
    }

}
