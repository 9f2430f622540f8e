/*
 * Parses an upload reply. When the server assigns a usable pi_idx, it renames the uploaded file's
 * attachment to match the file's new suffixed name. A reply with no pi_idx, or with an empty or
 * "null" one, produces null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.UploadResult;

import java.io.File;

public class UploadResultProcessor implements ResponseProcessor {

    /**
     * This starts as the request's file path and is replaced by the suffixed path after a
     * successful reply.
     */
    private String path;

    public UploadResultProcessor(RequestModel requestModel) {
        this.path = requestModel.getFile();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object process(Object response, Context context) {
        final String str = (String) response;
        Log.v("UploadResultProcessor", "response : " + str);
        final Gson json = new Gson();

        UploadResult result = json.fromJson(str, UploadResult.class);
        if (result != null && result.getPi_idx() != null && !"".equals(result.getPi_idx()) && !"null".equals(result.getPi_idx())) {
            NameSuffixHelper suffixHelper = new NameSuffixHelper();
            final FilePath filePath = new FilePath(path);
            // The old attachment path is taken before renameWithSuffix changes path, so both names
            // are known.
            File oldFile = new File(filePath.getAttachmentPath());
            path = suffixHelper.renameWithSuffix(path, result.getPi_idx());
            final FilePath newFilePath = new FilePath(path);
            final File newFile = new File(newFilePath.getAttachmentPath());
            // The rename is skipped when the file has no attachment.
            if (oldFile.exists()) {
                oldFile.renameTo(newFile);
            }
        } else {
            result = null;
        }
        return result;
    }

}
