/*
 * Uploads a main file, a second file, an optional trace and any attachments as one multipart POST,
 * and returns the reply body as a String. buildRequest renames the main file and the attachment
 * folder on disk so their names carry the expected extensions, and keeps the original and new File
 * objects in fields. execute later reads those fields to move everything back once the reply has
 * been read or the send has failed. buildRequest must therefore run before execute on the same
 * instance, and one instance handles one request at a time.
 */
package unnamed;

import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.UploadRequestModel;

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

public class UploadRequestHandler implements RequestExecutor {

    /**
     * Set by buildRequest and read by execute to undo the renames.
     */
    private File originalFile;
    private File attachmentDir;
    private File attachmentTempDir;
    private File renamedFile;

    private HttpClient client;

    public UploadRequestHandler(HttpClient client) {
        this.client = client;
    }

    @Override
    public HttpPost buildRequest(RequestModel requestModel, String url) {
        UploadRequestModel request = (UploadRequestModel) requestModel;
        UUID boundaryUUID = UUID.randomUUID();
        MultipartEntity multiPart = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE, boundaryUUID.toString(),
                Charset.forName("UTF-8"));

        originalFile = new File(request.getFile1());

        String renamedPath = "";
        FilePath filePath = new FilePath(request.getFile1());
        // An extension starting with hbr or hbt is cut down to exactly that, so a file named
        // a.hbr2 is sent as a.hbr in the same folder.
        if (filePath.getExtension().startsWith("hbr")) {
            // rename to .hbr if the extension starts with hbr
            renamedPath = filePath.getParentPath() + "/" + filePath.getBaseName()
                    + "." + "hbr";
        } else if (filePath.getExtension().startsWith("hbt")) {
            renamedPath = filePath.getParentPath() + "/" + filePath.getBaseName()
                    + "." + "hbt";
        }

        renamedFile = new File(renamedPath);
        // The main file is moved on disk before being added, so the part below reads the renamed
        // file.
        renameMainFile(true);

        multiPart.addPart("file1", new FileBody(renamedFile));

        File secondFile = new File(request.getFile2());
        multiPart.addPart("file2", new FileBody(secondFile));
        // Next free part number: 3 without a trace, 4 once file3 is added; with a trace, two
        // attachments become file4 and file5.
        int index = 3;
        // upload trace
        FilePath fpRename = new FilePath(renamedFile.getAbsolutePath());
        // The trace is looked up next to the renamed main file, with its extension replaced by
        // trc.
        String path = fpRename.replaceExtension("trc");
        File file = new File(path);
        if (file.exists()) {
            index = 4;
            multiPart.addPart("file3", new FileBody(file));
        }

        // upload attachments
        if (request.getAttachmentCount() > 0) {
            // The attachment folder is moved to the main file's base name with an att extension,
            // and each attachment is then read from inside that moved folder.
            attachmentDir = new File(filePath.getAttachmentPath());
            String renamedAttFolder = filePath.getParentPath() + "/" + filePath.getBaseName()
                    + "." + "att";
            attachmentTempDir = new File(renamedAttFolder);
            renameAttachmentFolder(true);

            // Loops up to getAttachmentCount, so getListAttachment must hold at least that many
            // entries; each file keeps its own base name and extension, and only its folder
            // changes.
            for (int i = 0; i < request.getAttachmentCount(); i++) {
                Attachment attachment = request.getListAttachment().get(i);
                // rename here too
                FilePath attPath = new FilePath(attachment.getPath());
                String attachmentPath = renamedAttFolder + "/" + attPath.getBaseName() + "."
                        + attPath.getExtension();
                File attachmentFile = new File(attachmentPath);

                FileBody fileBody = new FileBody(attachmentFile);
                multiPart.addPart("file" + (index + i), fileBody);
            }
        }

        HttpPost httpRequest = new HttpPost(url);
        httpRequest.setEntity(multiPart);
        httpRequest.addHeader("Content-Type",
                "multipart/form-data; boundary=" + boundaryUUID.toString());

        return httpRequest;
    }

    /**
     * true moves the original to the renamed path, false moves it back; the result of renameTo is
     * ignored, and the exists checks make repeated calls harmless.
     */
    private void renameMainFile(boolean isRenameAndUpload) {
        if (isRenameAndUpload) {
            if (originalFile.exists()) {
                originalFile.renameTo(renamedFile);
            }
        } else {
            // restore file name
            if (renamedFile.exists()) {
                renamedFile.renameTo(originalFile);
            }
        }
    }

    private void renameAttachmentFolder(boolean isRenameAndUpload) {
        // Both folders stay null when the request had no attachments, so there is nothing to move
        // back.
        if (attachmentDir == null || attachmentTempDir == null) {
            return;
        }
        if (isRenameAndUpload) {
            if (attachmentDir.exists()) {
                attachmentDir.renameTo(attachmentTempDir);
            }
        } else {
            if (attachmentTempDir.exists()) {
               attachmentTempDir.renameTo(attachmentDir);
            }
        }
    }

    @Override
    public Object execute(HttpPost request) {
        String strResponse;
        try {
            // Turns off Expect: 100-continue and sets the content charset on the shared client's
            // params, where they stay for later requests.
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
                // Names are restored before rethrowing; the repeat in finally then finds nothing
                // left to move.
                renameMainFile(false);
                renameAttachmentFolder(false);
                e.printStackTrace();
                outputStream.close();
                is.close();
                throw e;
            } finally {
                // restore file name
                renameMainFile(false);
                renameAttachmentFolder(false);
                outputStream.close();
                is.close();
            }
            strResponse = outputStream.toString();
        } catch (Exception exception) {
            // Also covers a failure in client.execute, which happens before the inner finally is
            // reached, so the renamed files are moved back on every path.
            renameMainFile(false);
            renameAttachmentFolder(false);
            throw new RuntimeException(exception);
        }
        // The reply bytes were decoded with the platform default charset.
        return strResponse;
    }
}
