package net.prirenia.logoquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: the app's host here is Robolectric. Starts the manifest's launcher activity (or the
 * activity class named as the first argument), lets the main looper run, writes a PNG of the window
 * under target/ and prints its path.
 */
public class Launcher
{
    public static void main(String[] args)
    {
        // JUnitCore builds the test class itself, so the argument travels as a JVM-wide system
        // property; an empty value selects the launch intent.
        System.setProperty("launcher.activity", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 1 if the screen could not be shown or saved.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics make draw() paint real pixels into the bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen
    {
        @Test
        @SuppressWarnings("unchecked")
        public void show() throws Exception
        {
            // the host's part for res/raw: media info for each sound the app plays
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
            String name = System.getProperty("launcher.activity", "");
            // An empty name needs a launcher activity in the manifest; a given name must be a
            // fully qualified class, as Class.forName needs it too.
            Intent intent = name.isEmpty()
                    ? RuntimeEnvironment.getApplication().getPackageManager()
                            .getLaunchIntentForPackage("net.prirenia.logoquiz")
                    : new Intent().setClassName("net.prirenia.logoquiz", name);
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs work posted during setup so the window is laid out and drawn in its settled
            // state.
            shadowOf(Looper.getMainLooper()).idle();
            View window = activity.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, so the decor view must already be
            // measured.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // target/ is resolved against the working directory and must already exist; a second
            // run for the same activity overwrites the file.
            File file = new File("target/screen-" + type.getSimpleName() + ".png").getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(file);
        }
    }
}
