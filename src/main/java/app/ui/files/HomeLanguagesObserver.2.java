// Left out of the build: the parts of HomeLanguagesObserver.java that it no longer holds (Firebase Remote Config's activation continuation and an ExoPlayer 2 listener event merged into it, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 8-14 of the first commit's HomeLanguagesObserver.java
import app.callbacks.ActivationContinuation;
import app.configdata.ConfigEntry;
import app.media.PlaybackEvent;
import app.remoteconfig.RemoteConfig;
import app.tasks.TaskContinuation;
import app.tasks.TaskResult;
import app.tasks.TaskResults;

// ---- lines 21-25 of the first commit's HomeLanguagesObserver.java
/**
 * One target serves three entry points, and each casts it to a different type. Construct it with
 * the type matching the interface it is registered as.
 */
public final class HomeLanguagesObserver implements Observer, com.google.android.exoplayer2.c_2.b_2, TaskContinuation {

// ---- lines 28-38 of the first commit's HomeLanguagesObserver.java
    @Override // app.tasks.TaskContinuation
    public final TaskResult then(Object obj) {
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        Void ignored = (Void) obj;
        // Both cache reads are started before waiting. Activation runs on the remote config
        // executor only after both have completed.
        TaskResult<ConfigEntry> first = remoteConfig.primaryCache.get();
        TaskResult<ConfigEntry> second = remoteConfig.secondaryCache.get();
        return TaskResults.whenAllComplete(first, second).continueWithTask(remoteConfig.executor, new ActivationContinuation(remoteConfig, first, second));
    }


// ---- lines 76-80 of the first commit's HomeLanguagesObserver.java
    @Override // com.google.android.exoplayer2.c_2.b_2
    public final void c(com.google.android.exoplayer2.i.b_2 listener) {
        listener.v((PlaybackEvent) this.target);
    }

