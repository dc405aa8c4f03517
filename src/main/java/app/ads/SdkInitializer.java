/*
 * Once consent is gathered, this runs the rest of the ad and update start-up in order. It marks
 * the SDK as initialized, publishes the cache, and sets up the factory. It then starts a
 * background refresh of app info when the last fetch is too old, and compares the version code
 * with two thresholds to choose no update, a soft update or a hard update. The completion callback
 * runs last, even if the refresh or the update check failed.
 */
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

import android.preference.PreferenceManager;

import app.admob.AdmobApiProvider;
import app.admob.model.AppInfoRequest;
import app.admob.model.AppInfoResponse;
import appupdate.AppUpdateState;
import appupdate.UpdateInfoListener;
import appupdate.UpdateResultListener;
import appupdate.UpdateType;
import assets.AssetResolver;
import callbacks.SdkEventListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import consent.ConsentListener;
import consent.ConsentResult;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import settings.AppSettings;

/**
 * Refreshes the cached ad data when it is older than the allowed age and then
 * checks whether a soft or hard app update is required.
 */
public final class SdkInitializer implements ConsentListener {
    public final HashMap cache;
    public final Application application;
    public final LayoutInflater inflater;
    public final String packageName;
    /**
     * Maximum age in seconds of the last fetch before a new one is requested.
     */
    public final int maxAgeSeconds;
    public final NativeAdFactory.InitCallback callback;
    public final Activity activity;
    /**
     * Compared with both update thresholds. The constructor sets it to 6.
     */
    public final int versionCode;
    public final View anyView;
    public final SdkEventListener listener;

    @Override
    public final void onConsentGathered(ConsentResult it) {
        NativeAdFactory factory = NativeAdFactory.INSTANCE;
        NativeAdFactory.sdkInitialized = true;
        // Assigned before the check below, so setup runs only when the cache passed in is
        // non-null.
        AdCache.holders = cache;
        Context context = application.getApplicationContext();
        if (context != null) {
            if (AdCache.holders != null && inflater != null) {
                factory.setup(inflater, context);
            }
            try {
                // Default preferences are created lazily and shared through AppSettings.
                if (AppSettings.preferences == null) {
                    AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(context);
                }
                SharedPreferences sharedPreferences = AppSettings.preferences;
                Long valueOf = null;
                if (sharedPreferences != null) {
                    valueOf = Long.valueOf(sharedPreferences.getLong("lastFetched", 0L));
                }
                // A null preferences object makes this throw, and the catch below skips the
                // refresh.
                kotlin.jvm.internal.Intrinsics.checkNotNull(valueOf);
                long millis = valueOf;

                // The elapsed time is in whole seconds. For example, with a maxAgeSeconds of 3600
                // and a last fetch two hours ago, 7200 > 3600 and a fetch starts. A missing
                // "lastFetched" reads as 0, so the elapsed time is huge and the first run always
                // fetches.
                if (((System.currentTimeMillis() - millis) / 1000) > maxAgeSeconds) {
                    AppInfoRequest request = new AppInfoRequest(packageName);
                    Single<AppInfoResponse> adsSingle = AdmobApiProvider.INSTANCE.create(context).fetchAppInfo(request);
                    AdsResponseConsumer consumer = new AdsResponseConsumer(packageName, context, cache, callback);
                    AdsResultHandler resultHandler = new AdsResultHandler(callback, 0);
                    // Subscribes on the background scheduler and delivers the result on the main thread.
                    adsSingle.doOnSuccess(consumer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultHandler);
                }
            } catch (Exception error) {
                // a failed ad refresh is ignored
            }
        }
        NativeAdFactory.listener = listener;
        UpdateResultListener updateManager = NativeAdFactory.updateResultListener;
        UpdateType updateType = UpdateType.NO_UPDATE;
        try {
            AppUpdateState.updateUrl = AssetResolver.getUpdateUrl(activity);
            AppUpdateState.updateMessage = AssetResolver.getUpdateMessage(activity);
            AppUpdateState.updateInfo = AppUpdateManagerFactory.create(activity);
            AppUpdateState.anchorView = anyView;
            // Both thresholds are strings parsed as floats and truncated to int. If either does
            // not parse, NumberFormatException is caught below and no update result is reported.
            // For example, with versionCode 6, an updateUrl of "7.0" gives 7 and an updateMessage
            // of "5" gives 5. Since 6 < 7 and 6 >= 5, this selects SOFT_UPDATE.
            if (versionCode >= ((int) Float.parseFloat(AppUpdateState.updateUrl))) {
                Log.d("initializeSdk", "NO_UPDATE");
                updateManager.onResult(updateType);
            } else if (versionCode >= ((int) Float.parseFloat(AppUpdateState.updateMessage))) {
                Log.d("initializeSdk", "SOFT_UPDATE");
                // The flag is cleared after the first soft check, so later consent callbacks skip
                // the soft-update prompt.
                if (AppUpdateState.updateEnabled) {
                    AppUpdateManager manager = AppUpdateState.updateInfo;
                    Task<AppUpdateInfo> task = manager == null ? null : manager.getAppUpdateInfo();
                    Log.d("checkUpdate", "Checking for updates");
                    if (task != null) {
                        // The listener is registered on the main thread executor. The mode
                        // argument is 0 here and 1 for the hard-update path.
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateInfoListener(0, activity));
                    }
                    AppUpdateState.updateEnabled = false;
                }
            } else if (versionCode < ((int) Float.parseFloat(AppUpdateState.updateMessage))) {
                Log.d("initializeSdk", "HARD_UPDATE");
                AppUpdateManager manager2 = AppUpdateState.updateInfo;
                Task<AppUpdateInfo> task2 = manager2 == null ? null : manager2.getAppUpdateInfo();
                Log.d("checkUpdate", "Checking for updates");
                if (task2 != null) {
                    task2.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateInfoListener(1, activity));
                }
            } else {
                Log.d("initializeSdk", "NO_UPDATE");
                updateManager.onResult(updateType);
            }
        } catch (Exception error2) {
            error2.printStackTrace();
        }
        // Runs whether or not the refresh or the update check succeeded, because both failures are
        // caught above.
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
        this.versionCode = 6;
        this.anyView = anyView;
        this.listener = listener;
    }
}
