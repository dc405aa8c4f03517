/*
 * Passes a BrowserWebView's page events on to the rest of the browser. Progress updates feed the
 * shared progress observer, the album thumbnail and the tab's stored entity, and each one ends
 * with a session refresh. Camera, microphone and location requests are answered from per-profile
 * preferences, with dialogs that ask for any missing Android permission. Pop-up windows become
 * child BrowserWebViews, and fullscreen views and file choosers go to the browser controller.
 * Settings, the entity and the observers are read from the view given at construction, not from
 * the callback's argument.
 */
package app.browser.clients;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvetec.browser.data.model.tabs.TabsEntity;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import album.AlbumThumbnailUpdater;
import alerts.DialogBuilder;
import app.browser.listeners.PermissionDialogListener;
import app.dialogs.CameraPermissionListener;
import app.dialogs.ExternalLinkOpener;
import app.dialogs.RecordAudioPermissionListener;
import app.dialogs.WindowUtils;
import android.preference.PreferenceManager;
import settings.AppSettings;
import webview.BrowserWebView;

public final class BrowserChromeClient extends WebChromeClient {
    public static final int DEFAULT_STATE = 0;

    public final int captureHeight;
    public final int captureWidth;

    /**
     * Passed on to every BrowserWebView that onCreateWindow opens.
     */
    public TabListener tabListener;
    public final BrowserWebView webView;

    public BrowserChromeClient(BrowserWebView webView, TabListener tabListener) {
        Context context = webView.getContext();
        Intrinsics.checkNotNullParameter(context, "<this>");
        float density = context.getResources().getDisplayMetrics().density;
        this.webView = webView;
        // Thumbnail size: 336dp wide, 392dp high
        this.captureHeight = (int) ((392.0f * density) + 0.5f);
        // Rounded to the nearest pixel: at density 2 the height is 392*2+0.5 = 784.5, truncated to
        // 784, and the width 672.5 becomes 672.
        this.captureWidth = (int) ((density * 336.0f) + 0.5f);
        this.tabListener = tabListener;
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect; flag 0 is Base64.DEFAULT, which wraps
     * the output into lines.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
    }

    /**
     * Draws the visible part of the page, shrunk to the thumbnail width, into a new captureWidth
     * by captureHeight bitmap. Returns null for an unmeasured view or when drawing throws.
     */
    public final Bitmap captureView(WebView webView) {
        try {
            int measuredWidth = webView.getMeasuredWidth();
            // The on-screen height the thumbnail box would cover; it serves only as a check. With
            // a 672 by 784 box and a width of 1080 it is 1080/672*784 = 1260.
            int scaledHeight = (int) ((((float) measuredWidth / this.captureWidth) * this.captureHeight) + 0.5f);
            if (measuredWidth <= 0 || scaledHeight <= 0) {
                return null;
            }
            float f = this.captureWidth / (float) measuredWidth;
            // Scroll offsets are scaled like the content, so a scrollY of 500 at f = 672/1080 ≈
            // 0.622 becomes 311.
            int scrollY = (int) ((webView.getScrollY() * f) + 0.5f);
            int scrollX = (int) ((webView.getScrollX() * f) + 0.5f);
            Bitmap bitmap = Bitmap.createBitmap(this.captureWidth, this.captureHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // The order matters: the translation moves the scaled scroll position to the origin,
            // the clip keeps one thumbnail at that spot, and the scale applied last shrinks the
            // whole drawing by f.
            canvas.translate(-scrollX, -scrollY);
            canvas.clipRect(scrollX, scrollY, this.captureWidth + scrollX, scrollY + this.captureHeight);
            canvas.scale(f, f, 0.0f, 0.0f);
            webView.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        Context context = webView.getContext();
        BrowserWebView browserWebView = new BrowserWebView(context, this.tabListener);
        webView.addView(browserWebView);
        ((WebView.WebViewTransport) message.obj).setWebView(browserWebView);
        message.sendToTarget();
        // The pop-up never loads pages itself. Each navigation goes to handleUrl and to
        // ExternalLinkOpener, and returning true cancels the pop-up's own load.
        browserWebView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                browserWebView.handleUrl(request.getUrl().toString());
                ExternalLinkOpener.open(context, request.getUrl());
                return true;
            }
        });
        return true;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        Activity activity = (Activity) this.webView.getContext();
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setIcon(2131231199);
            builder.setTitle(2131953130);
            builder.setMessage(2131951846);
            builder.setPositiveListener(new PermissionDialogListener(activity, 2));
            builder.setNegativeListener(DialogCancelClickListener.INSTANCE);
            Dialog dialog = builder.create();
            dialog.show();
            WindowUtils.styleDialog(activity, dialog);
        }
        // The tab profile's Location site setting decides, as its camera and microphone settings do.
        callback.invoke(origin, SiteSettingChips.isOn(this.webView, "_location"), false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public final void onHideCustomView() {
        BrowserWebView.getBrowserController().hideCustomView();
        super.onHideCustomView();
    }

    /**
     * A camera or microphone resource is granted only when the key made of the tab profile and
     * _camera or _microphone is true in preferences, and the Android permission dialog is added if
     * the app lacks that permission. Protected media gets its own dialog, and other resources are
     * ignored.
     */
    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.webView.getContext());
        List<String> granted = new ArrayList<>();
        Activity activity = (Activity) this.webView.getContext();
        for (String resource : permissionRequest.getResources()) {
            if ("android.webkit.resource.VIDEO_CAPTURE".equals(resource)) {
                if (preferences.getBoolean(this.webView.getProfile() + "_camera", false)) {
                    granted.add(resource);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    if (activity.checkSelfPermission("android.permission.CAMERA") != 0) {
                        DialogBuilder builder = new DialogBuilder(activity);
                        builder.setIcon(2131231199);
                        builder.setTitle(2131953116);
                        builder.setMessage(2131951846);
                        builder.setPositiveListener(new CameraPermissionListener(activity));
                        builder.setNegativeListener(DialogCancelClickListener.INSTANCE);
                        Dialog dialog = builder.create();
                        dialog.show();
                        WindowUtils.styleDialog(activity, dialog);
                    }
                }
                // Runs for every camera request, granted or not: autoplay without a user gesture
                // is enabled and the media settings are applied again.
                if (this.webView.getSettings().getMediaPlaybackRequiresUserGesture()) {
                    this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                }
                this.webView.applyMediaSettings();
            } else if ("android.webkit.resource.AUDIO_CAPTURE".equals(resource)) {
                if (preferences.getBoolean(this.webView.getProfile() + "_microphone", false)) {
                    granted.add(resource);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    if (activity.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                        DialogBuilder builder = new DialogBuilder(activity);
                        builder.setIcon(2131231199);
                        builder.setTitle(2131953132);
                        builder.setMessage(2131951846);
                        builder.setPositiveListener(new RecordAudioPermissionListener(activity));
                        builder.setNegativeListener(DialogCancelClickListener.INSTANCE);
                        Dialog dialog = builder.create();
                        dialog.show();
                        WindowUtils.styleDialog(activity, dialog);
                    }
                }
            } else if ("android.webkit.resource.PROTECTED_MEDIA_ID".equals(resource)) {
                DialogBuilder builder = new DialogBuilder(this.webView.getContext());
                builder.setIcon(2131231199);
                builder.setTitle(2131951849);
                builder.setMessage(2131952267);
                builder.setPositiveListener(new ProtectedMediaDialogListener(permissionRequest));
                // The dialog's two listeners answer the protected-media part of the request, not
                // the granted list below.
                builder.setNegativeListener(new PermissionDialogListener(permissionRequest, 1));
                Dialog dialog = builder.create();
                dialog.show();
                WindowUtils.styleDialog(this.webView.getContext(), dialog);
            }
        }
        // When nothing was granted, this method itself neither grants nor denies the request.
        if (!granted.isEmpty()) {
            permissionRequest.grant(granted.toArray(new String[0]));
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        BrowserWebView browserWebView = this.webView;
        synchronized (browserWebView) {
            // Background tabs report nothing. A foreground tab reports raw progress until its load
            // is marked finished, and 101 after that.
            if (browserWebView.isForeground && !browserWebView.isLoadFinished) {
                BrowserWebView.progressObserver.setProgress(progress);
            } else if (browserWebView.isForeground) {
                // Values above 100 mark the load as finished
                BrowserWebView.progressObserver.setProgress(101);
            }
        }
        String url = webView.getUrl();
        synchronized (browserWebView) {
            AlbumThumbnailUpdater.update(browserWebView.albumContext, browserWebView.getAlbumView(), url, 2131362197, 2131231215);
        }
        TabsEntity entity = this.webView.getEntity();
        String title = webView.getTitle();
        // Throws NullPointerException while WebView has no title, before the entity is changed.
        Objects.requireNonNull(title);
        // An empty title falls back to the URL, both as the tab name and for the title observer;
        // otherwise this branch matches the titled one below.
        if (title.isEmpty()) {
            entity.setName(webView.getUrl());
            entity.setPath(webView.getUrl());
            // Posts UrlUpdateTask for this entity on the page view, to run 100 ms later.
            webView.postDelayed(new UrlUpdateTask(this, webView, entity, 0), 100);
            // Only an entity with no private flag yet takes the isTabPrivateMode preference, which
            // defaults to false.
            if (entity.isPrivate() == null) {
                Context context = this.webView.getContext();
                Intrinsics.checkNotNullParameter(context, "context");
                // AppSettings.preferences is a shared cache, filled from the default preferences
                // on first use.
                if (AppSettings.preferences == null) {
                    AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(context);
                }
                SharedPreferences sharedPreferences = AppSettings.preferences;
                entity.setPrivate(sharedPreferences == null ? null : Boolean.valueOf(sharedPreferences.getBoolean("isTabPrivateMode", false)));
            }
            this.webView.setEntity(entity);
            String currentUrl = webView.getUrl();
            synchronized (browserWebView) {
                browserWebView.titleObserver.onTitleChanged(currentUrl);
            }
            SessionHelper.refresh();
            return;
        }
        entity.setName(webView.getTitle());
        entity.setPath(webView.getUrl());
        webView.postDelayed(new UrlUpdateTask(this, webView, entity, 0), 100);
        if (entity.isPrivate() == null) {
            Context context = this.webView.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            if (AppSettings.preferences == null) {
                AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(context);
            }
            SharedPreferences sharedPreferences = AppSettings.preferences;
            entity.setPrivate(sharedPreferences == null ? null : Boolean.valueOf(sharedPreferences.getBoolean("isTabPrivateMode", false)));
        }
        this.webView.setEntity(entity);
        String currentTitle = webView.getTitle();
        synchronized (browserWebView) {
            browserWebView.titleObserver.onTitleChanged(currentTitle);
        }
        SessionHelper.refresh();
    }

    @Override
    public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
        this.webView.setFavicon(bitmap);
        super.onReceivedIcon(webView, bitmap);
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        BrowserWebView.getBrowserController().showCustomView(view, customViewCallback);
        super.onShowCustomView(view, customViewCallback);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true makes the controller the owner of valueCallback, which must later be
        // called with the chosen files or null.
        BrowserWebView.getBrowserController().showFileChooser(valueCallback);
        return true;
    }
}
