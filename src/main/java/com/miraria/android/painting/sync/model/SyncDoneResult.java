/*
 * Plain holder for one long syncdate value, with a getter and setter.
 */
package com.miraria.android.painting.sync.model;

public class SyncDoneResult {
	private long syncdate;

	public long getSyncdate() {
		return syncdate;
	}

	public void setSyncdate(long syncdate) {
		this.syncdate = syncdate;
	}

	
}
