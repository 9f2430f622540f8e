/*
 * Logs a move reply and parses it with Gson into a MoveDoneResult, which it returns as parsed.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.miraria.android.painting.sync.model.MoveDoneResult;

public class MoveResultProcessor implements ResponseProcessor {

    @Override
    public Object process(Object response, Context context) {
        final String str = (String) response;
        Log.v("MoveResultProcessor", "response : " + str);
        final Gson json = new Gson();
        MoveDoneResult result = json.fromJson(str, MoveDoneResult.class);
        if (result != null && result.getPa_idx() != null && !"".equals(result.getPa_idx())) {
            if("null".equals(result.getPa_idx())){

            }else{

            }
        }
        // The result is returned even when Gson yields null, which happens for empty input, so
        // callers must handle null.
        return result;
    }

}
