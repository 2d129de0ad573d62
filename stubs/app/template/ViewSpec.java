// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.template;

public abstract class ViewSpec {
    public static class Variable {
        public String id;
    }

    public static class Str extends ViewSpec { public Variable value; }
    public static class Number extends ViewSpec { public Variable value; }
    public static class Integer extends ViewSpec { public Variable value; }
    public static class Bool extends ViewSpec { public Variable value; }
    public static class Color extends ViewSpec { public Variable value; }
    public static class Url extends ViewSpec { public Variable value; }
    public static class Dict extends ViewSpec { public Variable value; }

    public static class A extends ViewSpec { public ViewSpecA spec; }
    public static class B extends ViewSpec { public ViewSpecB spec; }
    public static class C extends ViewSpec { public ViewSpecC spec; }
    public static class D extends ViewSpec { public ViewSpecD spec; }
    public static class E extends ViewSpec { public ViewSpecE spec; }
    public static class F extends ViewSpec { public ViewSpecF spec; }
    public static class G extends ViewSpec { public ViewSpecG spec; }
}
