/*
 * Tests the full-screen logo viewer against a local HTTP server started for each test. A logo not
 * yet guessed is shown without any request. A guessed one is fetched from the server, where the
 * serving flag switches the reply between the bytes of the bundled brand/1.webp and a 404. The
 * requests list records each path asked for, and settle lets Glide's background work and the main
 * looper run until a condition holds.
 */
package net.prirenia.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.quiz.ImageLoader;
import app.quiz.QuizUtils;

@RunWith(RobolectricTestRunner.class)
public class ScaledImageViewerTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();
    /**
     * Read on the server thread for each request and written on the test thread, hence volatile.
     */
    private volatile boolean serving = true;

    @Before
    public void setUp() throws Exception {
        QuizUtils.category = "Brand";
        // The static ImageLoader instance is cleared, so a test never starts with one left from an
        // earlier test.
        ImageLoader.instance = null;
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            byte[] logo = Files.readAllBytes(Paths.get("src/main/assets/brand/1.webp"));
            // A length of -1 sends no body, so a 404 carries only headers; the exchange is closed
            // in both cases.
            exchange.sendResponseHeaders(serving ? 200 : 404, serving ? logo.length : -1);
            if (serving) exchange.getResponseBody().write(logo);
            exchange.close();
        });
        server.start();
        // The server's base URL goes into a system property that tearDown clears again.
        System.setProperty("logoquiz.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("logoquiz.server");
        server.stop(0);
        // Glide keeps a process-wide singleton, and tearing it down drops the requests and caches
        // this test left.
        Glide.tearDown();
    }

    /**
     * The extras carry the logo id and whether it counts as guessed.
     */
    private static ScaledImageViewer open(String id, boolean guessed) {
        return Robolectric.buildActivity(ScaledImageViewer.class,
                new Intent().putExtra("b_id", id).putExtra("b_is_guessed", guessed)).setup().get();
    }

    /** Lets Glide's threads and the main looper run until done holds, or about five seconds pass. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds of 50 ms looper time plus 50 ms real sleep, about 5 s. It
        // returns quietly if the condition never holds and leaves the failure to the asserts that
        // follow.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void notGuessedLogoShowsTheCoveredImageAndBackCloses() {
        ScaledImageViewer viewer = open("4", false);
        assertNotNull(viewer.photoView.getDrawable());
        assertEquals(View.GONE, viewer.findViewById(R.id.processLoadingImageScalingProgressBar).getVisibility());
        assertTrue(requests.isEmpty());

        viewer.findViewById(R.id.backFromScaledImageViewerImageButton).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void guessedLogoLoadsTheLargeImageFromTheServerWithRetryOnFailure() throws Exception {
        // No bundled image has this id, so whatever shows came from the server.
        serving = false;
        ScaledImageViewer viewer = open("99", true);
        View retry = viewer.findViewById(R.id.retryLoadImageScalingLinearLayout);
        // The first load must have failed before retry, or Glide hands retry the same running request.
        DrawableImageViewTarget target = new DrawableImageViewTarget(viewer.photoView);
        // The first load counts as done when the server got a request, retry is visible and the
        // request stored on the view has stopped running.
        settle(() -> requests.size() > 0 && retry.getVisibility() == View.VISIBLE && !target.getRequest().isRunning());
        // The path asks for id 99 in the w1000 size under the lowercased category brand.
        assertEquals("/images/logoquiz/brand/w1000/99.webp", requests.get(0));
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(viewer.getString(R.string.an_error_occurred_while_loading_the_image_please_check_your_internet_connection),
                ShadowToast.getTextOfLatestToast());

        // With the server serving again, retry starts a fresh load that fills the view and hides
        // retry.
        serving = true;
        retry.performClick();
        settle(() -> viewer.photoView.getDrawable() != null && retry.getVisibility() == View.GONE);
        assertNotNull(viewer.photoView.getDrawable());
        assertEquals(View.GONE, retry.getVisibility());
    }
}
