// Stand-in for DivKit internals (bundled with Yandex Mobile Ads) (not served): only what the app's code calls.
package text;

import android.graphics.Typeface;

public class TextStyle {
    public final float fontSize;
    public final Typeface typeface;
    public final float offsetX;
    public final float offsetY;
    public final int color;

    public TextStyle(float fontSize, Typeface typeface, float offsetX, float offsetY, int color) {
        this.fontSize = fontSize;
        this.typeface = typeface;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
    }
}
