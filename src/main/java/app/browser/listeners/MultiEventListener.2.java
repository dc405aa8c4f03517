// Left out of the build: the parts of MultiEventListener.java that it no longer holds (the ExoPlayer 2 listener-set and Crashlytics native-component roles, whose classes no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 4-4 of the first commit's MultiEventListener.java
import android.util.Log;

// ---- lines 12-14 of the first commit's MultiEventListener.java
import components.ValueSource;
import crash.NativeComponent;
import crash.NativeComponentProxy;

// ---- lines 20-21 of the first commit's MultiEventListener.java
public final class MultiEventListener implements androidx.lifecycle.x_2, com.google.android.material.tabs.c_2.b_2,
        com.google.android.exoplayer2.c_2.b_2, components.DeferredValue.Handler {

// ---- lines 29-29 of the first commit's MultiEventListener.java
    public final void b(TabLayout.g_2 tab, int position) {

// ---- lines 32-32 of the first commit's MultiEventListener.java
        tab.a(activity.tabTitles[position]);

// ---- lines 35-35 of the first commit's MultiEventListener.java
            viewPager.d(tab.d, true);

// ---- lines 40-45 of the first commit's MultiEventListener.java
    public final void c(com.google.android.exoplayer2.i.b_2 builder) {
        builder.q(((com.google.android.exoplayer2.e_2.b_2) this.owner).A.g);
    }

    @Override
    public final void e(Object value) {

// ---- lines 51-51 of the first commit's MultiEventListener.java
            ImageView menuIcon = activity.getBinding().menuBinding.menuIcon;

// ---- lines 67-74 of the first commit's MultiEventListener.java

    @Override
    public final void onAvailable(ValueSource source) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.owner;
        // Level 3 is Log.DEBUG, so the message is logged only when debug logging is on for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);

// ---- lines 76-78 of the first commit's MultiEventListener.java
        proxy.component.set((NativeComponent) source.get());
    }
}
