package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import java.util.HashMap;
import java.util.Objects;

import app.admob.AdmobApiProvider;
import apimodel.AdsRequest;
import appupdate.AppUpdateState;
import appupdate.UpdateInfoListener;
import appupdate.UpdateResultListener;
import appupdate.UpdateType;
import assets.AssetResolver;
import callbacks.SdkEventListener;
import consent.ConsentListener;
import consent.ConsentResult;
import prefs.PreferenceProvider;
import rx.AsyncSingle;
import rx.TaskScheduler;
import rxdisposable.Disposable;
import rxerrors.ErrorUtils;
import rxinternal.DisposableReferences;
import rxmain.LooperScheduler;
import rxmain.MainThreadSchedulers;
import rxobservers.ConsumerObserver;
import rxops.DoOnSuccessSingle;
import rxops.ObserveOnObserver;
import rxops.SubscribeOnObserver;
import rxschedulers.BackgroundSchedulers;
import tasks.MainThreadExecutor;
import tasks.PendingTask;
import unnamed.SdkUtils;
import updates.UpdateManager;

/**
 * Refreshes the cached ad data when it is older than the allowed age and then
 * checks whether a soft or hard app update is required.
 */
public final class SdkInitializer implements ConsentListener {
    public final HashMap cache;
    public final Application application;
    public final LayoutInflater inflater;
    public final String packageName;
    public final int maxAgeSeconds;
    public final NativeAdFactory.InitCallback callback;
    public final Activity activity;
    public final int versionCode;
    public final View anyView;
    public final SdkEventListener listener;

    @Override
    public final void onConsentGathered(ConsentResult it) {
        NativeAdFactory factory = NativeAdFactory.INSTANCE;
        // These statics are set before the context check, so the cache is registered even when no
        // context is available.
        NativeAdFactory.sdkInitialized = true;
        AdCacheRegistry.cache = cache;
        Context context = application.getApplicationContext();
        if (context != null) {
            // Factory setup needs both the cache and an inflater. When either is null the refresh
            // below still runs.
            if (AdCacheRegistry.cache != null && inflater != null) {
                factory.setup(inflater, context);
            }
            try {
                // Preferences are created once and kept in a static for later calls.
                if (SdkUtils.preferences == null) {
                    SdkUtils.preferences = PreferenceProvider.defaultPreferences(context);
                }
                SharedPreferences sharedPreferences = SdkUtils.preferences;
                Long valueOf = null;
                if (sharedPreferences != null) {
                    valueOf = Long.valueOf(sharedPreferences.getLong("lastFetched", 0L));
                }
                com.bumptech.glide.manager.g_2.o(valueOf);
                // If no preferences exist, valueOf is null and unboxing it throws
                // NullPointerException. The outer catch swallows that, so no refresh happens.
                long millis = valueOf;

                // Age is whole seconds, truncated and strictly greater than the limit. With a
                // limit of 60, 60,999 ms does not refresh and 61,000 ms does. A missing
                // "lastFetched" reads as 0, which is always stale.
                if (((System.currentTimeMillis() - millis) / 1000) > maxAgeSeconds) {
                    AdsRequest request = new AdsRequest(packageName);
                    AsyncSingle adsSingle = AdmobApiProvider.with(context).fetchAds(request);
                    AdsResponseConsumer consumer = new AdsResponseConsumer(packageName, context, cache, callback);
                    DoOnSuccessSingle source = new DoOnSuccessSingle<>(adsSingle, consumer);
                    TaskScheduler ioScheduler = BackgroundSchedulers.IO;
                    Objects.requireNonNull(ioScheduler, "scheduler is null");
                    LooperScheduler mainScheduler = MainThreadSchedulers.MAIN;
                    Objects.requireNonNull(mainScheduler, "scheduler == null");
                    AdsResultHandler resultHandler = new AdsResultHandler(callback, 0);
                    ConsumerObserver observer = new ConsumerObserver<>(resultHandler);
                    // Subscribes on the background scheduler and delivers the result on the main thread.
                    try {
                        ObserveOnObserver observeOn = new ObserveOnObserver<>(observer, mainScheduler);
                        try {
                            SubscribeOnObserver subscribeOn = new SubscribeOnObserver<>(observeOn, source);
                            // The downstream observer gets its subscription before the work is
                            // queued on the IO scheduler. Cancelling can therefore reach the work
                            // even if it starts at once.
                            observeOn.onSubscribe(subscribeOn);
                            Disposable disposable = ioScheduler.scheduleDirect(subscribeOn);
                            // Storing the scheduled task's disposable in subscribeOn lets
                            // disposing the chain cancel the pending IO work.
                            DisposableReferences.replace(subscribeOn.task, disposable);
                        } catch (NullPointerException error) {
                            throw error;
                        } catch (Throwable error) {
                            ErrorUtils.throwIfFatal(error);
                            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                            wrapped.initCause(error);
                            throw wrapped;
                        }
                    } catch (NullPointerException error) {
                        throw error;
                    } catch (Throwable error) {
                        ErrorUtils.throwIfFatal(error);
                        NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(error);
                        throw wrapped;
                    }
                }
            } catch (Exception error) {
                // a failed ad refresh is ignored
            }
        }
        // This runs whether or not the context existed or the refresh succeeded.
        NativeAdFactory.listener = listener;
        UpdateResultListener updateManager = NativeAdFactory.updateResultListener;
        UpdateType updateType = UpdateType.NO_UPDATE;
        try {
            AppUpdateState.updateUrl = AssetResolver.getUpdateUrl(activity);
            AppUpdateState.updateMessage = AssetResolver.getUpdateMessage(activity);
            AppUpdateState.updateInfo = SdkUtils.createUpdateManager(activity);
            AppUpdateState.anchorView = anyView;
            // Both thresholds are parsed as floats and truncated. "7.9" becomes 7, and versionCode
            // 6 is below it. A value that does not parse throws NumberFormatException, which skips
            // the update result but not the callback.
            if (versionCode >= ((int) Float.parseFloat(AppUpdateState.updateUrl))) {
                Log.d("initializeSdk", "NO_UPDATE");
                updateManager.onResult(updateType);
            } else if (versionCode >= ((int) Float.parseFloat(AppUpdateState.updateMessage))) {
                Log.d("initializeSdk", "SOFT_UPDATE");
                // The static flag is cleared after the first request, so a soft update is asked
                // for at most once while it stays false. The hard path asks every time.
                if (AppUpdateState.updateEnabled) {
                    UpdateManager manager = AppUpdateState.updateInfo;
                    PendingTask task = manager == null ? null : manager.requestUpdateInfo();
                    Log.d("checkUpdate", "Checking for updates");
                    if (task != null) {
                        // 0 is passed on the soft path and 1 on the hard path.
                        task.addOnSuccessListener(MainThreadExecutor.INSTANCE, new UpdateInfoListener(0, activity));
                    }
                    AppUpdateState.updateEnabled = false;
                }
            } else if (versionCode < ((int) Float.parseFloat(AppUpdateState.updateMessage))) {
                Log.d("initializeSdk", "HARD_UPDATE");
                UpdateManager manager2 = AppUpdateState.updateInfo;
                PendingTask task2 = manager2 == null ? null : manager2.requestUpdateInfo();
                Log.d("checkUpdate", "Checking for updates");
                if (task2 != null) {
                    task2.addOnSuccessListener(MainThreadExecutor.INSTANCE, new UpdateInfoListener(1, activity));
                }
            } else {
                Log.d("initializeSdk", "NO_UPDATE");
                updateManager.onResult(updateType);
            }
        } catch (Exception error2) {
            error2.printStackTrace();
        }
        // Called last, after both stages, even when either one failed.
        NativeAdFactory.InitCallback callback2 = callback;
        if (callback2 != null) {
            callback2.onComplete();
        }
    }

    public SdkInitializer(HashMap cache, Application application, LayoutInflater inflater, String packageName, int maxAgeSeconds, NativeAdFactory.InitCallback callback, Activity activity, View anyView, SdkEventListener listener) {
        this.cache = cache;
        this.application = application;
        this.inflater = inflater;
        this.packageName = packageName;
        this.maxAgeSeconds = maxAgeSeconds;
        this.callback = callback;
        this.activity = activity;
        // The version compared against the thresholds is always 6. It does not come from the
        // caller.
        this.versionCode = 6;
        this.anyView = anyView;
        this.listener = listener;
    }
}
