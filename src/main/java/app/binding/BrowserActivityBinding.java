/*
 * Declares a data binding base for the browser activity's layout that holds typed references to
 * its views and two nested bindings, and leaves the binding logic to subclasses. A subclass passes
 * every view to the constructor, which stores each one in a public final field, so these
 * references never change after construction. Callers then attach the activity through setActivity
 * and use refreshState; what those two calls do is up to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.browser.foss.activity.NewBrowserActivity;

public abstract class BrowserActivityBinding extends ViewDataBinding {

    /**
     * Every view field may be null, because each matching constructor parameter is marked
     * nullable; code that reads these fields must check for null first.
     */
    public final FrameLayout frameRoot;
    public final LinearLayout linearRoot;
    public final ConstraintLayout constraintRoot;
    public final CoordinatorLayout coordinator;
    /**
     * appBar and navigation hold bindings of included layouts rather than plain views, so their
     * inner views are reached through those objects.
     */
    public final SearchResultsBinding appBar;
    public final FragmentContainerView fragmentContainer;
    public final CoordinatorLayout snackbarHost;
    public final ImageView backIcon;
    public final ImageView forwardIcon;
    public final ImageView reloadIcon;
    public final ImageView homeIcon;
    public final ImageView menuIcon;
    public final CoordinatorLayout rootCoordinator;
    public final FrameLayout contentFrame;
    public final CardMenuBinding navigation;
    public final RecyclerView recycler;
    public final RelativeLayout bottomBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView tabIcon;
    public final LinearLayout tabContainer;
    public final TextView statusText;
    public final View divider;
    public final ViewPager2 pager;
    /**
     * Unlike the view fields, this reference is neither final nor set by the constructor, so it
     * stays null until something assigns it.
     */
    public NewBrowserActivity mActivity;


    /**
     * Takes the binding component, the inflated root view and one argument per view field, in
     * declaration order; many arguments share a type, such as the five icon ImageViews, so
     * swapping two of them still compiles but binds the wrong views.
     */
    public BrowserActivityBinding(
            @Nullable Object component,
            @NonNull View rootView,
            @Nullable FrameLayout frameRoot,
            @Nullable LinearLayout linearRoot,
            @Nullable ConstraintLayout constraintRoot,
            @Nullable CoordinatorLayout coordinator,
            @Nullable SearchResultsBinding appBar,
            @Nullable FragmentContainerView fragmentContainer,
            @Nullable CoordinatorLayout snackbarHost,
            @Nullable ImageView backIcon,
            @Nullable ImageView forwardIcon,
            @Nullable ImageView reloadIcon,
            @Nullable ImageView homeIcon,
            @Nullable ImageView menuIcon,
            @Nullable CoordinatorLayout rootCoordinator,
            @Nullable FrameLayout contentFrame,
            @Nullable CardMenuBinding navigation,
            @Nullable RecyclerView recycler,
            @Nullable RelativeLayout bottomBar,
            @Nullable TextView titleText,
            @Nullable TextView subtitleText,
            @Nullable ImageView tabIcon,
            @Nullable LinearLayout tabContainer,
            @Nullable TextView statusText,
            @Nullable View divider,
            @Nullable ViewPager2 pager
    ) {
        // The zero tells ViewDataBinding that this binding reserves no slots for observed local
        // fields.
        super(component, rootView, 0);
        this.frameRoot = frameRoot;
        this.linearRoot = linearRoot;
        this.constraintRoot = constraintRoot;
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.fragmentContainer = fragmentContainer;
        this.snackbarHost = snackbarHost;
        this.backIcon = backIcon;
        this.forwardIcon = forwardIcon;
        this.reloadIcon = reloadIcon;
        this.homeIcon = homeIcon;
        this.menuIcon = menuIcon;
        this.rootCoordinator = rootCoordinator;
        this.contentFrame = contentFrame;
        this.navigation = navigation;
        this.recycler = recycler;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabIcon = tabIcon;
        this.tabContainer = tabContainer;
        this.statusText = statusText;
        this.divider = divider;
        this.pager = pager;
    }

    public abstract void setActivity(@Nullable NewBrowserActivity activity);

    public abstract void refreshState();

    /**
     * Assigned once in the static block below rather than at its declaration; once the class is
     * initialized it is the constant zero.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
