// Left out of the build: the parts of CallbackDispatcher.java that it no longer holds (the inlined PhotoEditor addText body, which photoeditor 3.0.2 keeps internal (the code calls addText), and the Crashlytics analytics-connector and ExoPlayer 2 listener roles, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 3-9 of the first commit's CallbackDispatcher.java
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import callback.FileResultCallback;

// ---- lines 12-12 of the first commit's CallbackDispatcher.java
import com.example.fileexplorer.R;

// ---- lines 15-20 of the first commit's CallbackDispatcher.java
import editor.MultiTouchListener;
import editor.PhotoEditor;
import editor.TextEditorDialog;
import editor.TextGestureListener;
import editor.TextStyleBuilder;
import editor.ViewType;

// ---- lines 22-23 of the first commit's CallbackDispatcher.java
import fragment.FileListFragment;
import fragment.ListUpdateRunnable;

// ---- lines 25-27 of the first commit's CallbackDispatcher.java
import ia.j2;

import java.util.ArrayList;

// ---- lines 29-30 of the first commit's CallbackDispatcher.java
import java.util.Objects;
import java.util.concurrent.TimeUnit;

// ---- lines 33-33 of the first commit's CallbackDispatcher.java
 * One object serves four callback interfaces. The runtime type of owner must match the method

// ---- lines 36-37 of the first commit's CallbackDispatcher.java
public final class CallbackDispatcher implements TextEditorDialog.TextEditor, FileResultCallback,
        com.google.android.exoplayer2.c_2.b_2, df.a_2.a_3 {

// ---- lines 50-50 of the first commit's CallbackDispatcher.java
        fragment.k0().runOnUiThread(new ListUpdateRunnable(fragment, list, 0));

// ---- lines 64-80 of the first commit's CallbackDispatcher.java
            styleBuilder.values.put(TextStyleBuilder.TextStyle.SIZE, 30.0f);
            styleBuilder.values.put(TextStyleBuilder.TextStyle.COLOR, color);
            // Brush mode is switched off so touches move the new text instead of drawing.
            photoEditor.brushDrawingView.setBrushDrawingMode(false);
            ViewType viewType = ViewType.TEXT;
            View textRootView = photoEditor.inflateLayout(viewType);
            TextView textView = (TextView) textRootView.findViewById(R.id.tvPhotoEditorText);
            ImageView imageView = (ImageView) textRootView.findViewById(R.id.imgPhotoEditorClose);
            FrameLayout frameLayout = (FrameLayout) textRootView.findViewById(R.id.frmBorder);
            textView.setText(text);
            styleBuilder.applyStyle(textView);
            MultiTouchListener multiTouchListener = new MultiTouchListener(photoEditor.sourceView, photoEditor.touchConfig, photoEditor.editorListener);
            // The text gesture listener gets the border, close icon, text and root views of this
            // overlay.
            multiTouchListener.gestureListener = new TextGestureListener(photoEditor, frameLayout, imageView, textView, textRootView);
            textRootView.setOnTouchListener(multiTouchListener);
            photoEditor.addViewToParent(textRootView, viewType);

// ---- lines 83-100 of the first commit's CallbackDispatcher.java

    @Override
    public final void f(df.b_2 provider) {
        he.a_2 crashlyticsAnalytics = (he.a_2) this.owner;
        Objects.requireNonNull(crashlyticsAnalytics);
        je.e_2 logger = je.e_2.A;
        logger.c("AnalyticsConnector now available.");
        ce.a_2 analyticsConnector = (ce.a_2) provider.get();
        j2 eventLogger = new j2(analyticsConnector);
        he.b_2 analyticsListener = new he.b_2();
        // Registration tries the "clx" origin first. If that fails it tries "crash", and success
        // there also logs an upgrade warning.
        ce.a_2.a_3 handle = analyticsConnector.g("clx", analyticsListener);
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);

// ---- lines 102-134 of the first commit's CallbackDispatcher.java
            handle = analyticsConnector.g("crash", analyticsListener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.c("Registered Firebase Analytics listener.");
            ke.d_2 breadcrumbReceiver = new ke.d_2();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            ke.c_2 blockingLogger = new ke.c_2(eventLogger);
            // Handlers already queued in c are handed to the new receiver, and both fields on the
            // listener and the owner are set inside one lock on the owner. Code that synchronizes
            // on the same object sees either none or all of it.
            synchronized (crashlyticsAnalytics) {
                for (le.a_2 handler : (ArrayList<le.a_2>) crashlyticsAnalytics.c) {
                    breadcrumbReceiver.c(handler);
                }
                analyticsListener.b = breadcrumbReceiver;
                analyticsListener.a = blockingLogger;
                crashlyticsAnalytics.b = breadcrumbReceiver;
                crashlyticsAnalytics.a = blockingLogger;
            }
            return;
        }
        // A null handle after both attempts is reported as a listener that is already registered.
        logger.g("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final void c(com.google.android.exoplayer2.i.b_2 events) {
        events.r(((com.google.android.exoplayer2.e_2.b_2) this.owner).E);
    }
}
