package com.miraria.android.painting.sync.model;

import java.util.List;

/**
 * What a sync brings: the downloads and deletes to run for the server's changes, and the server's
 * sync date.
 */
public class DownloadRequestModel {
    private List<RequestModel> requests;
    private long syncdate;

    public List<RequestModel> getRequests() {
        return requests;
    }

    public void setRequests(List<RequestModel> requests) {
        this.requests = requests;
    }

    public void setSyncdate(long syncdate) {
        this.syncdate = syncdate;
    }
}
