/*
 * Shows the search suggestions card only when the observed list has items, and refills the
 * fragment's existing StringListAdapter in place instead of creating a new one.
 */
package app.ui.files;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.adapter.StringListAdapter;
import app.binding.HomeScreenBindingBase;
import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import java.util.List;
import java.util.Objects;

public final class HomeSearchObserver implements Observer {
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        boolean isEmpty = false;
        // Null and empty both hide the card and leave the adapter's old items untouched, so they
        // reappear if the card is shown again before a refill.
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        }
        if (isEmpty) {
            CardView cardView = ((HomeScreenBindingBase) homeFragment.getBinding()).layoutSearchBoxBottomItems;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.layoutSearchBoxBottomItems");
            cardView.setVisibility(View.GONE);
            return;
        }
        CardView cardView2 = ((HomeScreenBindingBase) homeFragment.getBinding()).layoutSearchBoxBottomItems;
        Intrinsics.checkNotNullExpressionValue(cardView2, "binding.layoutSearchBoxBottomItems");
        cardView2.setVisibility(View.VISIBLE);
        StringListAdapter stringListAdapter = homeFragment.suggestionsAdapter;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Throws NullPointerException if the fragment has no suggestions adapter yet.
        Objects.requireNonNull(stringListAdapter);
        // Clearing and then adding replaces the contents: three old items and two new ones leave
        // exactly the two. notifyDataSetChanged then redraws every row.
        stringListAdapter.items.clear();
        stringListAdapter.items.addAll(list);
        stringListAdapter.notifyDataSetChanged();
    }

    public HomeSearchObserver(Object obj) {
        this.target = obj;
    }
}
