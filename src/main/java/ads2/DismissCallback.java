/*
 * Adapts an optional continuation to a Kotlin Function0 that runs it only when present and returns
 * Unit; LoadingDialogCallback wraps the caller's continuation in it for the retry showOrLoad.
 */
package ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda implements Function0 {
    private final Function0 callback;

    public DismissCallback(Function0 actionCallback) {
        super(0);
        this.callback = actionCallback;
    }

    public final void runCallback() {
        Function0 actionCallback = this.callback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    @Override
    public Object invoke() {
        runCallback();
        return Unit.INSTANCE;
    }
}
