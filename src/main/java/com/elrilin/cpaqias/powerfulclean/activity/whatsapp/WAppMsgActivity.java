/*
 * Shows one WhatsApp media category as a grid or list of files the user can select, and sums the
 * size of what is selected. The file paths arrive as a JSON array in the PathList extra and the
 * category name in the Tittle extra, both put there by WupActivity.openCategory. initViews builds
 * the adapter from these extras and picks the layout. Selection changes come back from
 * ImageAdapter through a callback that updates the select-all button, the delete button and the
 * size summary. Delete opens a confirm dialog whose WAppMsgDeleteFilesCallback removes the files,
 * while both back paths show an interstitial before finishPage.
 */
package com.elrilin.cpaqias.powerfulclean.activity.whatsapp;

import android.os.BaseBundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.WhatsAppMsgBinding;
import app.clean.adapter.ImageAdapter;
import app.common.DisplayUtils;
import app.util.StatusBarHelper;

import com.elrilin.cpaqias.powerfulclean.bean.ImageInfoBean;
import com.google.gson.Gson;

import dialog.DialogHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ads.AdManager;

import base.BaseActivity;

public final class WAppMsgActivity extends BaseActivity {

    /**
     * Inflated on the first getBinding call and reused afterwards, so every view lookup works on
     * the same layout instance.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public final WhatsAppMsgBinding invoke() {
            WhatsAppMsgBinding binding = WhatsAppMsgBinding.inflate(WAppMsgActivity.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return binding;
        }
    });
    /**
     * Parsed from the intent only once, on the first getImageList call made by setupAdapter; later
     * calls return the same list.
     */
    public final Lazy imageList = LazyKt.lazy(new Function0() {
        @Override
        public final List invoke() {
            List parsedList;
            parsedList = WAppMsgActivity.parseImageList(WAppMsgActivity.this);
            return parsedList;
        }
    });
    /**
     * Assigned in setupAdapter and used like a lateinit property: reading it before then throws
     * UninitializedPropertyAccessException, which is why each reader repeats the null check.
     */
    public ImageAdapter adapter;

    /**
     * Static bridges that let the anonymous callbacks and WAppMsgDeleteFilesCallback reach this
     * activity's members.
     */
    public static final void closePage(WAppMsgActivity waAppMsgActivity) {
        waAppMsgActivity.finishPage();
    }

    public static final ImageAdapter adapterOf(WAppMsgActivity waAppMsgActivity) {
        return waAppMsgActivity.adapter;
    }

    public static final void exitAfterAd(WAppMsgActivity waAppMsgActivity) {
        waAppMsgActivity.showAdThenExit();
    }

    public static final void refreshSummary(WAppMsgActivity waAppMsgActivity) {
        waAppMsgActivity.updateSummary();
    }

    /**
     * The "PathList" extra must hold a JSON array of strings and must be present: a missing extra
     * makes the not-null check throw. Order is kept, so ["/a.jpg","/b.jpg"] gives two beans in
     * that order.
     */
    public static final List parseImageList(WAppMsgActivity waAppMsgActivity) {
        BaseBundle bundle = waAppMsgActivity.getIntent().getExtras();
        String pathJson = bundle != null ? bundle.getString("PathList") : null;
        Object[] paths = new Gson().fromJson(pathJson, String[].class);
        Intrinsics.checkNotNullExpressionValue(paths, "fromJson(...)");
        ArrayList imageBeans = new ArrayList(paths.length);
        for (Object entry : paths) {
            imageBeans.add(new ImageInfoBean((String) entry, "", 0, false));
        }
        return imageBeans;
    }

    @Override
    public WhatsAppMsgBinding getBinding() {
        return (WhatsAppMsgBinding) this.binding.getValue();
    }

    /**
     * Enabled from the start, so it takes system back presses once registered; both system back
     * and the on-screen back button end in showAdThenExit.
     */
    public final OnBackPressedCallback createBackCallback() {
        return new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                WAppMsgActivity.this.showAdThenExit();
            }
        };
    }

    /**
     * finishPage runs only from the ad callback, so the page closes after the interstitial step
     * reports back, not before it.
     */
    public final void showAdThenExit() {
        AdManager.showInterstitialAd$default(AdManager.INSTANCE, this, false, new Function0() {
            @Override
            public Object invoke() {
                WAppMsgActivity.closePage(WAppMsgActivity.this);
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * A missing Tittle extra becomes an empty title and keeps the grid. Only the exact title Audio
     * Messages switches to the one-column list, replacing the grid set earlier in initViews; Image
     * Messages or Video Messages keep three columns.
     */
    public final void applyTitle() {
        BaseBundle bundle = getIntent().getExtras();
        String pageTitle = bundle != null ? bundle.getString("Tittle") : null;
        if (pageTitle == null) {
            pageTitle = "";
        }
        getBinding().titleText.setText(pageTitle);
        applyLayoutManager(Intrinsics.areEqual("Audio Messages", pageTitle));
    }

    public final List getImageList() {
        return (List) this.imageList.getValue();
    }

    /**
     * If bit 0 of the mask is set, useList is replaced by false, which means the grid layout. initViews
     * passes mask 1.
     */
    public static void applyLayoutManagerDefaults(WAppMsgActivity waAppMsgActivity, boolean useList, int mask, Object marker) {
        if ((mask & 1) != 0) {
            useList = false;
        }
        waAppMsgActivity.applyLayoutManager(useList);
    }

    /**
     * The adapter field must be assigned before setPaths. The selection callback reads it back
     * through adapterOf.
     */
    public final void setupAdapter() {
        // each selection change refreshes the select-all state, the delete button and the summary
        this.adapter = new ImageAdapter(Intrinsics.areEqual("Audio Messages", getIntent().getStringExtra("Tittle")), new Function1() {
            @Override
            public Object invoke(Object reported) {
                // The reported Boolean is copied onto the select-all button's selected state,
                // while the delete button instead follows whether any path is selected at all.
                boolean selected = ((Boolean) reported).booleanValue();
                WAppMsgActivity.this.getBinding().selectAllButton.setSelected(selected);
                View deleteButton = WAppMsgActivity.this.getBinding().deleteButton;
                ImageAdapter imageAdapter = WAppMsgActivity.adapterOf(WAppMsgActivity.this);
                if (imageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    imageAdapter = null;
                }
                deleteButton.setEnabled(!((Collection) imageAdapter.getSelectedPaths()).isEmpty());
                WAppMsgActivity.refreshSummary(WAppMsgActivity.this);
                return Unit.INSTANCE;
            }
        });
        // As in applyTitle, the adapter's first constructor argument is true only when the Tittle
        // extra is exactly Audio Messages.
        getBinding().recyclerView.setAdapter(this.adapter);
        ImageAdapter imageAdapter = this.adapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageAdapter = null;
        }
        // getImageList triggers the one-time parse of the PathList extra, so a missing or
        // malformed extra fails here, while initViews is running.
        imageAdapter.setPaths(getImageList());
    }

    public final void applyLayoutManager(boolean useList) {
        // Example: useList true gives one item per row; false gives a three-column grid, so seven
        // paths fill rows of 3, 3 and 1.
        getBinding().recyclerView.setLayoutManager(useList ? new LinearLayoutManager(this) : new GridLayoutManager(this, 3));
    }

    public final void setFullScreen() {
        StatusBarHelper.INSTANCE.setStatusBarLightMode(this, true);
    }

    public final void updateSummary() {
        ImageAdapter imageAdapter = this.adapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageAdapter = null;
        }
        // The formatted size is split on spaces: the first piece goes to countText and the second
        // to sizeText, so the formatted text needs at least one space or get(1) throws
        // IndexOutOfBoundsException.
        List sizeParts = StringsKt.split(DisplayUtils.formatSize$default(DisplayUtils.INSTANCE, imageAdapter.getSelectedSize(), 0, 1, null), new String[]{" "}, false, 0);
        getBinding().countText.setText((CharSequence) sizeParts.get(0));
        getBinding().sizeText.setText((CharSequence) sizeParts.get(1));
    }

    @Override
    public void initViews() {
        setFullScreen();
        // Order matters: the grid is set first, setupAdapter then assigns the adapter and loads
        // the paths, and applyTitle runs last so its layout choice overrides the default grid.
        applyLayoutManagerDefaults(this, false, 1, null);
        setupAdapter();
        applyTitle();
    }

    @Override
    public void initListeners() {
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                WAppMsgActivity.onBackClick(WAppMsgActivity.this, view);
            }
        });
        getOnBackPressedDispatcher().addCallback(createBackCallback());
        getBinding().deleteButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                WAppMsgActivity.onDeleteClick(WAppMsgActivity.this, view);
            }
        });
        getBinding().selectAllButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                WAppMsgActivity.onSelectAllClick(WAppMsgActivity.this, view);
            }
        });
    }

    public static final void onBackClick(WAppMsgActivity waAppMsgActivity, View view) {
        Intrinsics.checkNotNullParameter(waAppMsgActivity, "this$0");
        // The on-screen back button goes through the dispatcher, so it reaches the same callback
        // as the system back gesture.
        waAppMsgActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public static final void onDeleteClick(WAppMsgActivity waAppMsgActivity, View view) {
        Intrinsics.checkNotNullParameter(waAppMsgActivity, "this$0");
        WAppMsgActivity.showDeleteDialog(waAppMsgActivity, view);
    }

    public static final void onSelectAllClick(WAppMsgActivity waAppMsgActivity, View view) {
        Intrinsics.checkNotNullParameter(waAppMsgActivity, "this$0");
        // Each click flips the button: the first selects every item and enables delete, and the
        // next clears the selection and disables delete. The summary is then recomputed with the
        // same split as updateSummary.
        view.setSelected(!view.isSelected());
        ImageAdapter imageAdapter = waAppMsgActivity.adapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageAdapter = null;
        }
        imageAdapter.selectAll(view.isSelected());
        waAppMsgActivity.getBinding().deleteButton.setEnabled(view.isSelected());
        ImageAdapter summaryAdapter = waAppMsgActivity.adapter;
        if (summaryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            summaryAdapter = null;
        }
        List sizeParts = StringsKt.split(DisplayUtils.formatSize$default(DisplayUtils.INSTANCE, summaryAdapter.getSelectedSize(), 0, 1, null), new String[]{" "}, false, 0);
        waAppMsgActivity.getBinding().countText.setText((CharSequence) sizeParts.get(0));
        waAppMsgActivity.getBinding().sizeText.setText((CharSequence) sizeParts.get(1));
    }

    /**
     * On confirmation, WAppMsgDeleteFilesCallback deletes the selected files and moves on to
     * FinishActivity.
     */
    public static final void showDeleteDialog(WAppMsgActivity waAppMsgActivity, View view) {
        DialogHelper.INSTANCE.showDeleteFileDialog(waAppMsgActivity, new WAppMsgDeleteFilesCallback(waAppMsgActivity));
    }
}
