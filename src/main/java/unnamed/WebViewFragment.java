/*
 * Displays a local HTML file in a WebView that survives configuration changes. On the first view
 * creation, LoadFileTask reads the file off the main thread and calls loadContent. loadContent
 * builds a file URL from the path and loads the text with it as base URL, so relative references
 * resolve next to the file. The fragment is retained and keeps its WebView, returning the same
 * view on each onCreateView after onDestroyView has detached it. The host activity must implement
 * PageEventListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public class WebViewFragment extends SherlockFragment {
	private static final String ARG_KEY = "key";
	private static final String ARG_DELETE = "delet";
	private static final String URL_FORMAT = "file://%s";
	
	private static final String TAG = "WebViewFragment";
	private WebView webView;
	/**
	 * The URL loaded last; loadData skips any request for the same URL, and setCurrentUrl can
	 * change it from outside.
	 */
	private String currentUrl;
	/**
	 * An AsyncTask executes only once; the webView null check means execute is reached only on the
	 * first view creation of this retained instance.
	 */
	private AsyncTask<String, Void, String> loadTask = new LoadFileTask(this);
	
	public static WebViewFragment newInstance(String filePath, boolean needRemoveFile) {
		WebViewFragment fragment = new WebViewFragment();

		Bundle args = new Bundle();
		args.putString(ARG_KEY, filePath);
		args.putBoolean(ARG_DELETE, needRemoveFile);
		fragment.setArguments(args);

		return fragment;
	}
	
	PageEventListener listener;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setHasOptionsMenu(true);
		// Retaining keeps webView and loadTask across activity recreation.
		setRetainInstance(true);
		
		// Throws a ClassCastException when the host does not implement PageEventListener.
		listener = (PageEventListener)activity;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A retained WebView is reused as it is, keeping its page and history.
		if (webView == null) {
			webView = new WebView(getActivity());
			configureWebView(webView);

			Bundle args = this.getArguments();
			String key = args.getString(ARG_KEY);

			loadTask.execute(key);
		}
		
		return webView;
	}
	
	/**
	 * Called by LoadFileTask on the main thread with the file text, or with null when reading
	 * failed.
	 */
	final void loadContent(String data) {
		Bundle args = this.getArguments();
		String key = args.getString(ARG_KEY);
		
		File file = new File(key);
		String fn = file.getName();
		File parentFile = file.getParentFile();
		String parentFn = parentFile.getName();
		String parentPath = parentFile.getParent();
		
		try {
			// URLEncoder turns spaces into +, which are then replaced with %20 to suit a URL path;
			// only the file name and the parent folder name are encoded.
			fn = URLEncoder.encode(fn, "utf-8").replaceAll("\\+", "%20");
			parentFn = URLEncoder.encode(parentFn, "utf-8").replaceAll("\\+", "%20");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		String url = String.format(URL_FORMAT, parentPath + "/" + parentFn + "/" + fn);
		
		loadData(url, data);
	}
	
	public void loadData(String url, String data) {
		// A null URL or the URL already shown is ignored, so a repeated delivery does not reload
		// the page.
		if (url != null && !url.equals(currentUrl)) {
			currentUrl = url;
			webView.loadDataWithBaseURL(url, data, "text/html", "utf-8", null);
		}
	}

	public void configureWebView(WebView webView) {
		webView.setWebViewClient(new LoggingWebViewClient(this));
		final WebSettings settings = webView.getSettings();

		webView.setWebChromeClient(new WebChromeClient());

		// JavaScript and file access are turned on for the local page.
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(true);

		// Each HTML5 setting is looked up by reflection; all of them share one try block, so the
		// first missing or failing one is logged and the rest are skipped.
		if (Build.VERSION.SDK_INT >= 5) {
			try {
				Log.d(TAG, "Enabling HTML5-Features");
				Method m1 = WebSettings.class.getMethod("setDomStorageEnabled", new Class[] { Boolean.TYPE });
				m1.invoke(settings, Boolean.TRUE);

				Method m2 = WebSettings.class.getMethod("setDatabaseEnabled", new Class[] { Boolean.TYPE });
				m2.invoke(settings, Boolean.TRUE);

				Method m3 = WebSettings.class.getMethod("setDatabasePath", new Class[] { String.class });
				m3.invoke(settings, "/data/data/" + getActivity().getPackageName() + "/databases/");

				Method m4 = WebSettings.class.getMethod("setAppCacheMaxSize", new Class[] { Long.TYPE });
				// 1024 * 1024 * 8 = 8,388,608 bytes, which is 8 MiB; invoke unboxes the Integer
				// and widens it to long.
				m4.invoke(settings, 1024 * 1024 * 8);

				Method m5 = WebSettings.class.getMethod("setAppCachePath", new Class[] { String.class });
				m5.invoke(settings, "/data/data/" + getActivity().getPackageName() + "/cache/");

				Method m6 = WebSettings.class.getMethod("setAppCacheEnabled", new Class[] { Boolean.TYPE });
				m6.invoke(settings, Boolean.TRUE);
				Log.d(TAG, "Enabled HTML5-Features");
			} catch (NoSuchMethodException e) {
				Log.e(TAG, "Reflection fail", e);
			} catch (InvocationTargetException e) {
				Log.e(TAG, "Reflection fail", e);
			} catch (IllegalAccessException e) {
				Log.e(TAG, "Reflection fail", e);
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// The retained WebView must leave its old parent before onCreateView puts it into a new
		// container, since a view can have only one parent.
		ViewGroup p = (ViewGroup)webView.getParent();
		p.removeView(webView);
		
		super.onDestroyView();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.webview_fragment_menu, menu);

		super.onCreateOptionsMenu(menu, inflater);
	}
	
	public void readArguments() {
		Bundle b = getArguments();
		String filePath = b.getString(URL_FORMAT);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch(item.getItemId()) {
		// Exit finishes the whole host activity.
		case R.id.menu_exit:
			getActivity().finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		
		// Drops the host reference so the retained fragment holds no detached activity.
		listener = null;
	}
	
	public boolean hasHistory() {
		return webView.canGoBack();
	}
	
	public void goBack() {
		// Does nothing when there is no history.
		if (webView.canGoBack()) {
			webView.goBack();
		}
	}
	
	public void setCurrentUrl(String currentUrl) {
		this.currentUrl = currentUrl;
	}
	
	public String getCurrentUrl() {
		return currentUrl;
	}
}
