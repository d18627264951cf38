/*
 * Runs SplashActivity against a local HttpServer chosen through the api.endpoint system property,
 * which must be set before each splash is created. serve answers every hello with a fixed body and
 * records the request in query. splashAt then requires the splash to start MainActivity and
 * finish, and base reads the config that reached the application. The unreachable loopback port 1
 * covers the failure path, and configRules calls onConfigReceived directly after a handover.
 */
package com.Zenvemex.MusicPlayer;

import android.os.Looper;

import com.Zenvemex.MusicPlayer.api.ApiClient;
import com.Zenvemex.MusicPlayer.extendable.MusicPlayerBase;
import com.Zenvemex.MusicPlayer.extendable.UILApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The remote settings, the interstitial and hand-over, the JSON helpers. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Written on the server's thread and read by the test after the handover; it holds only the
     * last request and is not reset between tests.
     */
    static String query;

    /** Starts the splash against the endpoint and checks that it hands over to MainActivity. */
    static SplashActivity splashAt(String endpoint) throws Exception {
        System.setProperty("api.endpoint", endpoint);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // next idles the main looper for up to 20 s, which gives the reply time to arrive.
        assertTrue(DeviceStart.next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
        return splash;
    }

    static MusicPlayerBase base(SplashActivity splash) {
        return ((UILApplication) splash.getApplication()).getBase();
    }

    /** A local app-builder server that answers every hello with the body. */
    static HttpServer serve(final String body) throws IOException {
        // Port 0 lets the system choose a free port, read back with getAddress().getPort(); a
        // backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/hello", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // getQuery returns the decoded query, e.g. pkg=com.Zenvemex.MusicPlayer&cc=US.
                query = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery();
                // getBytes uses the platform charset, and the length sent is counted in bytes, not
                // characters.
                byte[] bytes = body.getBytes();
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    @Test
    public void theServersSettingsReachTheApplication() throws Exception {
        // The test expects each id both to be stored and to switch its flag on.
        HttpServer server = serve("{\"AdmobBanner\":\"banner-1\",\"AdmobInterstitial\":\"inter-1\"}");
        try {
            MusicPlayerBase base = base(splashAt("http://127.0.0.1:" + server.getAddress().getPort()));
            // US is the country of Robolectric's default en-US locale.
            assertEquals("POST pkg=com.Zenvemex.MusicPlayer&cc=US", query);
            assertTrue(base.bannerEnabled && base.interstitialEnabled);
            assertEquals("banner-1", base.bannerId);
            assertEquals("inter-1", base.interstitialId);
        } finally {
            // stop(0) closes at once; it sits in finally so a failed assertion still frees the
            // port.
            server.stop(0);
        }
    }

    @Test
    public void aServerThatCannotBeReachedStillOpensMainActivityWithAdsOff() throws Exception {
        // Nothing normally listens on loopback port 1, so the connection is refused, the failure
        // path runs, and both flags keep their false default.
        MusicPlayerBase base = base(splashAt("http://127.0.0.1:1"));
        assertFalse(base.bannerEnabled || base.interstitialEnabled);
    }

    @Test
    public void anAdThatLoadsWhileTheSplashIsStoppedOpensMainActivityOnReturn() throws Exception {
        HttpServer server = serve("{\"Virality\":\"1\"}");
        try {
            System.setProperty("api.endpoint", "http://127.0.0.1:" + server.getAddress().getPort());
            // Stopped before the reply is handled, so the config and ad arrive while the splash is
            // not visible.
            ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start().resume().pause().stop();
            SplashActivity splash = controller.get();
            // Idles every 20 ms until viralityEnabled shows the reply was applied, or until 20 s
            // pass.
            for (long deadline = System.currentTimeMillis() + 20000; !splash.adSettings.viralityEnabled && System.currentTimeMillis() < deadline; Thread.sleep(20))
                shadowOf(Looper.getMainLooper()).idle();
            // Even with the reply applied, the stopped splash has not handed over yet.
            assertNull(shadowOf(splash).getNextStartedActivity());
            // Restart and resume bring the splash back, and the handover follows.
            controller.restart().resume();
            assertTrue(DeviceStart.next(splash) instanceof MainActivity);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void configRules() throws Exception {
        // Hands over first with default settings, then feeds strings to onConfigReceived directly.
        SplashActivity splash = splashAt("http://127.0.0.1:1");
        // The same object across all three calls, so each call updates what the earlier one set.
        MusicPlayerBase settings = splash.adSettings;
        // Virality "1" turns virality on, a MoreAppsUrl turns more-apps on and is stored, and
        // item1's text and url are both stored.
        splash.onConfigReceived("{\"Virality\":\"1\",\"MoreAppsUrl\":\"https://more.example\",\"item1_text\":\"Rate\",\"item1_url\":\"https://rate.example\"}", true);
        assertTrue(settings.viralityEnabled && settings.moreAppsEnabled);
        assertEquals("https://more.example", settings.moreAppsUrl);
        assertEquals("https://rate.example", settings.item1Url);
        // "yes" still counts as on; MoreAppsUrl "0" turns more-apps off; item2_text without
        // item2_url leaves item2Text null.
        splash.onConfigReceived("{\"Virality\":\"yes\",\"MoreAppsUrl\":\"0\",\"item2_text\":\"Share\"}", true);
        assertTrue(settings.viralityEnabled);
        assertFalse(settings.moreAppsEnabled);
        assertNull(settings.item2Text);
        // "0" turns virality off.
        splash.onConfigReceived("{\"Virality\":\"0\"}", true);
        assertFalse(settings.viralityEnabled);
    }

    @Test
    public void jsonHelpers() {
        ApiClient client = new ApiClient();
        // isValidJson accepts an array too, but getJsonString gives null for anything but an
        // object holding the key.
        assertFalse(client.isValidJson("not json"));
        assertNull(client.getJsonString("not json", "a"));
        assertTrue(client.isValidJson("[1]"));
        assertNull(client.getJsonString("[1]", "a"));
        assertNull(client.getJsonString("{\"a\":\"x\"}", "b"));
        // Non-string values come back as text, so 1 gives "1"; getJsonArray gives null when the
        // value is not an array.
        assertEquals("1", client.getJsonString("{\"a\":1}", "a"));
        assertNull(client.getJsonArray("{\"a\":1}", "a"));
        assertEquals(2, client.getJsonArray("{\"a\":[1,2]}", "a").length());
    }
}
