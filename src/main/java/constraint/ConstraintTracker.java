/*
 * Keeps one state value shared by a set of constraint listeners, and starts tracking when the
 * first listener arrives and stops it when the last one leaves. Subclasses supply getInitialState,
 * startTracking and stopTracking. addListener, removeListener and setState all hold lock, so the
 * listener set and state change together. A new listener gets the current state at once on the
 * caller's thread. Later changes from setState reach the listeners registered at that moment
 * through the background executor.
 */
package constraint;

import android.content.Context;

import androidx.work.Logger;

import androidx.work.impl.constraints.ConstraintListener;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class ConstraintTracker {
  public static final String TAG;

  static {
    TAG = Logger.tagWithPrefix("ConstraintTracker");
  }

  public final Context appContext;
  public final TaskExecutor taskExecutor;
  /**
   * Guards both listeners and state; any access to either should hold it.
   */
  public final Object lock = new Object();
  /**
   * Being a set, a listener registered twice is kept once; the linked order is the order in which
   * the snapshot in setState notifies.
   */
  public final Set listeners = new LinkedHashSet();
  public Object state;

  public ConstraintTracker(Context context, TaskExecutor executor) {
    appContext = context.getApplicationContext();
    taskExecutor = executor;
  }

  public void addListener(ConstraintListener listener) {
    synchronized (lock) {
      // add returns false for a listener already present, so it gets no second initial callback.
      if (listeners.add(listener)) {
        // Only the first listener reads the initial state and starts tracking, so state is set
        // before startTracking runs.
        if (listeners.size() == 1) {
          state = getInitialState();
          Logger.get().debug(TAG, String.format("%s: initial state = %s", new Object[] { getClass().getSimpleName(), state }));
          startTracking();
        }
        listener.onConstraintChanged(state);
      }
      return;
    }
  }

  public abstract Object getInitialState();

  public abstract void startTracking();

  public abstract void stopTracking();

  public void removeListener(ConstraintListener listener) {
    synchronized (lock) {
      // Tracking stops only when this removal empties the set; removing an unknown listener
      // changes nothing.
      if (listeners.remove(listener) && listeners.isEmpty())
        stopTracking();
      return;
    }
  }

  public void setState(Object newState) {
    synchronized (lock) {
      // No task is posted when the new value is the same object or equal to the current one, e.g.
      // state "A" then setState("A"); a null current state with a non-null new value counts as a
      // change.
      if ((state != newState) && ((state == null) || (!state.equals(newState)))) {
        state = newState;
        // Listeners are notified from a snapshot, on the executor.
        ArrayList snapshot = new ArrayList(listeners);
        taskExecutor.getBackgroundExecutor().execute(new Runnable() {
          public void run() {
            Iterator iterator = snapshot.iterator();
            while (true) {
              if (!iterator.hasNext())
                return;
              ((ConstraintListener)iterator.next()).onConstraintChanged(state);
            }
          }
        });
      }
      return;
    }
  }
}
