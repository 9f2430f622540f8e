package unnamed;

import com.miraria.android.painting.sync.model.RequestModel;

import java.io.IOException;

import org.apache.http.client.methods.HttpPost;

public interface RequestExecutor {

    HttpPost buildRequest(RequestModel requestModel, String url);

    Object execute(HttpPost request) throws IOException;
}
