/*
 * Receives the exit-confirm dialog's answer as an untyped value, casts it to Boolean in invoke and
 * branches in onExitAnswer. It keeps the WupActivity it was built with and closes that page either
 * directly or through WupFinishCallback after an interstitial.
 */
package com.elrilin.cpaqias.powerfulclean.activity.whatsapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ads.AdManager;

public final class WupExitConfirmCallback extends Lambda implements Function1 {
    public final WupActivity activity;

    public final void onExitAnswer(boolean confirmed) {
        if (confirmed) {
            AdManager.showInterstitialAd$default(AdManager.INSTANCE, this.activity, false, new WupFinishCallback(this.activity), 2, null);
        } else {
            WupActivity.closePage(this.activity);
        }
    }

    @Override
    public Object invoke(Object answerValue) {
        onExitAnswer(((Boolean) answerValue).booleanValue());
        return Unit.INSTANCE;
    }

    public WupExitConfirmCallback(WupActivity wupActivity) {
        super(1);
        this.activity = wupActivity;
    }
}
