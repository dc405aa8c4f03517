package app.browser.listeners;

import android.graphics.PorterDuff;
import android.util.Log;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.example.fileexplorer.activity.WhatsappActivity;
import com.google.android.material.tabs.TabLayout;
import components.ValueSource;
import crash.NativeComponent;
import crash.NativeComponentProxy;

/**
 * Only owner is stored, and each method casts it to its own type. Only the method that matches the
 * owner's type may be called.
 */
public final class MultiEventListener implements androidx.lifecycle.x_2, com.google.android.material.tabs.c_2.b_2,
        com.google.android.exoplayer2.c_2.b_2, components.DeferredValue.Handler {
    public final Object owner;

    public MultiEventListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void b(TabLayout.g_2 tab, int position) {
        WhatsappActivity activity = (WhatsappActivity) this.owner;
        // The position indexes tabTitles, so that array needs an entry for every tab.
        tab.a(activity.tabTitles[position]);
        ViewPager2 viewPager = activity.viewPager;
        if (viewPager != null) {
            viewPager.d(tab.d, true);
        }
    }

    @Override
    public final void c(com.google.android.exoplayer2.i.b_2 builder) {
        builder.q(((com.google.android.exoplayer2.e_2.b_2) this.owner).A.g);
    }

    @Override
    public final void e(Object value) {
        NewBrowserActivity activity = (NewBrowserActivity) this.owner;
        Integer count = (Integer) value;
        // A null count is ignored and leaves the icon and isActive as they are.
        if (count != null) {
            int intValue = count;
            ImageView menuIcon = activity.getBinding().menuBinding.menuIcon;
            boolean active = false;
            // Only exactly zero counts as inactive. Any other value, even a negative one, sets the
            // active background and color.
            if (intValue == 0) {
                menuIcon.setBackgroundResource(0);
                menuIcon.setColorFilter(activity.inactiveColor, PorterDuff.Mode.SRC_IN);
            } else {
                active = true;
                menuIcon.setBackgroundResource(2131230834);
                menuIcon.setColorFilter(activity.activeColor, PorterDuff.Mode.SRC_IN);
            }

            activity.isActive = active;
        }
    }

    @Override
    public final void onAvailable(ValueSource source) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.owner;
        // Level 3 is Log.DEBUG, so the message is logged only when debug logging is on for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.component.set((NativeComponent) source.get());
    }
}
