/*
 * Runs after the interstitial shown by WupExitConfirmCallback. It only closes the WupActivity it
 * holds, through WupActivity.closePage, which calls finishPage.
 */
package com.elrilin.cpaqias.powerfulclean.activity.whatsapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WupFinishCallback extends Lambda implements Function0 {
    public final WupActivity activity;

    public final void onDismissed() {
        WupActivity.closePage(this.activity);
    }

    @Override
    public Object invoke() {
        onDismissed();
        return Unit.INSTANCE;
    }

    public WupFinishCallback(WupActivity wupActivity) {
        super(0);
        this.activity = wupActivity;
    }
}
