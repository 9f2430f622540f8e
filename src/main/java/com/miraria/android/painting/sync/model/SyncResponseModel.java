/*
 * Holds a list of SyncResponseItemModel entries, each able to build its own request jobs, together
 * with a syncdate long.
 */
package com.miraria.android.painting.sync.model;

import java.util.List;

public class SyncResponseModel {
	private List<SyncResponseItemModel> result;
	private long syncdate;
	
	public List<SyncResponseItemModel> getResult() {
		return result;
	}
	public void setResult(List<SyncResponseItemModel> result) {
		this.result = result;
	}
	public long getSyncdate() {
		return syncdate;
	}
	public void setSyncdate(long syncdate) {
		this.syncdate = syncdate;
	}

}
