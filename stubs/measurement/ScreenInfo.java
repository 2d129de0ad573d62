// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

public class ScreenInfo {
    public long instanceId;
    public String screenName;
    public String screenClass;
}
