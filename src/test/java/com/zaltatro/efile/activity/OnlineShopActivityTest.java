/*
 * Robolectric tests of the online shop screen, which run each page through a WebView shadow that
 * the class-level config installs. LoadingWebView records every URL it is given. For http
 * addresses it fetches the page on a worker thread, then replays the page callbacks on the main
 * looper and keeps the body in `page`. openShop signs in and taps the shop entry on the home
 * screen. web finds that screen's WebView and hands back its shadow, so the tests can wait on the
 * page text and check the last loaded URL.
 */
package com.zaltatro.efile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltatro.efile.AppTestBase;
import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

@Config(shadows = OnlineShopActivityTest.LoadingWebView.class)
public class OnlineShopActivityTest extends AppTestBase {

    /** Robolectric's WebView shows no page: this one fetches each http page and calls the client as the platform does. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @RealObject
        WebView real;
        /**
         * Set on the main looper after onPageStarted and any HTTP error, just before
         * onPageFinished, so a test that sees the expected text knows the client has already been
         * told about the page.
         */
        String page = "";

        @Implementation
        protected void loadUrl(String url) {
            // The super call records every URL, whatever its scheme, so getLastLoadedUrl reports
            // it.
            super.loadUrl(url);
            // Non-http addresses are recorded but not fetched, and the client gets no callbacks
            // for them.
            if (!url.startsWith("http")) {
                return;
            }
            // The blocking request runs off the main thread so that the looper the results are
            // posted to stays free.
            new Thread(() -> {
                int code;
                String reason, body;
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    code = c.getResponseCode();
                    reason = c.getResponseMessage();
                    // For a 404, getInputStream throws, so the error stream is read instead; a
                    // null stream gives an empty body.
                    InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                    body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    // On an I/O failure this thread ends and no callback is posted.
                    throw new AssertionError(e);
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    WebViewClient client = getWebViewClient();
                    client.onPageStarted(real, url, null);
                    // Only codes of 400 and above are reported, before onPageFinished; the 404 of
                    // a closed portal reaches the client this way.
                    if (code >= 400) {
                        client.onReceivedHttpError(real, request(url), new WebResourceResponse("text/html", "utf-8", code, reason, Map.of(), null));
                    }
                    page = body;
                    client.onPageFinished(real, url);
                });
            }).start();
        }

        /**
         * The error callback is given a main-frame GET request with no headers, redirect or
         * gesture.
         */
        private static WebResourceRequest request(String url) {
            return new WebResourceRequest() {
                public Uri getUrl() { return Uri.parse(url); }
                public boolean isForMainFrame() { return true; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return "GET"; }
                public Map<String, String> getRequestHeaders() { return Map.of(); }
            };
        }
    }

    /** The shop from the home screen's status bar; the AgentWeb stand-in holds the WebView in the agent_web frame. */
    static OnlineShopActivity openShop() {
        Activity home = signIn("viewer@example.com", "viewer-pass");
        home.findViewById(R.id.home_statusbar_shop).performClick();
        return (OnlineShopActivity) followNext(home);
    }

    static LoadingWebView web(Activity shop) {
        View v = shop.findViewById(R.id.agent_web);
        // Follows first children down to the WebView; a child that is neither a WebView nor a
        // ViewGroup fails the cast.
        while (!(v instanceof WebView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        return Shadow.extract(v);
    }

    @Test
    public void showsThePortalPageWithThePlans() {
        LoadingWebView web = web(openShop());
        waitUntil("the portal page", () -> web.page.contains("12 months"));
        assertEquals(server.url() + "/shop/", web.getLastLoadedUrl());
    }

    /** A portal that answers 404 gives way to the buy-code page; BACK there leaves the shop. */
    @Test
    public void missingPortalFallsBackToTheBuyCodePage() {
        // The saved address replaces the portal, and the server answers 404 for this path.
        MySharedPreferences.saveString(context, "shop_home_url", server.url() + "/shop/closed/");
        OnlineShopActivity shop = openShop();
        LoadingWebView web = web(shop);
        waitUntil("the buy-code page", () -> web.page.contains("Activation code"));
        // The fallback is the buy-code page under the server's /shop/ path, not under the saved
        // address.
        assertEquals(server.url() + "/shop/buycode.html", web.getLastLoadedUrl());
        shop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // BACK finishes the screen instead of stepping back to the failed portal.
        assertTrue(shop.isFinishing());
    }
}
