package app.browser.listeners;

import android.content.Context;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

import app.binding.HomeScreenBindingBase;
import app.binding.SearchResultsBinding;
import settings.AppSettings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


/**
 * Applies the fetched remote config: stores the quick-access default and reloads the home page's
 * tiles. (Its other merged callbacks were DataTransport and Remote Config internals, which no
 * served package holds.)
 */
public final class TaskResultHandler implements OnCompleteListener<Boolean> {
    public final Object owner;
    public final Object payload;

    @Override
    public final void onComplete(Task<Boolean> task) {
        NewBrowserActivity newBrowserActivity = (NewBrowserActivity) this.owner;
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.payload;
        Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
        Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed fetch leaves both the stored default and the home screen untouched.
        if (task.isSuccessful()) {
            Context applicationContext = newBrowserActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            String val = remoteConfig.getString("panda_quick_access");
            AppSettings.putString(applicationContext, "quickaccessDefault", val);
            // The home page, when it shows; without one the reload is skipped.
            HomeFragment homeFragment = newBrowserActivity.getHomeFragment();
            // Only a fragment with a live view is updated.
            if (homeFragment != null && homeFragment.getView() != null) {
                SearchResultsBinding toolbar = ((HomeScreenBindingBase) homeFragment.getBinding()).toolbar;
                if (toolbar != null) {
                    View resultsList = toolbar.resultsList;
                    if (resultsList != null) {
                        // The results list is hidden before quick access is reloaded.
                        resultsList.setVisibility(View.GONE);
                    }
                }
                homeFragment.loadQuickAccess();
            }
        }
    }

    public TaskResultHandler(Object obj, Object obj2) {
        this.owner = obj;
        this.payload = obj2;
    }
}
