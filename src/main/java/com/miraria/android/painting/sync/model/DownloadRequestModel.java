package com.miraria.android.painting.sync.model;

import java.util.List;

/**
 * The processed sync reply: the requests that bring the other devices' changes here, and the
 * sync date of the reply.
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

	public long getSyncdate() {
		return syncdate;
	}

	public void setSyncdate(long syncdate) {
		this.syncdate = syncdate;
	}
}
