// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package app.cardstate;

public interface AdHelper {
    String getState(String cardId, String key);
    void setState(String cardId, String key, String value);
    void setRootState(String cardId, String state);
    String getRootState(String cardId);
}
