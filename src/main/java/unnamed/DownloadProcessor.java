/*
 * Does the local file work that follows a download request and returns the response unchanged. For
 * an item whose type starts with trc, it loads the trace at the item's file path and moves the
 * trace files into the user's note folder. Otherwise, if the item is marked temp, it creates an
 * empty temp file beside the item's file, and for hbr items it then deletes the item's file.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.miraria.android.painting.sync.model.DownloadRequestItemModel;
import com.miraria.android.painting.sync.model.RequestModel;

import java.io.File;
import java.io.IOException;

@SuppressLint("DefaultLocale")
public class DownloadProcessor implements ResponseProcessor {

    private DownloadRequestItemModel item;

    public DownloadProcessor(RequestModel request) {
        item = (DownloadRequestItemModel) request;
    }

    private void prepareTempFile() {
        final NameSuffixHelper suffixHelper = new NameSuffixHelper();
        final FilePath filePath = new FilePath(item.getFile());
        // The temp path joins the parent path, the base name and a .temp extension, and
        // NameSuffixHelper then appends the item's pi_idx.
        final String tempPath = suffixHelper.appendSuffixPath(filePath.getParentPath() + "/" + filePath.getBaseName() + "." + "temp", item.getPi_idx() + "");
        LogUtil.logVerbose("create temp file Path  : " + tempPath);
        try {
            NoteFileUtils.createNewFileIfAbsent(tempPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if ("hbr".equals(item.getFiles_type())) {
            NoteFileUtils.deleteRecursively(new File(item.getFile()));
        }
    }

    @Override
    public Object process(Object response, Context context) {
        // The match ignores case and accepts any files_type that starts with trc; a null type
        // throws here.
        if (item.getFiles_type().toLowerCase().startsWith("trc")) {
            TraceNote tn = new TraceNote(item.getFile());
            tn.loadTrace();
            FilePath noteFilePath = new FilePath(item.getFile());
            String noteFilesFolder = NoteFileUtils.getNoteFolderPath(AppSettingStore.getInstance(context).getUNo(), AppSettingStore.getInstance(context).getUCn());
            tn.moveTraceFiles(item.getNameNote(), noteFilePath.getParentPath(), noteFilesFolder);
        } else if (item.isTemp()) {
            prepareTempFile();
        }
        return response;
    }

}
