package app.browser.listeners;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import res.DrawableResources;
import ui.ViewBindings;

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
        int iconColor = ViewBindings.getIconColor(activity);
        ImageView urlIcon = activity.getBinding().urlBarBinding.urlIcon;
        urlIcon.setImageDrawable(DrawableResources.getDrawable(activity, iconColor));
    }

    public PopupDismissListener(NewBrowserActivity activity) {
        this.activity = activity;
    }
}
