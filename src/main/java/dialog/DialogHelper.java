/*
 * Shows the app's modal prompts: exit, file and photo deletion, file details, permission, generic
 * confirm, leave-function and RAM warnings. Each show method inflates a view binding, builds a
 * framework, AppCompat or plain dialog, sets a transparent background and usually a width from a
 * dimension resource, then wires buttons to static handlers. Most handlers dismiss first and then
 * run the caller's callback. Several paths read the "isShowBackIntAd" preference as an integer to
 * decide whether to prompt or route through an interstitial ad. The $default methods fill omitted
 * arguments from a bitmask before delegating.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ads.AdManager;

import app.binding.CardTextBinding;
import app.binding.CardTextVariantBinding;
import app.binding.DeleteFileDialogBinding;
import app.binding.DeletePhotoDialogBinding;
import app.binding.ExitDialogBinding;
import app.binding.LottieRowBinding;
import app.binding.RamWarningDialogBinding;

import app.util.ActivityStack;
import app.util.PreferenceStore;

import com.elrilin.cpaqias.powerfulclean.activity.MainActivity;
import com.elrilin.cpaqias.powerfulclean.bean.FileBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import res.ColorIds;
import res.DimenIds;
import res.LayoutIds;
import res.ResourceIds;
import res.StringIds;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DialogHelper {
    /**
     * Shared instance passed to the $default helpers; the show methods are static, so it carries
     * no state.
     */
    public static final DialogHelper INSTANCE = new DialogHelper();

    /**
     * Cancel handler for the leave dialog: closes it without running okAction.
     */
    public static final void onCenterDialogDismiss(CenterDialog centerDialog, View view) {
        Intrinsics.checkNotNullParameter(centerDialog, "$dialog");
        centerDialog.dismiss();
    }

    /**
     * Only bit 1 is handled, resetting force to false; marker is ignored.
     */
    public static void showExitConfirm$default(DialogHelper dialogHelper, Context context, boolean force, Function1 exitAction, int mask, Object marker) {
        if ((mask & 1) != 0) {
            force = false;
        }
        dialogHelper.showExitConfirm(context, force, exitAction);
    }

    /**
     * Passes true, meaning the user confirmed in the dialog; showExitConfirm passes false when no
     * dialog was shown.
     */
    public static final void onExitConfirmClick(AlertDialog alertDialog, Function1 exitAction, View view) {
        Intrinsics.checkNotNullParameter(exitAction, "$exitAction");
        alertDialog.dismiss();
        exitAction.invoke(Boolean.TRUE);
    }

    /**
     * Only dismisses, so exitAction never fires when the user cancels.
     */
    public static final void onExitCancelClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Dismisses first, then reads the flag: 1 hands click, wrapped in AdDismissAction, to the
     * interstitial helper; any other number runs click at once. With flag 1 the context must be an
     * Activity or the cast fails.
     */
    public static final void onFileDeleteConfirm(androidx.appcompat.app.AlertDialog alertDialog, Context context, Function0 click, View view) {
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        Intrinsics.checkNotNullParameter(context, "$this_showFileDeleteDialog");
        Intrinsics.checkNotNullParameter(click, "$click");
        alertDialog.dismiss();
        // Defaults to "0" when the key is missing; a non-numeric stored value makes parseInt
        // throw.
        String adFlag = PreferenceStore.getDefault().getString("isShowBackIntAd", "0");
        Intrinsics.checkNotNullExpressionValue(adFlag, "getString(...)");
        if (Integer.parseInt(adFlag) == 1) {
            AdManager.showInterstitialAd$default(AdManager.INSTANCE, (Activity) context, false, new AdDismissAction(click), 2, null);
        } else {
            click.invoke();
        }
    }

    public static final void onFileDeleteCancel(androidx.appcompat.app.AlertDialog alertDialog, View view) {
        Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
        alertDialog.dismiss();
    }

    /**
     * Each bit nulls one argument: 1 subtitle, 2 title, 4 positiveText, 8 negativeText, 16
     * onPositive, 32 onNegative. For example mask 48 drops both callbacks, so both buttons only
     * close the dialog.
     */
    public static Dialog showPermissionDialog$default(DialogHelper dialogHelper, Context context, String subtitle, String title, String positiveText, String negativeText, Function1 onPositive, Function1 onNegative, int mask, Object marker) {
        if ((mask & 1) != 0) {
            subtitle = null;
        }
        if ((mask & 2) != 0) {
            title = null;
        }
        if ((mask & 4) != 0) {
            positiveText = null;
        }
        if ((mask & 8) != 0) {
            negativeText = null;
        }
        if ((mask & 16) != 0) {
            onPositive = null;
        }
        if ((mask & 32) != 0) {
            onNegative = null;
        }
        return dialogHelper.showPermissionDialog(context, subtitle, title, positiveText, negativeText, onPositive, onNegative);
    }

    /**
     * The dialog is dismissed before the callback receives it; a null callback makes the button
     * close only.
     */
    public static final void onPermissionPositiveClick(Dialog dialog, Function1 onPositive, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
        if (onPositive != null) {
            onPositive.invoke(dialog);
        }
    }

    public static final void onPermissionNegativeClick(Dialog dialog, Function1 onNegative, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
        if (onNegative != null) {
            onNegative.invoke(dialog);
        }
    }

    /**
     * Dismisses, then runs action; the cancel handler below never runs it.
     */
    public static final void onConfirmDialogOk(AlertDialog alertDialog, Function0 action, View view) {
        Intrinsics.checkNotNullParameter(action, "$action");
        alertDialog.dismiss();
        action.invoke();
    }

    public static final void onConfirmDialogCancel(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * The Boolean given to action is the state of the interstitial flag, not the user's choice,
     * since cancel never calls action at all.
     */
    public static final void onRamWarningConfirm(AlertDialog alertDialog, Function1 action, View view) {
        Intrinsics.checkNotNullParameter(action, "$action");
        alertDialog.dismiss();
        if (AdManager.INSTANCE.isBackIntAdEnabled()) {
            action.invoke(Boolean.TRUE);
        } else {
            action.invoke(Boolean.FALSE);
        }
    }

    public static final void onRamWarningCancel(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Uses cancel() rather than dismiss(), which also fires any cancel listener; none is set in
     * this class.
     */
    public static final void onDeletePhotoConfirm(AlertDialog alertDialog, Function0 deleteAction, View view) {
        Intrinsics.checkNotNullParameter(deleteAction, "$deleteAction");
        alertDialog.cancel();
        deleteAction.invoke();
    }

    public static final void onDeletePhotoCancel(AlertDialog alertDialog, View view) {
        alertDialog.cancel();
    }

    /**
     * Only bit 2 is handled, resetting processCount to 0; marker is ignored.
     */
    public static void showLeaveConfirmDialog$default(DialogHelper dialogHelper, Activity activity, String function, int processCount, Function0 okAction, int mask, Object marker) {
        if ((mask & 2) != 0) {
            processCount = 0;
        }
        dialogHelper.showLeaveConfirmDialog(activity, function, processCount, okAction);
    }

    /**
     * Unlike the other handlers, runs the callback before dismissing the dialog.
     */
    public static final void onExitOkClick(Function0 okAction, CenterDialog centerDialog, View view) {
        Intrinsics.checkNotNullParameter(okAction, "$okAction");
        Intrinsics.checkNotNullParameter(centerDialog, "$dialog");
        okAction.invoke();
        centerDialog.dismiss();
    }

    public static final void onCenterDialogClose(CenterDialog centerDialog, View view) {
        Intrinsics.checkNotNullParameter(centerDialog, "$dialog");
        centerDialog.dismiss();
    }

    /**
     * Callback contract: true after the user confirms in the dialog, false when no dialog is
     * shown, nothing on cancel.
     */
    public static void showExitConfirm(Context context, boolean force, final Function1 exitAction) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(exitAction, "exitAction");
        // Without force the dialog only shows when the ad flag is on; otherwise exitAction gets false.
        if (force || AdManager.INSTANCE.isBackIntAdEnabled()) {
            ExitDialogBinding binding = ExitDialogBinding.inflate(LayoutInflater.from(context));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            // Uses the framework AlertDialog; the delete-file and file-info dialogs use the
            // AppCompat one.
            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setView(binding.getRoot());
            // Taps outside do not close it, so the user must pick a button.
            dialog.setCanceledOnTouchOutside(false);
            // Width is changed after show(), once the dialog has applied its own window layout, so
            // the dimension value is not overwritten.
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            // getAttributes returns the window's live params; setAttributes below pushes the
            // changed width. If the window is null nothing is resized.
            Window sizedWindow = dialog.getWindow();
            WindowManager.LayoutParams attributes = sizedWindow != null ? sizedWindow.getAttributes() : null;
            if (attributes != null) {
                attributes.width = context.getResources().getDimensionPixelOffset(DimenIds.exitDialogWidth);
            }
            Window resizedWindow = dialog.getWindow();
            if (resizedWindow != null) {
                resizedWindow.setAttributes(attributes);
            }
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogHelper.onExitConfirmClick(dialog, exitAction, view);
                }
            });
            binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DialogHelper.onExitCancelClick(dialog, view);
                }
            });
            return;
        }
        exitAction.invoke(Boolean.FALSE);
    }

    /**
     * Asks before deleting files; click runs only on confirm, possibly after an interstitial ad,
     * as decided in onFileDeleteConfirm.
     */
    public static void showDeleteFileDialog(final Context context, final Function0 click) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(click, "click");
        DeleteFileDialogBinding binding = DeleteFileDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(binding.getRoot()).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        dialog.setContentView(binding.getRoot());
        // Taps outside close it, which counts as cancelling, so click does not run.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = context.getResources().getDimensionPixelOffset(DimenIds.deleteFileDialogWidth);
        }
        if (attributes != null) {
            // Height wraps the content while width is fixed from the dimension resource.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        Window resizedWindow = dialog.getWindow();
        if (resizedWindow != null) {
            resizedWindow.setAttributes(attributes);
        }
        Window backgroundWindow = dialog.getWindow();
        if (backgroundWindow != null) {
            backgroundWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        SpannableString spannableString = new SpannableString("Selected files cannot be recovered after deleting, continue anyway?");
        int spanStart = StringsKt.indexOf("Selected files cannot be recovered after deleting, continue anyway?", "cannot", 0, false);
        // The span covers 19 characters, the length of "cannot be recovered". The -1 check leaves
        // the text unstyled when no match is returned.
        if (spanStart != -1) {
            // Uses the app's highlight color resource, whereas the other warnings use plain red.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.highlightColor)), spanStart, spanStart + 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.messageText.setText(spannableString);
        // Confirm passes the context along so the handler can cast it to an Activity for the ad.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onFileDeleteConfirm(dialog, context, click, view);
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onFileDeleteCancel(dialog, view);
            }
        });
    }

    /**
     * Read-only details with no buttons; the user closes it by touching outside or pressing back.
     */
    public static void showFileInfoDialog(Context context, FileBean fileBean) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(fileBean, "fileBean");
        CardTextBinding binding = CardTextBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context).setView(binding.getRoot()).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.width = context.getResources().getDimensionPixelOffset(DimenIds.fileDialogWidth);
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        Window resizedWindow = dialog.getWindow();
        if (resizedWindow != null) {
            resizedWindow.setAttributes(attributes);
        }
        Window backgroundWindow = dialog.getWindow();
        if (backgroundWindow != null) {
            backgroundWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        binding.title.setText(fileBean.getName());
        // getTime is treated as milliseconds since the epoch and formatted as month abbreviation,
        // day and year in the default locale and time zone.
        String createTime = new SimpleDateFormat("MMM dd, yyyy").format(new Date(fileBean.getTime()));
        binding.label.setText("create time: " + createTime);
        // Converts the byte count to a readable size with a unit chosen by the platform formatter.
        String sizeText = Formatter.formatFileSize(context, fileBean.getSize());
        binding.value.setText("size: " + sizeText);
        binding.subtitle.setText("path: " + fileBean.getPath());
    }

    /**
     * Full-screen, non-cancelable prompt with an animation; null text arguments keep the layout's
     * defaults. It returns the shown dialog so the caller can close it later.
     */
    public static Dialog showPermissionDialog(Context context, String subtitle, String title, String positiveText, String negativeText, final Function1 onPositive, final Function1 onNegative) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        final Dialog dialog = new Dialog(context);
        LottieRowBinding binding = LottieRowBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Window layoutWindow = dialog.getWindow();
        if (layoutWindow != null) {
            // MATCH_PARENT both ways lets the transparent window cover the whole screen.
            layoutWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        dialog.setCanceledOnTouchOutside(false);
        // Back cannot close it either, so only the two buttons end it.
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot());
        Intrinsics.checkNotNullExpressionValue(context.getResources().getString(StringIds.permissionHint), "getString(...)");
        if (subtitle != null) {
            binding.subtitle.setText(subtitle);
        }
        if (title != null) {
            binding.title.setText(title);
        }
        if (positiveText != null) {
            binding.primaryButton.setText(positiveText);
        }
        if (negativeText != null) {
            binding.secondaryButton.setText(negativeText);
        }
        // Images and animation data are loaded from the app's assets under power_permission, then
        // playback starts.
        binding.animation.setImageAssetsFolder("power_permission/images/");
        binding.animation.setAnimation("power_permission/data.json");
        binding.animation.playAnimation();
        // Both buttons dismiss before calling their callback with the dialog.
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onPermissionPositiveClick(dialog, onPositive, view);
            }
        });
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onPermissionNegativeClick(dialog, onNegative, view);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Every argument is required. Texts are placed after show(), since the views exist from
     * binding.
     */
    public static void showConfirmDialog(Context context, String tittle, String desc, String yBtn, String nBtn, final Function0 action) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(tittle, "tittle");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(yBtn, "yBtn");
        Intrinsics.checkNotNullParameter(nBtn, "nBtn");
        Intrinsics.checkNotNullParameter(action, "action");
        CardTextVariantBinding binding = CardTextVariantBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(binding.getRoot());
        dialog.show();
        // Fields are filled out of name order: value holds the title, subtitle the description,
        // label the yBtn text and title the nBtn text.
        binding.value.setText(tittle);
        binding.subtitle.setText(desc);
        binding.label.setText(yBtn);
        binding.title.setText(nBtn);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window sizedWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = sizedWindow != null ? sizedWindow.getAttributes() : null;
        if (attributes != null) {
            attributes.width = context.getResources().getDimensionPixelOffset(DimenIds.confirmDialogWidth);
        }
        Window resizedWindow = dialog.getWindow();
        if (resizedWindow != null) {
            resizedWindow.setAttributes(attributes);
        }
        // Tapping the view that shows nBtn dismisses and runs action, while the view showing yBtn
        // only dismisses.
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onConfirmDialogOk(dialog, action, view);
            }
        });
        binding.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onConfirmDialogCancel(dialog, view);
            }
        });
    }

    /**
     * Before leaving a feature screen, shows a centered exit prompt when the interstitial flag is
     * set; with flag 0 it returns to the main screen at once.
     */
    public static void showLeaveConfirmDialog(Activity activity, String function, int processCount, final Function0 okAction) {
        CharSequence message;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(function, "function");
        Intrinsics.checkNotNullParameter(okAction, "okAction");
        String backIntAdFlag = PreferenceStore.getDefault().getString("isShowBackIntAd", "0");
        Intrinsics.checkNotNullExpressionValue(backIntAdFlag, "getString(...)");
        // Only 0 skips the dialog; any other number shows it, and a non-numeric value makes
        // parseInt throw.
        if (Integer.parseInt(backIntAdFlag) == 0) {
            returnToMain(activity);
            return;
        }
        // Names must match exactly. An unknown name gets an empty message but still a title of
        // "Exit <name>?".
        switch (function) {
            case "Battery Info":
                message = "Exit Battery Information? You may miss important battery status information.";
                break;
            case "Large File Cleaner":
                message = "Exit Big File Cleaner? Unremoved big files may be taking up space.";
                break;
            case "Junk Cleaner":
                message = "Exit Junk Cleaner? Unremoved junk files may be taking up space.";
                break;
            case "App Process":
                // For processCount 12 this reads "12 background processes are still running...".
                message = processCount + " background processes are still running. Are you sure you want to leave?";
                break;
            case "Screenshot Cleaner":
                message = "Exit Screenshot Cleaner? Unremoved screenshots may be taking up space.";
                break;
            case "Similar Photos":
                message = "Exit Duplicate Photo Cleaner? Unremoved duplicate photos may be taking up space.";
                break;
            case "App Manager":
                message = "Exit App Manager? Miss opportunity to manage unused apps and free up space.";
                break;
            case "WhatsAPP Cleaner":
                message = "Exit WhatsApp Cleaner? Remaining WhatsApp junk files may be taking up space.";
                break;
            default:
                message = "";
                break;
        }
        SpannableString spannableString = new SpannableString(message);
        // Colors the count red. For 12 the span is characters 0 to 2.
        if (Intrinsics.areEqual(function, "App Process")) {
            // The count is the first thing in the message, so indexOf returns 0.
            int spanStart = StringsKt.indexOf(message, String.valueOf(processCount), 0, false);
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), spanStart, String.valueOf(processCount).length() + spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Mask 4 keeps the layout resource and drops the view argument; the dialog cannot be
        // cancelled by back.
        final CenterDialog centerDialog = new CenterDialog(activity, Integer.valueOf(LayoutIds.exitFunctionDialog), null, 4, null);
        ((ImageView) centerDialog.findViewById(ResourceIds.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onCenterDialogClose(centerDialog, view);
            }
        });
        ((TextView) centerDialog.findViewById(ResourceIds.titleText)).setText("Exit " + function + "?");
        // The spannable is used only for "App Process"; other functions get the plain string.
        TextView messageView = (TextView) centerDialog.findViewById(ResourceIds.messageText);
        messageView.setText(Intrinsics.areEqual(function, "App Process") ? spannableString : message);
        ((TextView) centerDialog.findViewById(ResourceIds.cancelText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onCenterDialogDismiss(centerDialog, view);
            }
        });
        ((TextView) centerDialog.findViewById(ResourceIds.okText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onExitOkClick(okAction, centerDialog, view);
            }
        });
        // Shown before the ad container is set up; the container already exists because the
        // constructor set the layout.
        centerDialog.show();
        // A missing "naAdS" key defaults to "1", so the banner shows unless the setting stores
        // another number.
        String nativeAdFlag = PreferenceStore.getDefault().getString("naAdS", "1");
        Intrinsics.checkNotNullExpressionValue(nativeAdFlag, "getString(...)");
        int nativeAdSetting = Integer.parseInt(nativeAdFlag);
        View adView = centerDialog.findViewById(ResourceIds.adContainer);
        Intrinsics.checkNotNullExpressionValue(adView, "findViewById(...)");
        FrameLayout adFrame = (FrameLayout) adView;
        if (nativeAdSetting == 1) {
            // When hidden, the container takes no space.
            adFrame.setVisibility(View.VISIBLE);
            // The banner is loaded into adFrame; 0 and mask 4 go to AdManager's default-argument
            // helper.
            AdManager.showBanner$default(AdManager.INSTANCE, activity, adFrame, 0, 4, null);
        } else {
            adFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Starts MainActivity only when the current activity is not one and ActivityStack holds none,
     * then finishes the current activity in every case, including when it is MainActivity.
     */
    public static void returnToMain(Activity activity) {
        if (!(activity instanceof MainActivity) && !ActivityStack.getInstance().hasActivity(MainActivity.class)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }

    /**
     * Warns about high RAM use; only confirm calls action, passing the interstitial flag state.
     */
    public static void showRamWarningDialog(Context context, int percent, final Function1 action) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");
        RamWarningDialogBinding binding = RamWarningDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(binding.getRoot());
        dialog.show();
        String message = "RAM accounts for more than " + percent + "%.\nAre you sure want to leave?";
        SpannableString spannableString = new SpannableString(message);
        // For percent 85 the message begins "RAM accounts for more than 85%", "85%" starts at
        // index 27 and the red span covers 27 to 30.
        int spanStart = StringsKt.indexOf(message, percent + "%", 0, false);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), spanStart, (percent + "%").length() + spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageText.setText(spannableString);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window sizedWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = sizedWindow != null ? sizedWindow.getAttributes() : null;
        if (attributes != null) {
            attributes.width = context.getResources().getDimensionPixelOffset(DimenIds.ramDialogWidth);
        }
        Window resizedWindow = dialog.getWindow();
        if (resizedWindow != null) {
            resizedWindow.setAttributes(attributes);
        }
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onRamWarningConfirm(dialog, action, view);
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onRamWarningCancel(dialog, view);
            }
        });
    }

    /**
     * Asks before deleting photos; deleteAction runs only on confirm, with no ad step.
     */
    public static void showDeletePhotoDialog(Context context, final Function0 deleteAction) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(deleteAction, "deleteAction");
        DeletePhotoDialogBinding binding = DeletePhotoDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(binding.getRoot());
        dialog.show();
        SpannableString spannableString = new SpannableString("The selected photo(s) will be deleted permanently.");
        // "deleted permanently" is 19 characters, which matches the fixed span end of spanStart +
        // 19.
        int spanStart = StringsKt.indexOf("The selected photo(s) will be deleted permanently.", "deleted permanently", 0, false);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), spanStart, spanStart + 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.messageText.setText(spannableString);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            // Shares the file-info width resource; height is left at the window's default.
            attributes.width = context.getResources().getDimensionPixelOffset(DimenIds.fileDialogWidth);
        }
        Window resizedWindow = dialog.getWindow();
        if (resizedWindow != null) {
            resizedWindow.setAttributes(attributes);
        }
        Window backgroundWindow = dialog.getWindow();
        if (backgroundWindow != null) {
            backgroundWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Confirm cancels the dialog and then runs deleteAction; cancel only closes it.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onDeletePhotoConfirm(dialog, deleteAction, view);
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogHelper.onDeletePhotoCancel(dialog, view);
            }
        });
    }
}
