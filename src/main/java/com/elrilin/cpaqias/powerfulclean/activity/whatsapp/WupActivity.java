package com.elrilin.cpaqias.powerfulclean.activity.whatsapp;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameListBinding;
import app.clean.adapter.CleanWhatsAppAdapter;
import app.common.DisplayUtils;
import app.util.DeviceInfo;
import app.util.FileSignatureChecker;
import app.util.PermissionHelper;
import app.util.StatusBarHelper;

import com.elrilin.cpaqias.powerfulclean.activity.jg.FinishActivity;
import com.elrilin.cpaqias.powerfulclean.bean.CleanWhatsAppBean;
import com.google.gson.Gson;

import dialog.DialogHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ads.AdManager;

import res.DrawableRes;

import base.BaseActivity;

/**
 * Scans the WhatsApp media folder into video, image and audio categories and shows their total
 * size. Tapping a category opens WAppMsgActivity with that category's files.
 */
public final class WupActivity extends BaseActivity {

    /**
     * Inflated on first access and the same instance is returned afterwards.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public final FrameListBinding invoke() {
            FrameListBinding binding = FrameListBinding.inflate(WupActivity.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return binding;
        }
    });
    public CleanWhatsAppAdapter adapter;

    public static final void access$closePage(WupActivity wupActivity) {
        wupActivity.finishPage();
    }

    public static final void access$scanWhatsAppMedia(WupActivity wupActivity) {
        wupActivity.scanWhatsAppMedia();
    }

    @Override
    public FrameListBinding getBinding() {
        return (FrameListBinding) this.binding.getValue();
    }

    public final OnBackPressedCallback createBackCallback() {
        return new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The answer goes to WupExitConfirmCallback. True shows an interstitial and
                // then closes the page, while false closes it at once.
                DialogHelper.showExitConfirm$default(DialogHelper.INSTANCE, WupActivity.this, false, new WupExitConfirmCallback(WupActivity.this), 1, null);
            }
        };
    }

    /**
     * With the ad flag on, finishing waits for the ad callback. Otherwise it happens immediately.
     * Both paths open FinishActivity with the same "from" extra.
     */
    public final void startCleanFlow() {
        if (AdManager.INSTANCE.isGotItplayAdEnabled()) {
            final WupActivity wupActivity = this;
            AdManager.showInterstitialAd$default(AdManager.INSTANCE, this, false, new Function0() {
                @Override
                public Object invoke() {
                    navigateToFinish();
                    return Unit.INSTANCE;
                }

                public final void navigateToFinish() {
                    wupActivity.startActivity(new Intent(wupActivity, (Class<?>) FinishActivity.class).putExtra("from", "WhatsAPP Cleaner"));
                    wupActivity.finish();
                }
            }, 2, null);
        } else {
            startActivity(new Intent(this, (Class<?>) FinishActivity.class).putExtra("from", "WhatsAPP Cleaner"));
            finish();
        }
    }

    // fills one category per WhatsApp media folder and sums up the total size
    public final void scanWhatsAppMedia() {
        long totalSize;
        File file = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/");
        // These titles must match the lookups below and WAppMsgActivity's "Audio Messages" check,
        // because the title travels as the "Tittle" extra. Every category starts at size 0.
        List beans = CollectionsKt.mutableListOf(new CleanWhatsAppBean(DrawableRes.videoIcon, "Video Messages", 0L, CollectionsKt.emptyList()), new CleanWhatsAppBean(DrawableRes.imageIcon, "Image Messages", 0L, CollectionsKt.emptyList()), new CleanWhatsAppBean(DrawableRes.audioIcon, "Audio Messages", 0L, CollectionsKt.emptyList()));
        // listFiles returns null if the folder is missing or unreadable. In that case all
        // categories stay at 0 and the total is 0.
        File[] fileArrListFiles = file.listFiles();
        if (fileArrListFiles != null) {
            totalSize = 0L;
            for (File file2 : fileArrListFiles) {
                // Folders are matched by exact name. A folder matching none of the three names
                // adds nothing.
                if (Intrinsics.areEqual(file2.getName(), "WhatsApp Video")) {
                    Iterator it = beans.iterator();
                    Object found;
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (Intrinsics.areEqual(((CleanWhatsAppBean) next).getTittle(), "Video Messages")) {
                                found = next;
                                break;
                            }
                        } else {
                            found = null;
                            break;
                        }
                    }
                    CleanWhatsAppBean cleanWhatsAppBean = (CleanWhatsAppBean) found;
                    DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                    Intrinsics.checkNotNull(file2);
                    Iterable<File> iterableCollectFiles = deviceInfo.collectFiles(file2);
                    Collection collectionArrayList = new ArrayList();
                    for (Object obj : iterableCollectFiles) {
                        // Only files that FileSignatureChecker reports as video are counted and
                        // listed.
                        if (FileSignatureChecker.INSTANCE.isVideo((File) obj)) {
                            collectionArrayList.add(obj);
                        }
                    }
                    Iterator it2 = ((Iterable) collectionArrayList).iterator();
                    long j = 0;
                    while (it2.hasNext()) {
                        // Sizes are summed as long. For example, files of 1,000 and 2,500 bytes
                        // give 3,500.
                        j += ((File) it2.next()).length();
                    }
                    // If the title lookup yields null, the category keeps size 0, but totalSize
                    // below still includes these bytes.
                    if (cleanWhatsAppBean != null) {
                        cleanWhatsAppBean.setSize(j);
                    }
                    if (cleanWhatsAppBean != null) {
                        Iterable iterable = (Iterable) collectionArrayList;
                        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it3 = iterable.iterator();
                        while (it3.hasNext()) {
                            arrayList.add(((File) it3.next()).getAbsolutePath());
                        }
                        // These absolute paths are what WAppMsgActivity receives as "PathList" and
                        // later deletes.
                        cleanWhatsAppBean.setSubFile((List) arrayList);
                    }
                    totalSize += j;
                }
                if (Intrinsics.areEqual(file2.getName(), "WhatsApp Images")) {
                    Iterator it4 = beans.iterator();
                    Object found2;
                    while (true) {
                        if (it4.hasNext()) {
                            Object next2 = it4.next();
                            if (Intrinsics.areEqual(((CleanWhatsAppBean) next2).getTittle(), "Image Messages")) {
                                found2 = next2;
                                break;
                            }
                        } else {
                            found2 = null;
                            break;
                        }
                    }
                    CleanWhatsAppBean cleanWhatsAppBean2 = (CleanWhatsAppBean) found2;
                    DeviceInfo deviceInfo2 = DeviceInfo.INSTANCE;
                    Intrinsics.checkNotNull(file2);
                    Iterable<File> iterableCollectFiles2 = deviceInfo2.collectFiles(file2);
                    Collection collectionArrayList2 = new ArrayList();
                    for (Object obj2 : iterableCollectFiles2) {
                        // Only files that FileSignatureChecker reports as images are counted.
                        if (FileSignatureChecker.INSTANCE.isImage((File) obj2)) {
                            collectionArrayList2.add(obj2);
                        }
                    }
                    Iterator it5 = ((Iterable) collectionArrayList2).iterator();
                    long j2 = 0;
                    while (it5.hasNext()) {
                        j2 += ((File) it5.next()).length();
                    }
                    if (cleanWhatsAppBean2 != null) {
                        cleanWhatsAppBean2.setSize(j2);
                    }
                    if (cleanWhatsAppBean2 != null) {
                        Iterable iterable2 = (Iterable) collectionArrayList2;
                        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        Iterator it6 = iterable2.iterator();
                        while (it6.hasNext()) {
                            arrayList2.add(((File) it6.next()).getAbsolutePath());
                        }
                        cleanWhatsAppBean2.setSubFile((List) arrayList2);
                    }
                    totalSize += j2;
                }
                if (Intrinsics.areEqual(file2.getName(), "WhatsApp Audio")) {
                    Iterator it7 = beans.iterator();
                    Object found3;
                    while (true) {
                        if (it7.hasNext()) {
                            Object next3 = it7.next();
                            if (Intrinsics.areEqual(((CleanWhatsAppBean) next3).getTittle(), "Audio Messages")) {
                                found3 = next3;
                                break;
                            }
                        } else {
                            found3 = null;
                            break;
                        }
                    }
                    CleanWhatsAppBean cleanWhatsAppBean3 = (CleanWhatsAppBean) found3;
                    DeviceInfo deviceInfo3 = DeviceInfo.INSTANCE;
                    Intrinsics.checkNotNull(file2);
                    Iterable<File> iterableCollectFiles3 = deviceInfo3.collectFiles(file2);
                    Collection collectionArrayList3 = new ArrayList();
                    for (Object obj3 : iterableCollectFiles3) {
                        String name2 = ((File) obj3).getName();
                        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                        // Audio is chosen by file name, not by signature. Only names ending in
                        // ".mp3" count, matched case-sensitively, so ".MP3" is skipped.
                        if (StringsKt.endsWith(name2, ".mp3", false)) {
                            collectionArrayList3.add(obj3);
                        }
                    }
                    Iterator it8 = ((Iterable) collectionArrayList3).iterator();
                    long j3 = 0;
                    while (it8.hasNext()) {
                        j3 += ((File) it8.next()).length();
                    }
                    if (cleanWhatsAppBean3 != null) {
                        cleanWhatsAppBean3.setSize(j3);
                    }
                    if (cleanWhatsAppBean3 != null) {
                        Iterable iterable3 = (Iterable) collectionArrayList3;
                        Collection arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        Iterator it9 = iterable3.iterator();
                        while (it9.hasNext()) {
                            arrayList3.add(((File) it9.next()).getAbsolutePath());
                        }
                        cleanWhatsAppBean3.setSubFile((List) arrayList3);
                    }
                    totalSize += j3;
                }
            }
        } else {
            totalSize = 0L;
        }
        CleanWhatsAppAdapter cleanWhatsAppAdapter = this.adapter;
        if (cleanWhatsAppAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            cleanWhatsAppAdapter = null;
        }
        // The adapter receives all three categories, including empty ones.
        cleanWhatsAppAdapter.setData(beans);
        // Same number/unit split as in WAppMsgActivity. The formatted text needs a space for
        // get(1) to succeed.
        List listSplit$default = StringsKt.split(DisplayUtils.formatSize$default(DisplayUtils.INSTANCE, totalSize, 0, 1, null), new String[]{" "}, false, 0);
        getBinding().titleView.setText((CharSequence) listSplit$default.get(0));
        getBinding().subtitleView.setText((CharSequence) listSplit$default.get(1));
    }

    public final CleanWhatsAppAdapter createAdapter() {
        return new CleanWhatsAppAdapter(new Function1() {
            @Override
            public Object invoke(Object obj) {
                return WupActivity.createAdapter$lambda$0(WupActivity.this, (CleanWhatsAppBean) obj);
            }
        });
    }

    public static final Unit createAdapter$lambda$0(WupActivity wupActivity, CleanWhatsAppBean cleanWhatsAppBean) {
        Intrinsics.checkNotNullParameter(cleanWhatsAppBean, "items");
        // The category's paths are sent as a JSON string array, along with its title, which picks
        // the list layout on the next page.
        wupActivity.startActivity(new Intent(wupActivity, (Class<?>) WAppMsgActivity.class).putExtra("PathList", new Gson().toJson(cleanWhatsAppBean.getSubFile().toArray(new String[0]))).putExtra("Tittle", cleanWhatsAppBean.getTittle()));
        // This page finishes after the tap, so leaving WAppMsgActivity does not return here.
        wupActivity.finish();
        return Unit.INSTANCE;
    }

    /**
     * The scan runs only with storage permission. The dialog's first callback ("Allow") requests
     * permission and passes the result to WupPermissionResultCallback; the second closes the page.
     */
    public final void checkStoragePermission() {
        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            scanWhatsAppMedia();
        } else {
            DialogHelper.showPermissionDialog$default(DialogHelper.INSTANCE, this, null, null, null, null, new Function1() {
                @Override
                public Object invoke(Object obj) {
                    PermissionHelper.requestStoragePermission(WupActivity.this, WupActivity.this.getPermissionLauncher(), null, new WupPermissionResultCallback(WupActivity.this));
                    return Unit.INSTANCE;
                }
            }, new Function1() {
                @Override
                public Object invoke(Object obj) {
                    WupActivity.access$closePage(WupActivity.this);
                    return Unit.INSTANCE;
                }
            }, 14, null);
        }
    }

    public final void setFullScreen() {
        StatusBarHelper.INSTANCE.setStatusBarLightMode(this, true);
    }

    @Override
    public void initViews() {
        setFullScreen();
        // The adapter must exist before checkStoragePermission, because the scan may run right
        // away and write into it.
        this.adapter = createAdapter();
        RecyclerView recyclerView = getBinding().list;
        CleanWhatsAppAdapter cleanWhatsAppAdapter = this.adapter;
        if (cleanWhatsAppAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            cleanWhatsAppAdapter = null;
        }
        recyclerView.setAdapter(cleanWhatsAppAdapter);
        checkStoragePermission();
    }

    @Override
    public void initListeners() {
        getBinding().container.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                WupActivity.bindListeners$lambda$0(WupActivity.this, view);
            }
        });
        getOnBackPressedDispatcher().addCallback(createBackCallback());
        getBinding().button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                WupActivity.bindListeners$lambda$1(WupActivity.this, view);
            }
        });
    }

    public static final void bindListeners$lambda$0(WupActivity wupActivity, View view) {
        Intrinsics.checkNotNullParameter(wupActivity, "this$0");
        wupActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public static final void bindListeners$lambda$1(WupActivity wupActivity, View view) {
        Intrinsics.checkNotNullParameter(wupActivity, "this$0");
        // This path only opens FinishActivity. No files are deleted here.
        wupActivity.startCleanFlow();
    }
}
