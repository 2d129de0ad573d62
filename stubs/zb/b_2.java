// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package zb;

public abstract class b_2<T> {
    public abstract T evaluate(expressions.ExpressionResolver resolver);
}
