/*
 * Reads a text file on a background thread and hands the result to the owning WebViewFragment's
 * loadContent on the main thread. The path is the first execute argument. A read failure prints
 * the stack trace and delivers null.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.IOException;

class LoadFileTask extends AsyncTask {
	final WebViewFragment fragment;

	LoadFileTask(WebViewFragment webViewFragment) {
		this.fragment = webViewFragment;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return readContent((String) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((String)result);
	}

	protected String readContent(String... params) {
		String path = params[0];
		String content = null;
		try {
			content = NoteFileUtils.readFileToString(path);
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		return content;
	}

	protected void deliverResult(String data) {
		fragment.loadContent(data);
		super.onPostExecute(data);
	}
}
