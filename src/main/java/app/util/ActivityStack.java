/*
 * Keeps one process-wide, lazily created stack of activities that callers push and remove
 * themselves, so other code can read the top entry or ask whether an instance of a given class is
 * open. getInstance has no locking, so two threads making the first call together could each
 * create an instance.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance;
    public Stack<Activity> stack = new Stack<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        stack.add(activity);
    }

    public Activity peek() {
        if (stack.empty()) {
            return null;
        } else {
            return stack.peek();
        }
    }

    /**
     * Only the exact runtime class matches, so a subclass of clazz does not count; a null class
     * gives false.
     */
    public boolean hasActivity(Class<?> clazz) {
        if (clazz == null) {
            return false;
        }
        for (Activity activity : stack) {
            if (clazz.equals(activity.getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first equal entry wherever it sits in the stack, not only the top one.
     */
    public void remove(Activity activity) {
        stack.remove(activity);
    }
}
