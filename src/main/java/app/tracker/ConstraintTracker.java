package app.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Base for trackers that hold one state value and notify registered listeners on the task
 * executor. The lock guards both listeners and state.
 */
public abstract class ConstraintTracker<T> {
  public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

  public final Context appContext;
  public final TaskExecutor taskExecutor;

  public final Object lock = new Object();
  public final LinkedHashSet listeners = new LinkedHashSet();
  public T state;

  /**
   * @param context      used to obtain the application context
   * @param taskExecutor used to notify listeners of state changes
   */
  public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
    // Keeps the application context rather than the one passed in, so a shorter-lived context is
    // not held.
    appContext = context.getApplicationContext();
    this.taskExecutor = taskExecutor;
  }

  /**
   * Returns the current value of the state being tracked by this object.
   */
  public abstract T getState();

  /**
   * Removes a listener and stops tracking once no listeners remain.
   */
  public final void removeListener(ConstraintListener<T> listener) {
    synchronized (lock) {
      // Stops only when this call actually removed the listener and emptied the set, so removing
      // an unknown listener never stops tracking again.
      if (listeners.remove(listener) && listeners.isEmpty()) {
        stopTracking();
      }
    }
  }

  // Stores a changed state and notifies a snapshot of the listeners on the task executor
  public final void setState(final T newState) {
    synchronized (lock) {
      // Identity check first, then equals. Null to null counts as no change, and null to non-null
      // counts as a change.
      if (state != newState && (state == null || !state.equals(newState))) {
        state = newState;
        // Snapshot taken under the lock, so listeners added or removed later do not affect this
        // notification.
        final List<ConstraintListener> currentListeners = new ArrayList<>(listeners);
        taskExecutor.getMainThreadExecutor().execute(new Runnable() {
          @Override
          public void run() {
            for (ConstraintListener<T> listener : currentListeners) {
              listener.onConstraintChanged(state);
            }
          }
        });
      }
    }
  }

  /**
   * Starts tracking the state.
   */
  public abstract void startTracking();

  /**
   * Stops tracking the state; called when the last listener is removed.
   */
  public abstract void stopTracking();
}
