/*
 * Runs when the user confirms the delete dialog opened by WAppMsgActivity.showDeleteDialog. It
 * reads the selected paths from that activity's ImageAdapter and deletes each file. It then opens
 * FinishActivity with the from extra and closes the message page.
 */
package com.elrilin.cpaqias.powerfulclean.activity.whatsapp;

import android.content.Intent;

import app.clean.adapter.ImageAdapter;

import com.elrilin.cpaqias.powerfulclean.activity.jg.FinishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class WAppMsgDeleteFilesCallback extends Lambda implements Function0 {
    public final WAppMsgActivity activity;

    public final void deleteSelectedFiles() {
        ImageAdapter imageAdapter = WAppMsgActivity.adapterOf(this.activity);
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageAdapter = null;
        }
        List selectedPaths = imageAdapter.getSelectedPaths();
        WAppMsgActivity waAppMsgActivity = this.activity;
        try {
            Iterator it = ((Iterable) selectedPaths).iterator();
            while (it.hasNext()) {
                // File.delete's false result is ignored, so a file that cannot be removed is
                // skipped; an exception instead ends the loop and leaves the later paths, but the
                // navigation below still runs.
                new File((String) it.next()).delete();
            }
        } catch (Throwable ignored) {
            // a failed deletion does not stop the flow
        }
        waAppMsgActivity.startActivity(new Intent(waAppMsgActivity, FinishActivity.class).putExtra("from", "WhatsAPP Cleaner"));
        waAppMsgActivity.finish();
    }

    @Override
    public Object invoke() {
        deleteSelectedFiles();
        return Unit.INSTANCE;
    }

    public WAppMsgDeleteFilesCallback(WAppMsgActivity wAppMsgActivity) {
        super(0);
        this.activity = wAppMsgActivity;
    }
}
