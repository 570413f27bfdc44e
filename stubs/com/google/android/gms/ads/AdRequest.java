// Stand-in for the Google Mobile Ads SDK (not served by Maven Central): AdRequest and its Builder
// as used by RequestFactory / Utils. The request only carries what was set; nothing is sent.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored fields cannot be read back, unlike the SDK's AdRequest, which has getters such as
 * getKeywords.
 */
public class AdRequest {
    private final List<String> keywords;
    private final Map<Class<?>, Bundle> networkExtras;
    private final int httpTimeoutMillis;

    private AdRequest(Builder b) {
        keywords = Collections.unmodifiableList(new ArrayList<>(b.keywords));
        networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(b.networkExtras));
        httpTimeoutMillis = b.httpTimeoutMillis;
    }

    @Override
    public String toString() {
        return "AdRequest(keywords=" + keywords + ", extras=" + networkExtras.keySet()
                + ", timeout=" + httpTimeoutMillis + ")";
    }

    public static class Builder {
        private final List<String> keywords = new ArrayList<>();
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();
        private int httpTimeoutMillis;

        public Builder() {
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
