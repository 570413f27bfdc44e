// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): AdSize, only the adaptive
// banner factory Utils.kt calls. Sizes are in dp; the height rule here is this stand-in's own.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as asked, 50 dp high for narrow widths and up to 90 dp for wide ones. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int w = Math.max(width, 0);
        int h = Math.max(50, Math.min(90, w / 8));
        return new AdSize(w, h);
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
