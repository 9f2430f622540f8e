/*
 * Downloads a file for a DownloadRequestItemModel by sending a POST and writing the reply body to
 * the model's file path. buildRequest makes the HttpPost from the model's post data; execute then
 * copies its URL, headers and entity onto a plain URLConnection rather than an HttpClient, because
 * the reply is streamed straight to disk. Temp items skip all of this. The model itself is
 * returned on success, and any failure surfaces as a RuntimeException.
 */
package unnamed;

import com.miraria.android.painting.sync.model.DownloadRequestItemModel;
import com.miraria.android.painting.sync.model.RequestModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpPost;

public class DownloadRequestHandler implements RequestExecutor{

    private DownloadRequestItemModel requestItem;

    /**
     * The model must be a DownloadRequestItemModel; any other type fails this cast with a
     * ClassCastException.
     */
    public DownloadRequestHandler(RequestModel requestItem) {
        this.requestItem = (DownloadRequestItemModel) requestItem;
    }

    @Override
    public HttpPost buildRequest(RequestModel requestModel, String url) {
        return PostRequestFactory.createPostRequest(url, requestModel.getPostData());
    }

    @Override
    public Object execute(HttpPost request) {
        try {
            // Temp items return at once, without touching the disk or the network.
            if (requestItem.isTemp()) {
                return this.requestItem;
            }
            OutputStream out = null;
            File fileDownload = new File(requestItem.getFile());
            LogUtil.logVerbose("File will download: " + requestItem.getFile());
            // Missing parent folders and the file are created up front; a failed or throwing
            // createNewFile is only logged, and the write further down still runs.
            if (!fileDownload.exists()) {
                LogUtil.logVerbose("file dont exist create new file");
                File folder = new File(fileDownload.getParent());
                if (!folder.exists()) {
                    LogUtil.logVerbose("Folder dont exist create folder:"+folder.getAbsolutePath());
                    folder.mkdirs();
                }
                try {
                    if (!fileDownload.createNewFile()) {
                        LogUtil.logVerbose("File already exist");
                    } else {
                        LogUtil.logVerbose("Create File success");
                    }
                } catch (IOException e) {
                    LogUtil.logVerbose("File already exist. OS create new file error on android 4.1.2");
                }
            }
            URL url = request.getURI().toURL();
            URLConnection conn = url.openConnection();
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ");
            conn.setRequestProperty("Accept", "*/*");
            // The method is set on whichever HTTP connection type is returned, so both https and
            // http URLs are sent as POST.
            if (conn instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection)conn;
                https.setRequestMethod("POST");
            } else if (conn instanceof HttpURLConnection) {
                HttpURLConnection http = (HttpURLConnection)conn;
                http.setRequestMethod("POST");
            }
            // Headers of the built request are copied one by one, since URLConnection does not
            // read them from the HttpPost.
            Header[] headers = request.getAllHeaders();
            if (headers != null) {
                for (Header header : headers) {
                    conn.addRequestProperty(header.getName(), header.getValue());
                }
            }
            // Output must be enabled before getOutputStream is called, and input is needed to read
            // the reply.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // With no entity nothing is written and the POST goes out without a body.
            if (request.getEntity() != null) {
                try {
                    out = conn.getOutputStream();
                    request.getEntity().writeTo(out);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw e;
                } finally {
                    // The body stream is flushed and closed even when writing fails, and the error
                    // is rethrown to the outer handler.
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
            }

            // The reply is opened first, so a failed request leaves the file as it was.
            BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream());
            BufferedOutputStream outputStream = new BufferedOutputStream(
                    new FileOutputStream(fileDownload));
            // The reply is copied in chunks of up to 1024 bytes; FileOutputStream replaces any
            // earlier content of the file.
            byte b[] = new byte[1024];
            try {
                while (true) {
                    int c = inputStream.read(b);
                    if (c == -1)
                        break;
                    outputStream.write(b, 0, c);
                }
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                outputStream.close();
                inputStream.close();
            }

        } catch (Exception exception) {
            // Every failure, including the IOExceptions rethrown above, reaches callers as an
            // unchecked RuntimeException wrapping the cause.
            throw new RuntimeException(exception);
        }
        // Callers get the model back, not the file contents; they read the file from the model's
        // path.
        return this.requestItem;
    }
}
