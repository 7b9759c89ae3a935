// Stands in for the web view client wrapper of the Google Mobile Ads SDK, whose internals no
// registry serves: installed on a publisher's web view, it keeps the client it replaced as its
// delegate.
package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.Executor;

public class AdWebViewClient extends WebViewClient {
    public final WebView webView;
    public final Executor executor;
    public WebViewClient delegate;

    public AdWebViewClient(WebView webView, Executor executor) {
        this.webView = webView;
        this.executor = executor;
    }

    /** Runs once the client is installed; the SDK starts reading ad signals from the page here. */
    public void onInstalled() {
    }
}
