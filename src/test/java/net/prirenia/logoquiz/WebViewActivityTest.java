/*
 * Robolectric tests for WebViewActivity in which a local HttpServer, whose address is passed to
 * the app through the logoquiz.server system property, answers every request with the JSON in body
 * and the code in status, and records each request. With the default locale the activity loads the
 * given English page straight away and sends no request. Under the ru qualifier it asks the
 * langlinks API and loads the Russian article, or falls back to the English page when there is no
 * ru link or the server fails.
 */
package net.prirenia.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String PAGE = "https://en.wikipedia.org/wiki/Logo";
    private HttpServer server;
    /**
     * Each request is kept as path + "?" + query, so tests can check the exact API call and count
     * how many were made.
     */
    private final List<String> queries = new ArrayList<>();
    /**
     * Both are volatile because the handler reads them on the server's own thread; body stays null
     * in the English test, which expects no request at all.
     */
    private volatile int status = 200;
    private volatile String body;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Each test builds its activity only after this runs, so the app sees the random port.
        System.setProperty("logoquiz.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // Cleared so no later test picks up a dead server address.
        System.clearProperty("logoquiz.server");
        server.stop(0);
    }

    private static WebViewActivity open() {
        return Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("web_address", PAGE).putExtra("right_answer", "Velora")).setup().get();
    }

    /** Lets Volley's threads and the main looper run until the web view has been given a page. */
    private static String loadedUrl(WebViewActivity activity) throws InterruptedException {
        // Polls at most 100 times, and each round runs 50 ms of main-looper tasks and sleeps 50 ms
        // for the network threads, so the wait is about 10 s at worst; null comes back if no page
        // was ever loaded.
        for (int i = 0; i < 100 && shadowOf(activity.webView).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void englishOpensThePageAndItsButtonsWork() throws Exception {
        WebViewActivity activity = open();
        // No polling is needed here because the English page is loaded during setup().
        assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("Velora", ((TextView) activity.findViewById(R.id.titleWebBrowserTextView)).getText().toString());
        assertTrue(queries.isEmpty());

        activity.findViewById(R.id.openInBrowserImageButton).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(PAGE), browser.getData());

        activity.findViewById(R.id.backToGuessImageByLetterActivityImageButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "ru")
    public void otherLanguageOpensTheLinkedArticle() throws Exception {
        // The response holds de and ru links, and the URL is built from the "*" title of the ru
        // entry.
        body = "{\"query\":{\"pages\":{\"7\":{\"title\":\"Logo\",\"langlinks\":["
                + "{\"lang\":\"de\",\"*\":\"Logo (Grafik)\"},{\"lang\":\"ru\",\"*\":\"Логотип\"}]}}}}";
        WebViewActivity activity = open();
        assertEquals("https://ru.wikipedia.org/wiki/Логотип", loadedUrl(activity));
        assertEquals("/w/api.php?action=query&titles=Logo&prop=langlinks&lllimit=500&format=json", queries.get(0));
    }

    @Test
    @Config(qualifiers = "ru")
    public void otherLanguageFallsBackToEnglishWithoutALinkOrOnError() throws Exception {
        // Only a de link is present, so the activity keeps the English page.
        body = "{\"query\":{\"pages\":{\"7\":{\"title\":\"Logo\",\"langlinks\":[{\"lang\":\"de\",\"*\":\"Logo\"}]}}}}";
        assertEquals(PAGE, loadedUrl(open()));

        // An HTTP 500 must give the same fallback as a missing link.
        status = 500;
        assertEquals(PAGE, loadedUrl(open()));
        // One request per opened activity shows that neither failure was retried.
        assertEquals(2, queries.size());
    }
}
