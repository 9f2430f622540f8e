/*
 * Implements RequestExecutor without building or sending anything. Both methods return null, and
 * the constructor ignores its request.
 */
package unnamed;

import com.miraria.android.painting.sync.model.RequestModel;

import org.apache.http.client.methods.HttpPost;

public class NoOpRequestExecutor implements RequestExecutor {

    public NoOpRequestExecutor(RequestModel request){
    }

    @Override
    public HttpPost buildRequest(RequestModel request, String serverUrl) {
        return null;
    }

    @Override
    public Object execute(HttpPost postRequest) {
        return null;
    }
}
