package app.browser.listeners;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import androidx.core.content.ContextCompat;

import app.util.ViewUtils;

/**
 * Puts the URL bar icon back to its normal drawable once the popup closes.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final NewBrowserActivity activity;

    @Override
    public final void onDismiss() {
        NewBrowserActivity activity = this.activity;
        // The color is read at dismiss time, so the icon follows whatever theme color is current
        // then.
        int iconColor = ViewUtils.getIconColor(activity);
        ImageView urlIcon = activity.getBinding().appBar.backIcon;
        urlIcon.setImageDrawable(ContextCompat.getDrawable(activity, iconColor));
    }

    public PopupDismissListener(NewBrowserActivity activity) {
        this.activity = activity;
    }
}
