// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package descriptor;

public abstract class ViewDescriptor {
    public final Object first;
    public final Object second;

    ViewDescriptor(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static class A extends ViewDescriptor { public A(Object first, Object second) { super(first, second); } }
    public static class B extends ViewDescriptor { public B(Object first, Object second) { super(first, second); } }
    public static class C extends ViewDescriptor { public C(Object first, Object second) { super(first, second); } }
    public static class D extends ViewDescriptor { public D(Object first, Object second) { super(first, second); } }
    public static class E extends ViewDescriptor { public E(Object first, Object second) { super(first, second); } }
    public static class F extends ViewDescriptor { public F(Object first, Object second) { super(first, second); } }
    public static class G extends ViewDescriptor { public G(Object first, Object second) { super(first, second); } }
}
