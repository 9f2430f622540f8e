package unnamed;

import com.miraria.android.painting.sync.model.RequestModel;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

public class SyncRequestHandler implements RequestExecutor {

    private HttpClient client;

    public SyncRequestHandler(HttpClient client) {
        this.client = client;
    }

    @Override
    public HttpPost buildRequest(RequestModel requestModel, String url) {
        return PostRequestFactory.createPostRequest(url, requestModel.getPostData());
    }

    @Override
    public Object execute(HttpPost request) {
        String strResponse;
        try {
            HttpResponse response = client.execute(request);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            DataInputStream is = new DataInputStream(response.getEntity().getContent());
            byte b[] = new byte[1024];

            try {
                while (true) {
                    int c = is.read(b);
                    if (c == -1)
                        break;
                    outputStream.write(b, 0, c);
                }
            } catch (IOException e) {
                e.printStackTrace();
                outputStream.close();
                is.close();
                throw e;
            } finally {
                outputStream.close();
                is.close();
            }
            strResponse = outputStream.toString();
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        return strResponse;
    }
}
