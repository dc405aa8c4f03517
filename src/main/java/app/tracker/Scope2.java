package app.tracker;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.Map;

// The fields hold scope data, trackers or providers depending on the constructor used.
public final class Scope2 {
    /**
     * All four fields are typed Object because each constructor stores different kinds of values
     * in them.
     */
    public Object parent;

    public Object evaluator;
    public Object values;
    public Object constants;
    public static Scope2 instance;

    public Scope2(Object parent, Object evaluator, Object values, Object constants) {
        this.parent = parent;
        this.evaluator = evaluator;
        this.values = values;
        this.constants = constants;
    }

    /**
     * Lazily creates one shared instance. Later calls ignore their arguments and return the first
     * instance.
     */
    public static synchronized Scope2 getInstance(Context mContext, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Scope2(mContext, taskExecutor);
        }
        return instance;
    }

    /**
     * Builds the four constraint trackers from the application context. Such an instance is not usable for
     * scope lookups, which cast these fields to Map and Scope2.
     */
    public Scope2(Context c, TaskExecutor taskExecutor) {
        Context applicationContext = c.getApplicationContext();
        this.parent = new BatteryChargingTracker(applicationContext, taskExecutor);
        this.evaluator = new BatteryNotLowTracker(applicationContext, taskExecutor);
        this.values = new NetworkStateTracker(applicationContext, taskExecutor);
        this.constants = new StorageNotLowTracker(applicationContext, taskExecutor);
    }

    public final boolean has(String name) {
        if (((Map) values).containsKey(name)) return true;
        else if (parent != null) return ((Scope2) parent).has(name);
        else return false;
    }
}
