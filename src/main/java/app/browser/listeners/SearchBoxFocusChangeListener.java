/*
 * Reacts to focus changes on a search box, with the kind code choosing the owner. For kind 0 the
 * owner is the browser activity. When its URL field gains focus, page loading stops, the raw URL
 * is placed in the field for editing, and a suggestion list filtered by typing is attached. When
 * the field loses focus, the title display is restored and the keyboard and suggestions are
 * hidden. Any other kind treats the owner as the home fragment and hides its search-box bottom
 * card while the box has focus.
 */
package app.browser.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.fragment.HomeFragment;

import java.util.List;

import app.binding.HomeScreenBindingBase;
import app.browser.database.SyncItem;
import app.browser.database.SyncRequestBuilder;
import app.dialogs.WindowUtils;
import suggestions.UrlSuggestionAdapter;

public final class SearchBoxFocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;
    /**
     * Holds the watcher added on the previous focus so it can be removed before a new one is
     * attached. Without this, each focus would stack another watcher on the URL field.
     */
    private FilterTextWatcher filterTextWatcher;

    public SearchBoxFocusChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                NewBrowserActivity activity = (NewBrowserActivity) owner;
                // This branch tests the URL field's own focus state, not the hasFocus argument.
                if (activity.urlView != null && activity.urlView.hasFocus()) {
                    if (activity.overlayView != null) {
                        activity.overlayView.setVisibility(View.INVISIBLE);
                    }
                    String url = activity.getWebView().getUrl();
                    activity.getWebView().stopLoading();
                    if (activity.urlView != null) {
                        // Restoring the stored key listener makes the field editable again. The
                        // blur branch sets it to null, which stops key input.
                        activity.urlView.setKeyListener(activity.urlKeyListener);
                    }
                    if (url == null || (url.length() == 0)) {
                        if (activity.urlView != null) {
                            activity.urlView.setText("");
                        }
                    } else {
                        if (activity.urlView != null) {
                            activity.urlView.setText(url);
                        }
                    }
                    SyncRequestBuilder syncRequestBuilder = new SyncRequestBuilder(activity);
                    // Suggestions are loaded once, from the stored search query. Typing afterwards
                    // only filters this list through the watcher.
                    List<SyncItem> data = syncRequestBuilder.load(activity.searchQuery);
                    UrlSuggestionAdapter adapter = new UrlSuggestionAdapter(activity, data);
                    activity.suggestionsList.setAdapter(adapter);
                    activity.suggestionsList.setTextFilterEnabled(true);
                    adapter.notifyDataSetChanged();
                    activity.suggestionsList.setOnItemClickListener(new ListItemClickListener(activity, data));
                    activity.suggestionsList.setOnItemLongClickListener(new SearchResultLongClickListener(activity));
                    if (filterTextWatcher != null) {
                        activity.urlView.removeTextChangedListener(filterTextWatcher);
                    }
                    filterTextWatcher = new FilterTextWatcher(adapter);
                    activity.urlView.addTextChangedListener(filterTextWatcher);
                    if (activity.urlView != null) {
                        activity.urlView.setSelectAllOnFocus(true);
                    }
                    if (activity.urlView != null) {
                        activity.urlView.selectAll();
                    }
                } else {
                    // On losing focus, the field goes back to showing the page title, ellipsized
                    // at the end, and restoreTitle runs last.
                    if (activity.overlayView != null) {
                        activity.overlayView.setVisibility(View.VISIBLE);
                    }
                    WindowUtils.hideKeyboard(activity.urlView, activity);
                    if (activity.suggestionsList != null) {
                        activity.suggestionsList.setVisibility(View.GONE);
                    }
                    if (activity.defaultContent != null) {
                        activity.defaultContent.setVisibility(View.VISIBLE);
                    }
                    activity.omniBoxTab.setVisibility(View.VISIBLE);
                    if (activity.urlView != null) {
                        activity.urlView.setKeyListener(null);
                    }
                    if (activity.urlView != null) {
                        activity.urlView.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    if (activity.urlView != null) {
                        activity.urlView.setText(activity.getWebView().getTitle());
                    }
                    activity.restoreTitle();
                }
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) owner;
                // Unlike kind 0, this case does use hasFocus: the bottom card is hidden while the
                // box is focused and shown again afterwards.
                if (hasFocus) {
                    CardView bottomItems = ((HomeScreenBindingBase) fragment.getBinding()).layoutSearchBoxBottomItems;
                    bottomItems.setVisibility(View.GONE);
                } else {
                    CardView bottomItems = ((HomeScreenBindingBase) fragment.getBinding()).layoutSearchBoxBottomItems;
                    bottomItems.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
