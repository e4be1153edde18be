// Stand-in only (no counterpart in Google Mobile Ads): the switch and shared pieces of the ad
// service stand-in. No network: a load succeeds or fails by `fill`; results arrive on the main thread.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.UUID;

public final class AdStandIn {
    /** true: every load fills; false: every load fails with "No fill." (code 3). */
    public static volatile boolean fill = true;

    private AdStandIn() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static ResponseInfo responseInfo() {
        AdapterResponseInfo adapter = new AdapterResponseInfo("AdMob Network", "stand-in", "stand-in", "stand-in", new Bundle());
        return new ResponseInfo(UUID.randomUUID().toString(), "com.google.ads.mediation.admob.AdMobAdapter",
                Collections.singletonList(adapter), adapter, new Bundle());
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null, null);
    }

    /** An impression's paid event: 5000 micros USD, estimated (precision 1). */
    public static void paid(OnPaidEventListener listener) {
        if (listener != null) {
            listener.onPaidEvent(new AdValue(1, "USD", 5000L));
        }
    }
}
