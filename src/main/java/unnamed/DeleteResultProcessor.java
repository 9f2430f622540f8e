package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.miraria.android.painting.sync.model.DeleteResult;
import com.miraria.android.painting.sync.model.RequestModel;

public class DeleteResultProcessor implements ResponseProcessor {

    public DeleteResultProcessor(RequestModel request) {
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object process(Object response, Context context) {
        final String str = (String) response;
        LogUtil.logVerboseTagged("DeleteResultProcessor", "response : " + response);
        final JsonMapper json = new JsonMapper();
        return json.fromJson(str, DeleteResult.class);
    }

}
