/*
 * Sends a request's post data to a server URL through the HttpClient given to the constructor and
 * returns the whole response body as a String. buildRequest turns the model into an HttpPost and
 * execute sends it, so a caller builds first. Any IOException from sending or reading leaves
 * execute unchecked.
 */
package unnamed;

import com.miraria.android.painting.sync.model.RequestModel;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

public class DeleteRequestHandler implements RequestExecutor{

    private HttpClient client;

    public DeleteRequestHandler(HttpClient client){
        this.client = client;
    }

    @Override
    public HttpPost buildRequest(RequestModel request, String serverUrl) {
        return PostRequestFactory.createPostRequest(serverUrl, request.getPostData());
    }

    @Override
    public Object execute(HttpPost postRequest) {
        try {
            final HttpResponse response = client.execute(postRequest);

            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final DataInputStream in = new DataInputStream(response.getEntity().getContent());

            // The body is copied in 1024-byte chunks until read returns -1, so a 2500-byte body
            // takes reads of 1024, 1024 and 452.
            final byte[] buffer = new byte[1024];
            try {
                int read = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
                out.close();
                in.close();
                throw e;
            } finally {
                out.close();
                in.close();
            }
            // toString decodes the collected bytes with the platform default charset.
            return out.toString();
        }catch (IOException e){
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
