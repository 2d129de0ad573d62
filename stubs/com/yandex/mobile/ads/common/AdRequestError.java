// Stand-in for Yandex Mobile Ads (not served): shows nothing real; loads when asked and calls the app's listeners in the SDK's order.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) { this.description = description; }

    public String getDescription() { return description; }
}
