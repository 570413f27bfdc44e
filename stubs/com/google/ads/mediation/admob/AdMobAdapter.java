// Stand-in for the AdMob mediation adapter class (Google Mobile Ads SDK, not served by Maven
// Central). The app only uses it as the class key of AdRequest.Builder.addNetworkExtrasBundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
