/*
 * Logs each page event of a WebView at verbose level and forwards it to the listener held by the
 * parent WebViewFragment, if one is set at that moment. The listener field is read on every event,
 * so it can be set or replaced after this client is installed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoggingWebViewClient extends WebViewClient {
    final WebViewFragment callbacks;
    private static final String TAG = "MyWebViewClient";

    LoggingWebViewClient(WebViewFragment parent) {
        this.callbacks = parent;
    }

    @Override
    public void onPageFinished(WebView webview, String url) {
        super.onPageFinished(webview, url);
        Log.v(TAG, "onPageFinished url: " + url);
        if (callbacks.listener != null) {
            callbacks.listener.onPageFinished(webview, url);
        }
    }

    @Override
    public void onLoadResource(WebView webview, String url) {
        super.onLoadResource(webview, url);
        Log.v(TAG, "onLoadResource url: " + url);
        if (callbacks.listener != null) {
            callbacks.listener.onLoadResource(webview, url);
        }
    }

    @Override
    public void onPageStarted(WebView webview, String url, Bitmap icon) {
        super.onPageStarted(webview, url, icon);
        Log.v(TAG, "onPageStarted url: " + url);
        if (callbacks.listener != null) {
            callbacks.listener.onPageStarted(webview, url, icon);
        }
    }

    @Override
    public void onReceivedError(WebView webview, int errorCode,
                                String description, String failingUrl) {
        // For each event the superclass runs first, then the log, then the listener.
        super.onReceivedError(webview, errorCode, description, failingUrl);
        Log.v(TAG, "onReceivedError url: " + failingUrl);
        if (callbacks.listener != null) {
            callbacks.listener.onReceivedError(webview, errorCode, description, failingUrl);
        }
    }

    /**
     * Returning false lets the WebView load every URL itself. This event is logged but not
     * forwarded.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        Log.v(TAG, "shouldOverrideUrlLoading : " + url);
        return false;
    }

}
