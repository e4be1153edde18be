// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK).
package com.google.android.gms.ads;

/**
 * Drops its code, domain and cause; only the message and response info are kept.
 */
public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
