// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package result;

public class Outcome {
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
