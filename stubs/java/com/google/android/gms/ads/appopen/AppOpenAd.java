// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads SDK): load fills or
// fails by AdStandIn.fill; show() reports shown, the paid event, then dismissed (FullScreenAdStandIn).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;

public class AppOpenAd extends FullScreenAdStandIn {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        load(adUnitId, AppOpenAd::new, loadCallback);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
