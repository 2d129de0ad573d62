// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public class o5_2 {
    public final zb.b_2<Double> a;

    public o5_2(zb.b_2<Double> value) {
        this.a = value;
    }
}
