// Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served here.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {

    private final List<String> keywords = new ArrayList<>();

    public List<String> getKeywords() {
        return keywords;
    }

    public static class Builder {

        private final AdRequest request = new AdRequest();

        /**
         * Ignores the device ID, unlike the real builder, which registers a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addKeyword(String keyword) {
            request.keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
