// Left out of the build: the parts of MultiCallbackListener.java that it no longer holds (library internals merged into it (Firebase Messaging, datatransport, ExoPlayer 2, Firebase components), which no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 7-9 of the first commit's MultiCallbackListener.java
import common.FileSizeRequest;
import events.TransportKey;
import transport.UploadTask;

// ---- lines 14-15 of the first commit's MultiCallbackListener.java
 * Both fields change meaning with the caller. a() needs a MoreActivity and a FileSizeRequest,
 * while d() needs an UploadTask and a TransportKey.

// ---- lines 17-17 of the first commit's MultiCallbackListener.java
public final class MultiCallbackListener implements androidx.appcompat.widget.r0_2.a_2, callbacks.ListCallback, sync.SyncGuard.Section {

// ---- lines 22-22 of the first commit's MultiCallbackListener.java
    public final void a(List paletteList) {

// ---- lines 33-38 of the first commit's MultiCallbackListener.java

    @Override
    public final Object d() {
        UploadTask task = (UploadTask) this.owner;
        TransportKey key = (TransportKey) this.imageSize;
        return task.store.load(key);

// ---- lines 40-40 of the first commit's MultiCallbackListener.java
}
