// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package validation;

public class ValidationException extends RuntimeException {
    public final int reason;

    public ValidationException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
