/*
 * Routes a click to one of three actions by variant: 0 launches AuthBaseFragment from a
 * NewBrowserActivity target, 1 opens that activity's menu, and any other value goes back from a
 * FileManagerFragment target.
 */
package app.browser.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.auth.AuthBaseFragment;
import app.ui.files.FileManagerFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The target is cast only at click time, so a target of the wrong type for its variant
        // throws ClassCastException here, not in the constructor.
        switch (this.variant) {
            case 0: {
                Context context = (NewBrowserActivity) this.target;
                Intent intent = new Intent(context.getApplicationContext(), AuthBaseFragment.class);
                context.startActivity(intent);
                return;
            }
            case 1: {
                NewBrowserActivity activity = (NewBrowserActivity) this.target;
                activity.showMenu();
                return;
            }
            default: {
                FileManagerFragment fragment = (FileManagerFragment) this.target;
                fragment.requireActivity().onBackPressed();
                return;
            }
        }
    }

    public ActionClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
