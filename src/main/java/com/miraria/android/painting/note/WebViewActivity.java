/*
 * Shows a web page whose address comes from the launching intent's "link" extra, hosted in a
 * WebViewFragment placed in the container on first creation only, since after recreation the
 * fragment manager restores the fragment it already holds. The up button closes the activity, and
 * the page event callbacks are implemented with empty bodies.
 */
package com.miraria.android.painting.note;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import com.actionbarsherlock.view.MenuItem;
import com.miraria.android.painting.R;
import com.miraria.android.painting.core.BaseActivity;

import unnamed.PageEventListener;
import unnamed.WebViewFragment;

public class WebViewActivity extends BaseActivity implements PageEventListener {
	public final static String EXTRA_LINK = "link";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity_layout);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		if (savedInstanceState == null) {
			String url = getIntent().getStringExtra(EXTRA_LINK);

			WebViewFragment fm = WebViewFragment.newInstance(url, false);

			getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutContainer, fm).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Closing here still lets the item fall through to the superclass handler below.
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	public void onLoadResource(WebView view, String url) {

	}
}
