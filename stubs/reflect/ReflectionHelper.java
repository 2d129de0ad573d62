// Stand-in for Kotlin runtime (under renamed packages) (not served): only what the app's code calls.
package reflect;

public final class ReflectionHelper {
    public static final ReflectionHelper INSTANCE = new ReflectionHelper();

    public String renderLambdaToString(ContinuationFunction<?> lambda) {
        return lambda.getClass().getName();
    }
}
