// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package checks;

public class Preconditions {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkExpressionValue(value, expression);
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }
}
