// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK). The app
// never loads one; only its paid-event logging names it.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.ResponseInfo;

public abstract class RewardedAd {
    public abstract ResponseInfo getResponseInfo();
}
