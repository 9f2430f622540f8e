/*
 * Turns a sync reply into a DownloadRequestModel that holds every follow-up request. The JSON is
 * parsed into a SyncResponseModel, each result item converts itself into requests, and the
 * server's sync date is carried over. If any item fails to convert, the whole result is null
 * instead of a partial batch.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.miraria.android.painting.sync.model.DownloadRequestModel;
import com.miraria.android.painting.sync.model.RequestModel;
import com.miraria.android.painting.sync.model.SyncResponseItemModel;
import com.miraria.android.painting.sync.model.SyncResponseModel;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SyncResponseProcessor implements ResponseProcessor {

    public SyncResponseProcessor(RequestModel request) {
    }

    @Override
    public Object process(Object response, Context context) {
        final String str = (String) response;
        String queryResponse = str;
        try {
            // getBytes uses the platform default charset, which is UTF-8 on Android, so this round
            // trip normally yields the same text.
            queryResponse = new String(str.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final Gson json = new Gson();

        final SyncResponseModel syncResponse = json.fromJson(queryResponse, SyncResponseModel.class);
        final List<RequestModel> requestList = new ArrayList<RequestModel>();
        if (syncResponse != null) {
            if (syncResponse.getResult() != null) {
                for (final SyncResponseItemModel item : syncResponse.getResult()) {
                    List<RequestModel> requests = null;
                    try {
                        requests = item.convertToRequests(context);
                    } catch (IOException e) {
                        // The sync fails, so its date stays and the next sync brings the item again.
                        e.printStackTrace();
                        return null;
                    }
                    // An item that returns null adds nothing, and requests keep the order of the
                    // result items.
                    if (requests != null) {
                        requestList.addAll(requests);
                    }
                }
            }
        }
        // A null or empty reply still yields a model with an empty request list. When the reply
        // itself is null, no sync date is set.
        final DownloadRequestModel downloadRequest = new DownloadRequestModel();
        downloadRequest.setRequests(requestList);
        if (syncResponse != null) {
            downloadRequest.setSyncdate(syncResponse.getSyncdate());
        }
        return downloadRequest;
    }

}
