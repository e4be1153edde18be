/*
 * Wraps a no-argument callback as a Kotlin Function0, so invoke runs the wrapped action and
 * returns Unit.
 */
package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdDismissAction extends Lambda implements Function0 {
    public final Function0 action;

    public AdDismissAction(Function0 action) {
        super(0);
        this.action = action;
    }

    public final void runAction() {
        this.action.invoke();
    }

    @Override
    public Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }
}
