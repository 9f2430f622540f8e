/*
 * Base for every request model: it must work as a Parcel and be Serializable, and subclasses
 * supply a file path, a URL and POST data. Equality is decided by the file path.
 */
package com.miraria.android.painting.sync.model;

import android.content.Context;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import org.apache.http.NameValuePair;

public abstract class RequestModel implements Parcelable, Serializable {
	private String method;
	private static final long serialVersionUID = 1L;

	@Override
	public boolean equals(Object o) {
		// Equal when the other object is this instance, or when both have the same non-null
		// getFile; otherwise Object identity decides. For example, two DeleteRequestModels with
		// path "/x" are equal even with different pi_idx.
		if (o == this) {
			return true;
		}
		if (o == null || !(o instanceof RequestModel)) {
			return false;
		}
		String otherFile = ((RequestModel) o).getFile();
		if (getFile() != null && getFile().equals(otherFile)) {
			return true;
		} else {
			return super.equals(o);
		}
	}

	public abstract String getFile();

	public abstract String buildLink(Context context);

	public abstract List<NameValuePair> getPostData();

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

}
