// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

import android.util.Log;

public class MeasurementLog {
    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void a(String message) { log(message); }
        public void b(String message, Object value) { logWithValue(message, value); }
        public void log(String message) { Log.println(priority, "FA", message); }
        public void logWithValue(String message, Object value) { log(message + ": " + value); }
        public void logWithValues(String message, Object first, Object second) { log(message + ": " + first + ", " + second); }
    }

    public final Level f = new Level(Log.ERROR);
    public final Level l = new Level(Log.WARN);
    public final Level n = new Level(Log.VERBOSE);
    public final Level error = f;
    public final Level warning = l;
    public final Level verbose = n;
    public final Level info = new Level(Log.INFO);
    public final Level debug = new Level(Log.DEBUG);
    public final Level notice = new Level(Log.INFO);
}
