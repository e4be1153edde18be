/*
 * Scans WhatsApp's media folder on shared storage into three categories (video, image and audio),
 * lists them with their sizes, and shows the grand total split into a number and a unit. initViews
 * attaches the adapter and then checks storage permission; the scan runs at once when permission
 * is held and otherwise only by way of the permission dialog. Tapping a category hands its file
 * paths as JSON, and its name, to WAppMsgActivity, then closes this page. The clean button goes to
 * FinishActivity, with an interstitial first when AdManager.isGotItplayAdEnabled is true, and back
 * presses ask for exit confirmation through WupExitConfirmCallback.
 */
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

public final class WupActivity extends BaseActivity {

    /**
     * Created on the first getBinding call and then reused.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public final FrameListBinding invoke() {
            FrameListBinding binding = FrameListBinding.inflate(WupActivity.this.getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return binding;
        }
    });
    /**
     * Assigned in initViews before checkStoragePermission, so a scan started from initViews finds
     * it set.
     */
    public CleanWhatsAppAdapter adapter;

    /**
     * Static bridges used by the exit, finish and permission callback classes.
     */
    public static final void closePage(WupActivity wupActivity) {
        wupActivity.finishPage();
    }

    public static final void scanMedia(WupActivity wupActivity) {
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
     * Neither branch removes files. Both open FinishActivity with from set to WhatsAPP Cleaner and
     * close this page, but the ad branch does so only after the interstitial callback runs.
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
                    wupActivity.startActivity(new Intent(wupActivity, FinishActivity.class).putExtra("from", "WhatsAPP Cleaner"));
                    wupActivity.finish();
                }
            }, 2, null);
        } else {
            startActivity(new Intent(this, FinishActivity.class).putExtra("from", "WhatsAPP Cleaner"));
            finish();
        }
    }

    // fills one category per WhatsApp media folder and sums up the total size
    public final void scanWhatsAppMedia() {
        // The whole scan runs synchronously on the calling thread; when started from initViews,
        // that is the thread creating the activity.
        long totalSize;
        File file = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/");
        // Bean titles must match the lookups below and the Audio Messages test in WAppMsgActivity,
        // which picks its list layout and adapter flag from the same text.
        List beans = CollectionsKt.mutableListOf(new CleanWhatsAppBean(DrawableRes.videoIcon, "Video Messages", 0L, CollectionsKt.emptyList()), new CleanWhatsAppBean(DrawableRes.imageIcon, "Image Messages", 0L, CollectionsKt.emptyList()), new CleanWhatsAppBean(DrawableRes.audioIcon, "Audio Messages", 0L, CollectionsKt.emptyList()));
        File[] mediaFolders = file.listFiles();
        // If the folder is missing or cannot be listed, listFiles returns null and the three
        // categories keep size 0 and empty path lists.
        if (mediaFolders != null) {
            totalSize = 0L;
            // Only direct children named exactly WhatsApp Video, WhatsApp Images or WhatsApp Audio
            // are used; any other child adds nothing to the totals.
            for (File mediaFolder : mediaFolders) {
                if (Intrinsics.areEqual(mediaFolder.getName(), "WhatsApp Video")) {
                    Iterator beanIterator = beans.iterator();
                    Object videoMatch;
                    // A linear search for the bean by title. Since all three titles are in the
                    // list it finds one, and the null checks below only guard this lookup.
                    while (true) {
                        if (beanIterator.hasNext()) {
                            Object candidate = beanIterator.next();
                            if (Intrinsics.areEqual(((CleanWhatsAppBean) candidate).getTittle(), "Video Messages")) {
                                videoMatch = candidate;
                                break;
                            }
                        } else {
                            videoMatch = null;
                            break;
                        }
                    }
                    CleanWhatsAppBean videoBean = (CleanWhatsAppBean) videoMatch;
                    Intrinsics.checkNotNull(mediaFolder);
                    Iterable<File> folderFiles = DeviceInfo.INSTANCE.collectFiles(mediaFolder);
                    Collection videoFiles = new ArrayList();
                    for (Object candidateFile : folderFiles) {
                        // Only files that FileSignatureChecker.isVideo accepts are counted, even
                        // inside the video folder.
                        if (FileSignatureChecker.INSTANCE.isVideo((File) candidateFile)) {
                            videoFiles.add(candidateFile);
                        }
                    }
                    Iterator sizeIterator = ((Iterable) videoFiles).iterator();
                    long videoSize = 0;
                    while (sizeIterator.hasNext()) {
                        // Example: files of 1,000,000 and 500,000 bytes give videoSize 1,500,000,
                        // which becomes the bean's size and is also added to totalSize.
                        videoSize += ((File) sizeIterator.next()).length();
                    }
                    if (videoBean != null) {
                        videoBean.setSize(videoSize);
                    }
                    if (videoBean != null) {
                        Iterable matchedFiles = (Iterable) videoFiles;
                        // Absolute paths are stored because they later travel through the PathList
                        // extra and are turned back into files by path alone.
                        Collection filePaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchedFiles, 10));
                        Iterator fileIterator = matchedFiles.iterator();
                        while (fileIterator.hasNext()) {
                            filePaths.add(((File) fileIterator.next()).getAbsolutePath());
                        }
                        videoBean.setSubFile((List) filePaths);
                    }
                    totalSize += videoSize;
                }
                if (Intrinsics.areEqual(mediaFolder.getName(), "WhatsApp Images")) {
                    Iterator beanIterator = beans.iterator();
                    Object imageMatch;
                    while (true) {
                        if (beanIterator.hasNext()) {
                            Object candidate = beanIterator.next();
                            if (Intrinsics.areEqual(((CleanWhatsAppBean) candidate).getTittle(), "Image Messages")) {
                                imageMatch = candidate;
                                break;
                            }
                        } else {
                            imageMatch = null;
                            break;
                        }
                    }
                    CleanWhatsAppBean imageBean = (CleanWhatsAppBean) imageMatch;
                    Intrinsics.checkNotNull(mediaFolder);
                    Iterable<File> folderFiles = DeviceInfo.INSTANCE.collectFiles(mediaFolder);
                    Collection imageFiles = new ArrayList();
                    for (Object candidateFile : folderFiles) {
                        // Images are chosen the same way, through FileSignatureChecker.isImage
                        // rather than by extension.
                        if (FileSignatureChecker.INSTANCE.isImage((File) candidateFile)) {
                            imageFiles.add(candidateFile);
                        }
                    }
                    Iterator sizeIterator = ((Iterable) imageFiles).iterator();
                    long imageSize = 0;
                    while (sizeIterator.hasNext()) {
                        imageSize += ((File) sizeIterator.next()).length();
                    }
                    if (imageBean != null) {
                        imageBean.setSize(imageSize);
                    }
                    if (imageBean != null) {
                        Iterable matchedFiles = (Iterable) imageFiles;
                        Collection filePaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchedFiles, 10));
                        Iterator fileIterator = matchedFiles.iterator();
                        while (fileIterator.hasNext()) {
                            filePaths.add(((File) fileIterator.next()).getAbsolutePath());
                        }
                        imageBean.setSubFile((List) filePaths);
                    }
                    totalSize += imageSize;
                }
                if (Intrinsics.areEqual(mediaFolder.getName(), "WhatsApp Audio")) {
                    Iterator beanIterator = beans.iterator();
                    Object audioMatch;
                    while (true) {
                        if (beanIterator.hasNext()) {
                            Object candidate = beanIterator.next();
                            if (Intrinsics.areEqual(((CleanWhatsAppBean) candidate).getTittle(), "Audio Messages")) {
                                audioMatch = candidate;
                                break;
                            }
                        } else {
                            audioMatch = null;
                            break;
                        }
                    }
                    CleanWhatsAppBean audioBean = (CleanWhatsAppBean) audioMatch;
                    Intrinsics.checkNotNull(mediaFolder);
                    Iterable<File> folderFiles = DeviceInfo.INSTANCE.collectFiles(mediaFolder);
                    Collection audioFiles = new ArrayList();
                    for (Object candidateFile : folderFiles) {
                        String fileName = ((File) candidateFile).getName();
                        Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                        // Audio is matched by name only and case-sensitively: voice.mp3 counts,
                        // while voice.MP3 or voice.opus do not.
                        if (StringsKt.endsWith(fileName, ".mp3", false)) {
                            audioFiles.add(candidateFile);
                        }
                    }
                    Iterator sizeIterator = ((Iterable) audioFiles).iterator();
                    long audioSize = 0;
                    while (sizeIterator.hasNext()) {
                        audioSize += ((File) sizeIterator.next()).length();
                    }
                    if (audioBean != null) {
                        audioBean.setSize(audioSize);
                    }
                    if (audioBean != null) {
                        Iterable matchedFiles = (Iterable) audioFiles;
                        Collection filePaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchedFiles, 10));
                        Iterator fileIterator = matchedFiles.iterator();
                        while (fileIterator.hasNext()) {
                            filePaths.add(((File) fileIterator.next()).getAbsolutePath());
                        }
                        audioBean.setSubFile((List) filePaths);
                    }
                    totalSize += audioSize;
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
        // All three beans are passed on, including any left at size 0 with no paths.
        cleanWhatsAppAdapter.setData(beans);
        // As in WAppMsgActivity, the formatted total is split on spaces: the first piece goes to
        // titleView and the second to subtitleView, so the text needs a space or get(1) throws.
        List sizeParts = StringsKt.split(DisplayUtils.formatSize$default(DisplayUtils.INSTANCE, totalSize, 0, 1, null), new String[]{" "}, false, 0);
        getBinding().titleView.setText((CharSequence) sizeParts.get(0));
        getBinding().subtitleView.setText((CharSequence) sizeParts.get(1));
    }

    public final CleanWhatsAppAdapter createAdapter() {
        return new CleanWhatsAppAdapter(new Function1() {
            @Override
            public Object invoke(Object clickedBean) {
                // Each row click goes to openCategory with that row's bean.
                return WupActivity.openCategory(WupActivity.this, (CleanWhatsAppBean) clickedBean);
            }
        });
    }

    public static final Unit openCategory(WupActivity wupActivity, CleanWhatsAppBean clickedBean) {
        Intrinsics.checkNotNullParameter(clickedBean, "items");
        // The paths become a JSON string array, the exact shape WAppMsgActivity.parseImageList
        // reads back, and the title goes under the Tittle key it reads; a category with no files
        // sends an empty array.
        wupActivity.startActivity(new Intent(wupActivity, WAppMsgActivity.class).putExtra("PathList", new Gson().toJson(clickedBean.getSubFile().toArray(new String[0]))).putExtra("Tittle", clickedBean.getTittle()));
        // This page is finished, so leaving the message page does not return to this instance.
        wupActivity.finish();
        return Unit.INSTANCE;
    }

    /**
     * The scan runs only with storage permission. The dialog's first callback ("Allow") requests
     * permission and passes the result to WupPermissionResultCallback; the second closes the page.
     */
    public final void checkStoragePermission() {
        if (PermissionHelper.INSTANCE.hasStoragePermission(this)) {
            // With permission already held the scan runs immediately, and no dialog appears.
            scanWhatsAppMedia();
        } else {
            DialogHelper.showPermissionDialog$default(DialogHelper.INSTANCE, this, null, null, null, null, new Function1() {
                @Override
                public Object invoke(Object shownDialog) {
                    PermissionHelper.requestStoragePermission(WupActivity.this, WupActivity.this.getPermissionLauncher(), null, new WupPermissionResultCallback(WupActivity.this));
                    return Unit.INSTANCE;
                }
            }, new Function1() {
                @Override
                public Object invoke(Object shownDialog) {
                    // Declining closes the page without scanning.
                    WupActivity.closePage(WupActivity.this);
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
        // The adapter must exist before checkStoragePermission, because a scan started there calls
        // setData on it straight away.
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
                // The container view acts as a back button through the dispatcher, so it shows the
                // same exit confirmation as system back.
                WupActivity.onBackClick(WupActivity.this, view);
            }
        });
        getOnBackPressedDispatcher().addCallback(createBackCallback());
        getBinding().button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The main button starts the clean flow, which always ends on FinishActivity.
                WupActivity.onCleanClick(WupActivity.this, view);
            }
        });
    }

    public static final void onBackClick(WupActivity wupActivity, View view) {
        Intrinsics.checkNotNullParameter(wupActivity, "this$0");
        wupActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public static final void onCleanClick(WupActivity wupActivity, View view) {
        Intrinsics.checkNotNullParameter(wupActivity, "this$0");
        wupActivity.startCleanFlow();
    }
}
