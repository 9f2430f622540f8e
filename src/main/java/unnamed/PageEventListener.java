/*
 * Receives the page events that LoggingWebViewClient forwards from a WebView: start, resource
 * load, finish and error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface PageEventListener {
    public void onPageFinished(WebView webview, String url);

    public void onLoadResource(WebView webview, String url);

    public void onPageStarted(WebView webview, String url, Bitmap ico);

    public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl);
}
