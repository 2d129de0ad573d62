// Stand-in for Google Play services internals (not served): only what the app's code calls.
package tasks;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor DIRECT = Runnable::run;
}
