package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.SyncDeleteItem;

import java.io.File;

public class SyncDeleteProcessor implements ResponseProcessor {

    private RequestModel request;

    public SyncDeleteProcessor(RequestModel request) {
        this.request = request;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object process(Object response, Context context) {
        SyncDeleteItem item = (SyncDeleteItem) request;
        File file = new File(item.getFile());
        LogUtil.logVerbose("delete file : " + file);
        if (file.exists()) {
            FileUtils2.deleteRecursively(file);

            final FilePath filePath = new FilePath(file.getAbsolutePath());
            final File attachment = new File(filePath.getAttachmentPath());
            final FilePath attachmentFilePath = new FilePath(attachment.getAbsolutePath());
            if (attachmentFilePath.getExtension().startsWith("att") && attachment.exists()) {
                FileUtils2.deleteRecursively(attachment);
            }

        }

        return request;
    }

}
