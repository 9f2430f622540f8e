/*
 * Logs the server's delete reply, which arrives as a JSON string, and parses it with Gson into a
 * DeleteResult.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.miraria.android.painting.sync.model.DeleteResult;
import com.miraria.android.painting.sync.model.RequestModel;

public class DeleteResultProcessor implements ResponseProcessor {

    /**
     * The request argument is neither stored nor used.
     */
    public DeleteResultProcessor(RequestModel request) {
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object process(Object response, Context context) {
        // The response must be a String; any other type fails this cast with a ClassCastException.
        final String str = (String) response;
        LogUtil.logVerboseTagged("DeleteResultProcessor", "response : " + response);
        final Gson json = new Gson();
        return json.fromJson(str, DeleteResult.class);
    }

}
