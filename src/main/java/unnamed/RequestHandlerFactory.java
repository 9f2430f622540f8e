/*
 * Picks a RequestExecutor for a request model by testing its runtime type with instanceof, in
 * order. Models that need network posts share the given HttpClient; download items get a handler
 * built from the model itself; delete and folder sync items get a NoOpRequestExecutor. Any type
 * not listed falls back to ExecuteRequestHandler.
 */
package unnamed;

import com.miraria.android.painting.sync.model.DeleteRequestModel;
import com.miraria.android.painting.sync.model.DownloadRequestItemModel;
import com.miraria.android.painting.sync.model.LoginRequest;
import com.miraria.android.painting.sync.model.MoveRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.SyncDeleteItem;
import com.miraria.android.painting.sync.model.SyncDoneRequestModel;
import com.miraria.android.painting.sync.model.SyncFolderItem;
import com.miraria.android.painting.sync.model.SyncRequestModel;
import com.miraria.android.painting.sync.model.UploadRequestModel;

import org.apache.http.client.HttpClient;

public class RequestHandlerFactory {

    public static RequestExecutor create (final RequestModel requestModel, HttpClient httpClient) {
        RequestExecutor requestExecutor;

        // The first matching branch wins, so if one model type extends another, the subtype must
        // be tested first.
        if (requestModel instanceof MoveRequestModel) {
            requestExecutor = new MoveRequestHandler(httpClient);
        } else if (requestModel instanceof UploadRequestModel) {
            requestExecutor = new UploadRequestHandler(httpClient);
        } else if (requestModel instanceof DeleteRequestModel) {
            requestExecutor = new DeleteRequestHandler(httpClient);
        } else if (requestModel instanceof SyncRequestModel) {
            requestExecutor = new ExecuteRequestHandler(httpClient);
        } else if (requestModel instanceof DownloadRequestItemModel) {
            // The download handler takes the model instead of the client because it opens its own
            // URLConnection.
            requestExecutor = new DownloadRequestHandler(requestModel);
        } else if (requestModel instanceof SyncDeleteItem) {
            requestExecutor = new NoOpRequestExecutor(requestModel);
        } else if (requestModel instanceof SyncFolderItem) {
            requestExecutor = new NoOpRequestExecutor(requestModel);
        } else if (requestModel instanceof SyncDoneRequestModel) {
            // Sync-done, login and unlisted models all get ExecuteRequestHandler, so these
            // branches return the same as the final else.
            requestExecutor = new ExecuteRequestHandler(httpClient);
        } else if (requestModel instanceof LoginRequest) {
            requestExecutor = new ExecuteRequestHandler(httpClient);
        } else {
            requestExecutor = new ExecuteRequestHandler(httpClient);
        }
        return requestExecutor;
    }
}
