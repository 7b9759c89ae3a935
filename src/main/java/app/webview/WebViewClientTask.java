/*
 * A Runnable that installs an AdWebViewClient on its WebView, with kind choosing the step. Kind 0
 * reads the WebView's current client and returns if that cannot be done. Otherwise it installs the
 * host client, stores the earlier client as the host's delegate and calls onInstalled. Any other
 * kind only queues a kind 0 task on the host's executor.
 */
package app.webview;

import adsruntime.AdServices;
import adsutil.AdUtil;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

public final class WebViewClientTask implements Runnable {
    public final int kind;
    public final AdWebViewClient host;

    public WebViewClientTask(AdWebViewClient host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Assigned on every path that leaves the try normally; every failure returns
                // early.
                WebViewClient webViewClient;
                AdWebViewClient client = this.host;
                try {
                    AdUtil adUtil = AdServices.instance.adUtil;
                    WebView webView = client.webView;
                    // API 26 and later read the current client directly; older versions go through
                    // WebViewCompat and give up when the check fails.
                    if (Build.VERSION.SDK_INT >= 26) {
                        webViewClient = webView.getWebViewClient();
                    } else {
                        if (!WebViewFeature.isFeatureSupported(WebViewFeature.GET_WEB_VIEW_CLIENT)) throw new IllegalStateException("getWebViewClient not supported");
                        try {
                            webViewClient = WebViewCompat.getWebViewClient(webView);
                        }
                        catch (RuntimeException exception) {
                            // A runtime failure from WebViewCompat is reported, then turned into
                            // the same IllegalStateException, so the catch below handles both
                            // cases.
                            AdServices.instance.errorReporter.report("AdUtil.getWebViewClient", exception);
                            throw new IllegalStateException("getWebViewClient not supported");
                        }
                    }
                }
                catch (IllegalStateException illegalStateException) {
                    // Failing to read the client leaves the WebView untouched, and this task does
                    // not retry.
                    return;
                }
                // Install this client once, keeping the previous client as its delegate.
                if (webViewClient == client) return;
                // A null current client leaves delegate as it was.
                if (webViewClient != null) {
                    client.delegate = webViewClient;
                }
                client.webView.setWebViewClient(client);
                // Runs only after setWebViewClient, and is skipped when the host was already the
                // WebView's client.
                client.onInstalled();
                return;
            }
            default: {
                AdWebViewClient client = this.host;
                // Defers the install to the host's executor instead of doing it on the calling
                // thread.
                client.executor.execute(new WebViewClientTask(client, 0));
            }
        }
    }
}
