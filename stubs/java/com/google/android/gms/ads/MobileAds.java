// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK): initialize reports
// completion to its listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdStandIn.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
