/*
 * A Kotlin Function1 object holding a WupActivity. invoke unboxes its argument and dispatches to
 * WupActivity's static scanMedia or closePage.
 */
package com.elrilin.cpaqias.powerfulclean.activity.whatsapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the storage permission result. Granted runs the media scan, and refused closes the
 * page.
 */
public final class WupPermissionResultCallback extends Lambda implements Function1 {
    public final WupActivity activity;

    public final void onPermissionResult(boolean granted) {
        if (granted) {
            WupActivity.scanMedia(this.activity);
        } else {
            WupActivity.closePage(this.activity);
        }
    }

    @Override
    public Object invoke(Object resultValue) {
        // The cast needs a non-null Boolean. A null or a value of another type throws before
        // either branch runs.
        onPermissionResult(((Boolean) resultValue).booleanValue());
        return Unit.INSTANCE;
    }

    public WupPermissionResultCallback(WupActivity wupActivity) {
        super(1);
        this.activity = wupActivity;
    }
}
