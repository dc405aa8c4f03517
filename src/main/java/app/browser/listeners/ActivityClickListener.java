/*
 * Handles a click with one of three actions, picked by kind. Kind 0 opens a search-engine popup
 * under the browser activity's back icon. Kind 1 logs a voice-search event on the home screen and
 * starts voice search. Any other value logs a feedback event on the settings screen and loads a
 * URL read from a string resource. target must be an instance of the class that kind selects, or
 * the cast in onClick throws ClassCastException.
 */
package app.browser.listeners;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;
import app.binding.HomeCardsBindingBase;
import app.settings.SearchEngineListener;
import app.ui.files.SettingsFragment;

public final class ActivityClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Every value other than 0 and 1 goes to the SettingsFragment
     * branch.
     */
    public final int kind;
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0: {
                NewBrowserActivity this$0 = (NewBrowserActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LayoutInflater layoutInflater = this$0.getLayoutInflater();
                HomeCardsBindingBase binding = DataBindingUtil.inflate(layoutInflater, 2131558656, null, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                // The popup is sized to wrap the inflated layout. It is focusable because the last
                // argument is true, so it takes input focus while shown.
                final PopupWindow window = new PopupWindow(
                        binding.getRoot(),
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        true
                );
                final PopupWindow contextual = window;
                // The handler receives this same window through DismissPopupAction, which ties the
                // search-engine handler to this popup.
                DismissPopupAction dismissPopupAction = new DismissPopupAction(contextual);
                binding.setHandler(new SearchEngineListener(this$0, dismissPopupAction));
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                // The popup is anchored below appBar.backIcon of the activity's binding, with no x
                // or y offset.
                window.showAsDropDown(this$0.getBinding().appBar.backIcon, 0, 0, Gravity.BOTTOM);
                window.setOnDismissListener(new PopupDismissListener(this$0));
                break;
            }
            case 1: {
                HomeFragment this$0 = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Analytics.INSTANCE.logEvent("voice_search_clicked", "home_screen");
                // isSearchExpanded is a static flag shared by every HomeFragment. When it is
                // false, toggleAnimation runs before startVoiceSearch. When it is true, only
                // startVoiceSearch runs.
                if (!HomeFragment.isSearchExpanded) {
                    this$0.toggleAnimation();
                    this$0.startVoiceSearch();
                } else {
                    this$0.startVoiceSearch();
                }
                break;
            }
            default: {
                SettingsFragment this$0 = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Analytics.INSTANCE.logEvent("help_and_send_feedback_clicked", "settings_fragment");
                // The event is logged first. Then the URL string is read from resources and loaded
                // in the fragment's browser.
                String contactUrl = this$0.getString(2131951852);
                Intrinsics.checkNotNullExpressionValue(contactUrl, "getString(R.string.vendor_contact_link)");
                this$0.loadUrlInBrowser(contactUrl);
            }
        }
    }
}
