/*
 * Checks that WebViewClientTask hands the install of an AdWebViewClient to that client's executor.
 * Once installed, the client keeps the publisher's former client as its delegate. The executor
 * here only collects runnables in a list, so posted work runs only when the test runs it.
 */
package app.webview;

import static org.junit.Assert.assertSame;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientTaskTest {

    @Test
    public void installsItselfOnItsExecutorKeepingTheFormerClient() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebViewClient publisherClient = new WebViewClient();
        webView.setWebViewClient(publisherClient);
        List<Runnable> posted = new ArrayList<>();
        AdWebViewClient client = new AdWebViewClient(webView, posted::add);

        // Mode 1 only posts the install, so the publisher's client stays on the WebView until the
        // posted runnable runs.
        new WebViewClientTask(client, 1).run();
        assertSame(publisherClient, webView.getWebViewClient());
        // Running the posted work swaps the clients and records the old one as the delegate.
        posted.get(0).run();
        assertSame(client, webView.getWebViewClient());
        assertSame(publisherClient, client.delegate);
        // Running again finds itself installed and keeps the delegate.
        new WebViewClientTask(client, 0).run();
        assertSame(publisherClient, client.delegate);
    }
}
