// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK). The constructor is
// the stand-in's own (the real one is hidden).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.List;

/**
 * Returns exactly what its constructor got; AdStandIn gives it a random UUID as id and one
 * placeholder adapter response, not a real mediation result.
 */
public final class ResponseInfo {
    private final String responseId;
    private final String mediationAdapterClassName;
    private final List<AdapterResponseInfo> adapterResponses;
    private final AdapterResponseInfo loadedAdapterResponseInfo;
    private final Bundle responseExtras;

    public ResponseInfo(String responseId, String mediationAdapterClassName, List<AdapterResponseInfo> adapterResponses, AdapterResponseInfo loadedAdapterResponseInfo, Bundle responseExtras) {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.adapterResponses = adapterResponses;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
        this.responseExtras = responseExtras;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    public List<AdapterResponseInfo> getAdapterResponses() {
        return adapterResponses;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }

    public Bundle getResponseExtras() {
        return responseExtras;
    }
}
