package app.ui.files;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TrendingSearchAdapter;
import app.callbacks.ActivationContinuation;
import app.configdata.ConfigEntry;
import app.media.PlaybackEvent;
import app.remoteconfig.RemoteConfig;
import app.tasks.TaskContinuation;
import app.tasks.TaskResult;
import app.tasks.TaskResults;
import com.calvetec.browser.R;
import com.calvetec.browser.ui.fragment.HomeFragment;
import com.bumptech.glide.manager.g_2;

import java.util.List;

/**
 * One target serves three entry points, and each casts it to a different type. Construct it with
 * the type matching the interface it is registered as.
 */
public final class HomeLanguagesObserver implements Observer, com.google.android.exoplayer2.c_2.b_2, TaskContinuation {
    public final Object target;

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

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        List list = (List) obj;
        HomeFragment.Companion companion = HomeFragment.Companion;
        g_2.r(homeFragment, "this$0");
        RecyclerView recyclerView = (RecyclerView) homeFragment._$_findCachedViewById(R.id.rvLanguages);
        homeFragment.requireContext();
        // The layout manager is set before the null check, so it is reset on every emission, even
        // when no list arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(0));
        if (list != null) {
            // Each RecyclerView gets its own adapter over the same list. Both adapters are rebuilt
            // on every non-null emission rather than updated.
            homeFragment.adapter = new TrendingSearchAdapter(list, homeFragment);
            RecyclerView recyclerView1 = (RecyclerView) homeFragment._$_findCachedViewById(R.id.rvLanguages);
            TrendingSearchAdapter firstAdapter = homeFragment.adapter;
            if (firstAdapter == null) {
                g_2.X("adapter");
                throw null;
            }
            recyclerView1.setAdapter(firstAdapter);
            RecyclerView recyclerView2 = (RecyclerView) homeFragment._$_findCachedViewById(R.id.rvLanguagesReverse);
            homeFragment.requireContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(0));
            homeFragment.adapterNew = new TrendingSearchAdapter(list, homeFragment);
            RecyclerView recyclerView3 = (RecyclerView) homeFragment._$_findCachedViewById(R.id.rvLanguagesReverse);
            TrendingSearchAdapter trendingSearchAdapter = homeFragment.adapterNew;
            if (trendingSearchAdapter != null) {
                recyclerView3.setAdapter(trendingSearchAdapter);
            } else {
                g_2.X("adapterNew");
                throw null;
            }
        }
    }

    @Override // com.google.android.exoplayer2.c_2.b_2
    public final void c(com.google.android.exoplayer2.i.b_2 listener) {
        listener.v((PlaybackEvent) this.target);
    }

    public HomeLanguagesObserver(Object obj) {
        this.target = obj;
    }
}
