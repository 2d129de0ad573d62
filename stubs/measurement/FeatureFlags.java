// Stand-in for Google Play services measurement internals (not served): only what the app's code calls.
package measurement;

public enum FeatureFlags {
    TRIGGERS, DMA_CONSENT, REMOTE_CONFIG_ROLLOUTS, SESSION_ID
}
