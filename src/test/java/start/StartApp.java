package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (not a test): the stand-in server (each baseUrl.* setting not
 * given points at it), the Application, the manifest's content providers (as Android starts them,
 * e.g. androidx.startup's initializers), then the launcher activity of the manifest; then the
 * user's -Dsteps, each followed by the app's work until quiet; prints the visible screen's view
 * tree and, when -Dscreenshot=FILE is given, writes a PNG of it. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final java.util.List<ActivityController<? extends Activity>> stack = new java.util.ArrayList<>();
    private final java.util.List<ActivityController<? extends Activity>> finished = new java.util.ArrayList<>();
    private final java.util.Map<Class<?>, android.app.Service> services = new java.util.HashMap<>();
    private int startId;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        for (String name : new String[]{"app", "auth", "suggest", "admob"}) {
            if (System.getProperty("baseUrl." + name) == null) {
                System.setProperty("baseUrl." + name, server.baseUrl());
            }
        }
        System.out.println("Stand-in server: " + server.baseUrl());
        // Robolectric's storage volumes are empty; Environment.isExternalStorageManager() reads the first.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        // Its public folders (Download ...) lie in the storage root, as on a device.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        Context context = RuntimeEnvironment.getApplication();
        // A device's runtime sets up its native JNI constants at boot, on the main thread; Robolectric's
        // native graphics does so at first use, which aborts on a worker thread (Glide's decoder on a
        // file descriptor), so the start makes that first use here.
        try (java.io.FileInputStream devNull = new java.io.FileInputStream("/dev/null")) {
            android.graphics.BitmapFactory.decodeFileDescriptor(devNull.getFD());
        }
        // Storage access granted, as a user would in the settings (all-files access on API 30+).
        shadowOf(context.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // And the storage permissions' dialog answered Allow (the image editor's save checks WRITE).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // With the manifest's own ProviderInfo, so a FileProvider sees its grantUriPermissions.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // The device's media index (MediaStore), as its media scanner would keep it: the files on storage.
        Robolectric.setupContentProvider(MediaIndex.class, "media");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(launcher, launch).setup());
        settle();
        System.out.println("Application: " + context.getClass().getName());
        System.out.println("Screen: " + screenName());
        // {server} in a step stands for the stand-in server's address (its port is chosen at start).
        String steps = System.getProperty("steps", "").replace("{server}", server.baseUrl());
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                run(step.trim());
                settle();
                System.out.println("Step " + step.trim() + " -> " + screenName());
            }
        }
        server.stop();
        if (stack.isEmpty()) {
            System.out.println("Screen: none (the app was closed)");
            return;
        }
        Activity activity = current();
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        if (top(activity) != root) {
            System.out.println("Dialog:");
            print(top(activity), "");
        }
        String screenshot = System.getProperty("screenshot");
        if (screenshot != null && !screenshot.isEmpty()) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + screenshot);
        }
    }

    /** Stand-in for the media index: one row a file under the storage root (the picker and size queries' columns). */
    public static class MediaIndex extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_id", "_data", "title", "date_added", "mime_type", "_size", "bucket_id", "bucket_display_name", "duration"});
            java.util.ArrayDeque<java.io.File> todo = new java.util.ArrayDeque<>(java.util.List.of(android.os.Environment.getExternalStorageDirectory()));
            for (java.io.File dir = todo.poll(); dir != null; dir = todo.poll()) {
                for (java.io.File file : dir.listFiles() == null ? new java.io.File[0] : dir.listFiles()) {
                    if (file.isDirectory()) { todo.add(file); continue; }
                    String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName()));
                    // The audio, video and images tables hold only their kind; files holds all.
                    String kind = uri.getPathSegments().contains("images") ? "image/" : uri.getPathSegments().contains("audio") ? "audio/" : uri.getPathSegments().contains("video") ? "video/" : "";
                    if (!kind.isEmpty() && (type == null || !type.startsWith(kind))) continue;
                    cursor.addRow(new Object[]{cursor.getCount() + 1, file.getPath(), file.getName(), file.lastModified() / 1000, type, file.length(), dir.getPath().hashCode(), dir.getName(), 0});
                }
            }
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    private String screenName() {
        // An activity whose task moved back (moveTaskToBack) still runs, behind whatever the user opens next.
        return stack.isEmpty() ? "none" : current().getClass().getSimpleName() + (shadowOf(current()).isTaskMovedToBack() ? " (in the background)" : "");
    }

    /** One user step: click:ID, clicktext:TEXT, longclicktext:TEXT, text:ID=TEXT, enter:ID, back, wait:MS, idle, link:URI, share:TEXT, notification:TITLE or file:PATH=TEXT. */
    private void run(String step) throws Exception {
        int colon = step.indexOf(':');
        String kind = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        Activity activity = current();
        switch (kind) {
            case "click":
                find(activity, arg).performClick();
                break;
            case "clicktext":
                clickText(top(activity), arg, false);
                break;
            case "longclicktext":
                clickText(top(activity), arg, true);
                break;
            case "text": {
                // Typing goes to the field the user tapped, so it takes the focus first.
                TextView field = (TextView) find(activity, arg.substring(0, arg.indexOf('=')));
                field.requestFocus();
                field.setText(arg.substring(arg.indexOf('=') + 1));
                break;
            }
            case "enter": {
                TextView view = (TextView) find(activity, arg);
                int action = view.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                view.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                break;
            }
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                break;
            case "wait":
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            case "file": {
                // file:PATH=TEXT puts a file (its folders made) under the device's storage.
                java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), arg.substring(0, arg.indexOf('=')));
                file.getParentFile().mkdirs();
                java.nio.file.Files.write(file.toPath(), arg.substring(arg.indexOf('=') + 1).getBytes());
                tellMediaPlayer(file);
                        break;
            }
            case "image": {
                // image:PATH puts a small JPEG photo (one colour) there, as a camera would.
                java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), arg);
                file.getParentFile().mkdirs();
                android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
                photo.eraseColor(0xFF3F51B5);
                try (java.io.OutputStream out = new java.io.FileOutputStream(file)) { photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out); }
                break;
            }
            case "startsite": {
                // startsite:TITLE=URL puts a start site in the app's database: its Start table, which
                // the tab overview lists and nothing in the app's code fills.
                android.content.ContentValues row = new android.content.ContentValues();
                row.put("title", arg.substring(0, arg.indexOf('=')));
                row.put("url", arg.substring(arg.indexOf('=') + 1));
                row.put("fileName", "");
                row.put("Ordinal", "0");
                app.browser.database.SyncRequestBuilder.Companion.appDatabase(activity).getOpenHelper().getWritableDatabase()
                        .insert("Start", android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, row);
                break;
            }
            case "idle":
                break;
            case "longclicklink": {
                // A long press on a link to ARG on the page shown: Robolectric's WebView draws no
                // page, so the step tells it what lies under the finger, as the WebView reports it.
                android.webkit.WebView page = webView(activity.getWindow().getDecorView());
                if (page == null) {
                    throw new IllegalArgumentException("No page shown on " + activity.getClass().getSimpleName());
                }
                shadowOf(page).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, arg));
                // WebView's performLongClick goes to its engine, which Robolectric has not: the view's listener hears it.
                org.robolectric.shadow.api.Shadow.<org.robolectric.shadows.ShadowView>extract(page).getOnLongClickListener().onLongClick(page);
                break;
            }
            case "notification": {
                // notification:TITLE taps the shown notification of that title: its content intent is
                // sent. The app's threads (a download service's) post it when their work ends, so the
                // step waits for it, up to 30 s, as a user does.
                android.app.Notification tapped = null;
                for (int round = 0; round < 300 && (tapped == null || tapped.contentIntent == null); round++) {
                    if (round > 0) {
                        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                        follow();
                        Thread.sleep(100);
                    }
                    for (android.app.Notification posted : shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                        if (arg.contentEquals(posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE))) {
                            tapped = posted;
                        }
                    }
                }
                if (tapped == null || tapped.contentIntent == null) {
                    throw new IllegalArgumentException("No notification to tap: " + arg);
                }
                tapped.contentIntent.send();
                break;
            }
            case "link":
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)));
                break;
            case "share":
                // Another app shares text: the manifest's activity for a text/plain SEND starts.
                activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, arg));
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + step);
        }
    }

    /**
     * What a device's media decoder knows, told to Robolectric's MediaPlayer (which knows no media):
     * an audio or video file put on storage plays for its length from the file's header where it
     * has one (read with jaudiotagger), else three minutes.
     */
    private static void tellMediaPlayer(java.io.File file) {
        String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        if (type == null || !(type.startsWith("audio/") || type.startsWith("video/"))) {
            return;
        }
        int length = 180_000;
        try {
            length = (int) Math.round(org.jaudiotagger.audio.AudioFileIO.read(file).getAudioHeader().getPreciseTrackLength() * 1000);
        } catch (Exception e) {
            // No header it can read (a file: step writes text): the plain default.
        }
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(file.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(length, 0));
    }

    /** The shown WebView (the page), if any. */
    private static android.webkit.WebView webView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window on top: a popup window while one shows, the latest dialog while it shows, else the activity's. */
    private static View top(Activity activity) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = (List<?>) views.get(global.getMethod("getInstance").invoke(null));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = (View) roots.get(i);
                // The app's popups, not a text field's handles (Editor's).
                if (root.getClass().getName().startsWith("android.widget.PopupWindow") && root.isShown()
                        && !((ViewGroup) root).getChildAt(0).getClass().getName().startsWith("android.widget.Editor")) {
                    return root;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** The shown view with this id name, on the top window or else the activity's. */
    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            // Android's own ids, such as a dialog's button1 (its positive button).
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        View view = find(top(activity), id);
        if (view == null) {
            view = find(activity.getWindow().getDecorView(), id);
        }
        if (id == 0 || view == null) {
            throw new IllegalArgumentException("No view shown with id " + idName + " on " + activity.getClass().getSimpleName());
        }
        return view;
    }

    private static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps (or long-presses) a link (clickable span) with this text, or the list row or clickable
     * view holding a text view with it.
     */
    private static void clickText(View root, String text, boolean longPress) {
        // A popup menu while it shows: its item with this title.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                if (String.valueOf(popup.getMenu().getItem(i).getTitle()).contains(text)) {
                    // As a tap on the row: the item's own listener, else the popup's (items may share an id).
                    ((com.android.internal.view.menu.MenuBuilder) popup.getMenu()).performItemAction(popup.getMenu().getItem(i), 0);
                    popup.dismiss();
                    return;
                }
            }
        }
        View view = findText(root, text);
        if (view == null) {
            throw new IllegalArgumentException("No text shown: " + text);
        }
        CharSequence shown = ((TextView) view).getText();
        if (shown instanceof Spanned) {
            Spanned spanned = (Spanned) shown;
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().contains(text)) {
                    span.onClick(view);
                    return;
                }
            }
        }
        while (!(longPress ? view.isLongClickable() : view.hasOnClickListeners()) && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                if (longPress) {
                    list.getOnItemLongClickListener().onItemLongClick(list, view, position, list.getItemIdAtPosition(position));
                } else {
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                }
                return;
            }
            view = (View) view.getParent();
        }
        if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper (its clock advancing) and lets background threads work until they rest
     * and the screen stays the same for a while; activities the app starts are started as Android
     * would.
     */
    private void settle() throws Exception {
        String last = null;
        int same = 0;
        for (int round = 0; round < 600 && same < 15; round++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            for (ActivityController<? extends Activity> done : finished) {
                done.destroy();
            }
            finished.clear();
            follow();
            Thread.sleep(40);
            StringBuilder now = new StringBuilder(screenName());
            if (!stack.isEmpty()) {
                dump(current().getWindow().getDecorView(), now);
            }
            same = now.toString().equals(last) && !backgroundBusy() ? same + 1 : 0;
            last = now.toString();
        }
    }

    /** Whether a coroutine, OkHttp or Room/LiveData background thread is running (not parked). */
    private static boolean backgroundBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("DefaultDispatcher") || name.startsWith("OkHttp") || name.startsWith("arch_disk_io"))
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private void follow() throws Exception {
        // Services the app starts run as Android runs them: created once, then each start command.
        for (Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); intent != null;
             intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (intent.getComponent() == null) {
                continue;
            }
            Class<? extends android.app.Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
            if (!services.containsKey(type)) {
                services.put(type, Robolectric.buildService(type, intent).create().get());
            }
            services.get(type).onStartCommand(intent, 0, ++startId);
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (; intent != null; intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            ResolveInfo handler = intent.getComponent() != null ? null
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (handler != null && handler.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                intent.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
            }
            if (intent.getComponent() == null) {
                // A chooser is printed with the intent it offers and that intent's extras.
                Intent offered = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("Started outside the app: " + intent + (offered == null ? "" : " offering " + offered + " " + offered.getExtras()));
                continue;
            }
            // Google's sign-in screen needs Play services: the stand-in answers it with its account, as that screen would.
            if (intent.getComponent().getClassName().equals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity")) {
                System.out.println("Google sign-in answered by signin.StandInGoogleSignIn");
                shadowOf(current()).receiveResult(intent, Activity.RESULT_OK, signin.StandInGoogleSignIn.answer(intent));
                continue;
            }
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> previous = stack.get(stack.size() - 1);
                previous.pause().stop();
            }
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        }
        // Finished activities leave (destroyed on the next round); the one below comes back.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> done = stack.get(i);
            if (done.get().isFinishing()) {
                stack.remove(i);
                if (i == stack.size()) {
                    done.pause().stop();
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().start().resume();
                    }
                }
                finished.add(done);
            }
        }
    }

    private static void dump(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(view.getId()).append(view instanceof TextView ? ((TextView) view).getText() : "").append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
