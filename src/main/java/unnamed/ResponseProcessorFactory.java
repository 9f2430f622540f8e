/*
 * Chooses the ResponseProcessor for a request by testing its runtime type in a fixed order and
 * returning the first match. Move, upload, delete, sync, download, sync-delete and sync-folder
 * requests get dedicated processors, which log, rename or delete local files, or build follow-up
 * requests. Sync-done, login and folder-modified requests only get their JSON parsed into
 * SyncDoneResult, LoginResponse and FolderUploadResult.
 */
package unnamed;

import com.miraria.android.painting.sync.model.DeleteRequestModel;
import com.miraria.android.painting.sync.model.DownloadRequestItemModel;
import com.miraria.android.painting.sync.model.FolderModifiedModel;
import com.miraria.android.painting.sync.model.FolderUploadResult;
import com.miraria.android.painting.sync.model.LoginRequest;
import com.miraria.android.painting.sync.model.LoginResponse;
import com.miraria.android.painting.sync.model.MoveRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.SyncDeleteItem;
import com.miraria.android.painting.sync.model.SyncDoneRequestModel;
import com.miraria.android.painting.sync.model.SyncDoneResult;
import com.miraria.android.painting.sync.model.SyncFolderItem;
import com.miraria.android.painting.sync.model.SyncRequestModel;
import com.miraria.android.painting.sync.model.UploadRequestModel;

public class ResponseProcessorFactory {

    public static ResponseProcessor createProcessor(RequestModel request){
        // The checks run top to bottom, so if one model class extends another, the earlier branch
        // wins. When adding a type, place subclasses above their parents.
        if(request instanceof MoveRequestModel){
            return new MoveResultProcessor();
        }else if(request instanceof UploadRequestModel){
            return new UploadResultProcessor(request);
        }else if(request instanceof DeleteRequestModel){
            return new DeleteResultProcessor(request);
        }else if(request instanceof SyncRequestModel){
            return new SyncResponseProcessor(request);
        }else if(request instanceof DownloadRequestItemModel){
            return new DownloadProcessor(request);
        }else if(request instanceof SyncDeleteItem){
            return new SyncDeleteProcessor(request);
        }else if(request instanceof SyncFolderItem){
            return new SyncFolderProcessor(request);
        }else if(request instanceof SyncDoneRequestModel){
            // These three types need no local side effects, so the generic parser only needs the
            // target class.
            return new JsonResponseProcessor<SyncDoneResult>(SyncDoneResult.class);
        }else if(request instanceof LoginRequest){
            return new JsonResponseProcessor<LoginResponse>(LoginResponse.class);
        }else if(request instanceof FolderModifiedModel){
            return new JsonResponseProcessor<FolderUploadResult>(FolderUploadResult.class);
        }
        // Any other request type, including a null request, falls through to parsing the response
        // as a JSON string.
        return new JsonResponseProcessor<String>(String.class);
    }

}
