// Stand-in for an unidentified ad SDK internal (not served): only what the app's code calls.
package widget;

public class ItemAdapter {
    public static class ViewHolder {}
}
