// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): LoadAdError, the error
// handed to load callbacks. In this stand-in every load ends with code 3, "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
