/*
 * Uploads the trace file that belongs to a moved file as a multipart POST and returns the reply
 * body as a String. buildRequest works out the trace path from the model's file and adds it as
 * part "file1" only if it exists on disk. execute sets two protocol options on the shared client,
 * sends the request and reads the whole reply into memory.
 */
package unnamed;

import com.miraria.android.painting.sync.model.MoveRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

public class MoveRequestHandler implements RequestExecutor {

    private HttpClient client;

    public MoveRequestHandler(HttpClient client) {
        this.client = client;
    }

    @Override
    public HttpPost buildRequest(RequestModel requestModel, String url) {
        // Only MoveRequestModel is accepted; other model types fail this cast.
        MoveRequestModel request = (MoveRequestModel) requestModel;
        // upload additionalTrace
        UUID boundaryUUID = UUID.randomUUID();
        // A random UUID is the multipart boundary; the same string is repeated in the Content-Type
        // header below, so the two must stay equal.
        MultipartEntity multiPart = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE, boundaryUUID.toString(),
                Charset.forName("UTF-8"));
        String traceFilePath;
        FilePath filePath = new FilePath(request.getFile());
        // For files with special type code 3 the trace is named after the text
        // getSuffixAfterUnderscore returns, otherwise after the file's base name; either way it
        // sits in the same folder with a trc extension.
        if (FileModel.getSpecialTypeCode(request.getFile()) == 3) {
            NameSuffixHelper nsHelper = new NameSuffixHelper();
            String suffix = nsHelper.getSuffixAfterUnderscore(request.getFile());
            traceFilePath = filePath.getParentPath() + "/" + suffix
                    + "." + "trc";

        } else {
            traceFilePath = filePath.getParentPath() + "/" + filePath.getBaseName()
                    + "." + "trc";
        }
        File additionalTraceFile = new File(traceFilePath);

        // A missing trace is only logged; the request is still built and sent, with no file part.
        if (additionalTraceFile.exists()) {
            LogUtil.logVerbose("add trace:" + additionalTraceFile.getAbsolutePath());
            multiPart.addPart("file1",
                    new FileBody(additionalTraceFile));
        } else {
            LogUtil.logVerbose("error upload trace:" + additionalTraceFile.getAbsolutePath());
        }
        HttpPost httpRequest = new HttpPost(url);
        httpRequest.setEntity(multiPart);
        httpRequest.addHeader("Content-Type", "multipart/form-data; boundary=" + boundaryUUID.toString());
        return httpRequest;
    }

    @Override
    public Object execute(HttpPost request) {
        String strResponse;
        try {
            // Turns off Expect: 100-continue and sets the content charset on the client's params;
            // these settings stay on the shared client for its later requests.
            client.getParams().setBooleanParameter("http.protocol.expect-continue", false);
            client.getParams().setParameter("http.protocol.content-charset", "UTF-8");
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
            // The reply bytes are decoded with the platform default charset.
            strResponse = outputStream.toString();

        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
        return strResponse;
    }
}
