/*
 * A LiveData observer whose kind field picks one of two list handlers. For kind 0 it switches a
 * downloads screen between its empty state and its list, and builds a fresh DownloadsAdapter on
 * each non-empty update. For any other kind it marks the splash screen's languages as ready and
 * copies the supported languages into the activity's list. It then shows the language picker only
 * when the user is signed in. The target object is cast on every change, so it must match the kind
 * given to the constructor.
 */
package app.ui.files;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DownloadsAdapter;
import app.binding.HomeListBindingBase;
import com.calvetec.browser.data.model.languages.Language;
import com.calvetec.browser.ui.onboarding.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * kind 0 expects a DownloadFragment and a list of downloads. Any other value expects a
 * SplashActivity and a list of Language.
 */
public final class FragmentObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                DownloadFragment downloadsFragment = (DownloadFragment) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(downloadsFragment, "this$0");
                HomeListBindingBase homeListBindingBase = downloadsFragment.binding;
                boolean isEmpty = false;
                // Null and empty are treated alike: an update carrying an empty list shows the
                // empty-state layout instead of an empty RecyclerView.
                if (list == null || list.isEmpty()) {
                    isEmpty = true;
                }
                if (isEmpty) {
                    LinearLayout emptyLayout = homeListBindingBase.emptyState.rootView;
                    Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyState.lLEmptyState");
                    emptyLayout.setVisibility(View.VISIBLE);
                    View recyclerView = homeListBindingBase.listView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rvMain");
                    // GONE, so the hidden list takes no layout space.
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                View emptyView = homeListBindingBase.emptyState.rootView;
                Intrinsics.checkNotNullExpressionValue(emptyView, "emptyState.lLEmptyState");
                emptyView.setVisibility(View.GONE);
                RecyclerView recyclerView1 = homeListBindingBase.listView;
                Intrinsics.checkNotNullExpressionValue(recyclerView1, "rvMain");
                recyclerView1.setVisibility(View.VISIBLE);
                RecyclerView recyclerView2 = homeListBindingBase.listView;
                Context context = downloadsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                DownloadsAdapter.DownloadActionListener listener = downloadsFragment.getDownloadListener();
                // A new adapter is set on every non-empty update, so each change rebuilds the
                // whole list from the given items.
                recyclerView2.setAdapter(new DownloadsAdapter(context, list, listener));
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Set before filtering, even when the list is null, so a null update still counts
                // as the languages having arrived.
                splashActivity.languageReady = true;
                if (list2 != null) {
                    Iterator iterator = list2.iterator();
                    while (iterator.hasNext()) {
                        Language language = (Language) iterator.next();
                        // Only these nine names are kept, matched by exact case-sensitive
                        // equality. Entries are appended, so the activity's list also keeps
                        // anything added before this update.
                        if (Intrinsics.areEqual(language.getName(), "English") || Intrinsics.areEqual(language.getName(), "Bangla") || Intrinsics.areEqual(language.getName(), "Hindi") || Intrinsics.areEqual(language.getName(), "Kannada") || Intrinsics.areEqual(language.getName(), "Malay") || Intrinsics.areEqual(language.getName(), "Tamil") || Intrinsics.areEqual(language.getName(), "Telugu") || Intrinsics.areEqual(language.getName(), "Marathi") || Intrinsics.areEqual(language.getName(), "Gujarati")) {
                            splashActivity.languages.add(language);
                        }
                    }
                }
                // Without a signed-in user nothing is shown here; the languageReady flag alone
                // records that the list arrived.
                if (splashActivity.signedIn) {
                    splashActivity.showLanguages();
                    return;
                }
                return;
        }
    }

    public FragmentObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
