package ads2;

import android.app.Activity;
import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Runs when a load started behind the loading dialog completes.
 */
public final class LoadingDialogCallback extends Lambda implements Function0 {
    private final Activity activity;

    private final Function0 callback;

    private final boolean isRetry;

    private final Ref.ObjectRef dialogRef;

    public LoadingDialogCallback(Ref.ObjectRef dialogRef, boolean isRetry, Activity activity, Function0 actionCallback) {
        super(0);
        this.dialogRef = dialogRef;
        this.isRetry = isRetry;
        this.activity = activity;
        this.callback = actionCallback;
    }

    public final void dismissAndContinue() {
        Dialog dialog = (Dialog) this.dialogRef.element;
        if (dialog != null) {
            dialog.dismiss();
        }
        // On a retry the caller has already continued, so no second show attempt is made. On a
        // first try it shows once more without loading again.
        if (!this.isRetry) {
            InterstitialManager.instance.showOrLoad(this.activity, true, false, new DismissCallback(this.callback));
        }
    }

    @Override
    public Object invoke() {
        dismissAndContinue();
        return Unit.INSTANCE;
    }
}
