/*
 * On each trending-search update, it gives both rows, rvLanguages and rvLanguagesReverse, a
 * horizontal LinearLayoutManager. It also gives each row a new TrendingSearchAdapter over the same
 * list, stored in the fragment's adapter and adapterNew fields. The fragment must be attached,
 * since requireContext throws otherwise.
 */
package app.ui.files;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TrendingSearchAdapter;
import com.calvetec.browser.R;
import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Fills the home screen's two trending rows from the trending searches. (Its other merged entry
 * points were Firebase Remote Config and ExoPlayer 2 internals, which no served package holds.)
 */
public final class HomeLanguagesObserver implements Observer {
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        RecyclerView recyclerView = (RecyclerView) homeFragment._$_findCachedViewById(R.id.rvLanguages);
        homeFragment.requireContext();
        // Orientation 0 is horizontal, and false keeps normal item order. This first row gets its
        // layout manager even when the list is null.
        recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.requireContext(), 0, false));
        // A null update leaves existing adapters as they were and skips the second row entirely.
        if (list != null) {
            homeFragment.adapter = new TrendingSearchAdapter(list, homeFragment);
            RecyclerView recyclerView1 = (RecyclerView) homeFragment._$_findCachedViewById(R.id.rvLanguages);
            TrendingSearchAdapter firstAdapter = homeFragment.adapter;
            // Only guards the field read; the adapter was assigned just above, so this branch is
            // not taken here.
            if (firstAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            recyclerView1.setAdapter(firstAdapter);
            RecyclerView recyclerView2 = (RecyclerView) homeFragment._$_findCachedViewById(R.id.rvLanguagesReverse);
            homeFragment.requireContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(homeFragment.requireContext(), 0, false));
            // Each row gets its own adapter instance, though both read the same list object.
            homeFragment.adapterNew = new TrendingSearchAdapter(list, homeFragment);
            RecyclerView recyclerView3 = (RecyclerView) homeFragment._$_findCachedViewById(R.id.rvLanguagesReverse);
            TrendingSearchAdapter trendingSearchAdapter = homeFragment.adapterNew;
            if (trendingSearchAdapter != null) {
                recyclerView3.setAdapter(trendingSearchAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapterNew");
                throw null;
            }
        }
    }

    public HomeLanguagesObserver(Object obj) {
        this.target = obj;
    }
}
