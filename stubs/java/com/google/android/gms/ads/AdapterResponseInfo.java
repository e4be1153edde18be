// Stand-in for com.google.android.gms.ads.AdapterResponseInfo (Google Mobile Ads SDK). The
// constructor is the stand-in's own (the real one is hidden).
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Returns the five values given to its constructor; AdStandIn fills them with fixed placeholders,
 * not a real mediation response's details.
 */
public final class AdapterResponseInfo {
    private final String adSourceName;
    private final String adSourceId;
    private final String adSourceInstanceName;
    private final String adSourceInstanceId;
    private final Bundle credentials;

    public AdapterResponseInfo(String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId, Bundle credentials) {
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adSourceInstanceName = adSourceInstanceName;
        this.adSourceInstanceId = adSourceInstanceId;
        this.credentials = credentials;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getAdSourceInstanceName() {
        return adSourceInstanceName;
    }

    public String getAdSourceInstanceId() {
        return adSourceInstanceId;
    }

    public Bundle getCredentials() {
        return credentials;
    }
}
