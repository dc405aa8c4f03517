/*
 * Click handler whose action code selects one of two unrelated jobs. Code 0 toggles the bookmark
 * for the page shown in the activity's web view, and any other code opens the file menu for a
 * download entry. Target and payload are untyped and cast inside each case. The caller must
 * therefore pair code 0 with the activity and its card-menu binding, and every other code with the
 * downloads adapter and a download file record.
 */
package app.browser.listeners;

import android.graphics.PorterDuff;
import android.view.View;

import com.calvetec.browser.data.model.download.DownloadFileInfo;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.fragment.HomeViewModel;

import java.util.HashMap;

import analytics.Analytics;
import app.adapter.DownloadsAdapter;
import app.binding.CardMenuBinding;
import app.ui.files.DeleteBookmarkByUrlAction;
import app.ui.files.InsertBookmarkAction;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BookmarkClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast inside each case: the activity for code 0, the downloads adapter otherwise. A
     * mismatched pairing throws ClassCastException when the view is clicked.
     */
    public final Object target;
    public final Object payload;

    public BookmarkClickListener(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View it) {
        switch (action) {
            case 0: {
                NewBrowserActivity activity = (NewBrowserActivity) target;
                CardMenuBinding binding = (CardMenuBinding) payload;
                String title = activity.getWebView().getTitle();
                // Nothing changes unless the page has both a title and a URL. If either is null,
                // the bookmark flag and the icon are left untouched.
                if (title != null) {
                    String url = activity.getWebView().getUrl();
                    if (url != null) {
                        if (!activity.isBookmarked) {
                            HomeViewModel model = activity.getHomeViewModel();
                            // The insert runs in a coroutine on the IO dispatcher, scoped to the
                            // view model. The icon below therefore changes at once, before the
                            // database write has finished.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new InsertBookmarkAction(model, url, title).invoke(continuation));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("title", title);
                            map.put("url", url);
                            Analytics analytics = Analytics.INSTANCE;
                            analytics.logEvent("bookmark_saved", analytics.toBundle(map));
                            binding.iconOne.setColorFilter(activity.bookmarkedColor, PorterDuff.Mode.SRC_IN);
                            binding.iconOne.setBackgroundResource(2131230834);
                        } else {
                            HomeViewModel model = activity.getHomeViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new DeleteBookmarkByUrlAction(model, url).invoke(continuation));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("url", url);
                            Analytics analytics = Analytics.INSTANCE;
                            analytics.logEvent("bookmark_removed", analytics.toBundle(map));
                            binding.iconOne.setColorFilter(activity.defaultColor, PorterDuff.Mode.SRC_IN);
                            binding.iconOne.setBackgroundResource(0);
                        }
                        // The flag flips after either branch so it stays matched to the icon. It
                        // does not wait for the launched database work to complete.
                        activity.isBookmarked ^= true;
                    }
                }
                return;
            }
            default: {
                DownloadsAdapter adapter = (DownloadsAdapter) target;
                DownloadFileInfo data = (DownloadFileInfo) payload;
                DownloadsAdapter.showFileMenu(adapter, it, data);
                return;
            }
        }
    }
}
