/*
 * Runs one deferred UI update, picked by kind. For kind 0, target is the browser activity and
 * extra is the ImageView to recolor according to the view model's isHighlighted flag. Any other
 * kind does nothing.
 */
package app.browser.listeners;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;


/**
 * Paints the menu bar's icon (kind 0). The merged lambda's other kinds were ExoPlayer 2, Firebase
 * components and intent-handler internals, which no served package holds.
 */
public final class MultiActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionRunnable(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }


    @Override
    public void run() {
        switch (kind) {
            case 0: {
                NewBrowserActivity this$0 = (NewBrowserActivity) target;
                ImageView it = (ImageView) extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(it, "$this_apply");
                // When not highlighted, the icon is tinted with iconColor and its background is
                // removed with resource 0. When highlighted, it gets highlightColor and a
                // background drawable. SRC_IN keeps the icon's shape and replaces only its color.
                if (!this$0.getViewModel().isHighlighted) {
                    it.setColorFilter(this$0.iconColor, PorterDuff.Mode.SRC_IN);
                    it.setBackgroundResource(0);
                } else {
                    it.setColorFilter(this$0.highlightColor, PorterDuff.Mode.SRC_IN);
                    it.setBackgroundResource(2131230834);
                }
                break;
            }
        }
    }
}
