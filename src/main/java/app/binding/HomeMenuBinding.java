/*
 * Data binding for the home menu layout that resolves its views and routes taps on one image to
 * the current TrendingHandler. The static block maps view ids to slots in the array that
 * mapBindings fills. The public constructor builds that array, and the private one casts its slots
 * into the views the base class expects. Clicks on clickTarget reach handleCallback through a
 * ClickListener. dirtyFlags records what executeBindings still has to apply, and invalidateAll
 * seeds it so the first pass attaches the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.BR;
import com.calvetec.browser.R;

import app.callback.ClickListener;
import app.callback.ClickListener.ClickHandler;
import app.trending.TrendingHandler;

public final class HomeMenuBinding extends HomeScreenBindingBase implements ClickHandler {

    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray viewIdMap;
    /**
     * Created with this binding as its handler and source id 1, and attached to clickTarget by
     * executeBindings.
     */
    public final ClickListener clickHandler;
    // Bit 0: handler changed; bit 1: click listener still has to be bound.
    public long dirtyFlags = -1L;
    public final ImageView clickTarget;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 0 to 2 have no id entry here; the private constructor reads them as the root
        // ScrollView, the click-target image and a card.
        sparseIntArray.put(R.id.include_search, 3);
        sparseIntArray.put(R.id.home_layout, 4);
        sparseIntArray.put(R.id.media_center_container, 5);
        sparseIntArray.put(R.id.close, 6);
        sparseIntArray.put(R.id.card_addicon, 7);
        sparseIntArray.put(R.id.card_history_home_page, 8);
        sparseIntArray.put(R.id.card_bookmark_home_page, 9);
        sparseIntArray.put(R.id.bottom_layout, 10);
        sparseIntArray.put(R.id.card_download_home_page, 11);
        sparseIntArray.put(R.id.more_layout, 12);
        sparseIntArray.put(R.id.qrcode, 13);
        sparseIntArray.put(R.id.container_shortcuts_cards, 14);
        sparseIntArray.put(R.id.exit_layout, 15);
        sparseIntArray.put(R.id.card_settings_home_page, 16);
        sparseIntArray.put(R.id.exit_text, 17);
        sparseIntArray.put(R.id.exit_layout_settings, 18);
        sparseIntArray.put(R.id.container_explore_trending, 19);
        sparseIntArray.put(R.id.ll_exit_home_page, 20);
        sparseIntArray.put(R.id.more_text, 21);
        sparseIntArray.put(R.id.container_explore_now, 22);
    }

    public HomeMenuBinding(DataBindingComponent component, View view) {
        // 23 is the array size, so it must exceed the largest slot used (22).
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, null, viewIdMap));
    }

    private HomeMenuBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot 3 can be null, for example when the layout variant lacks the include, and the
        // search binding is then passed as null.
        super(component, view, (LinearLayout) views[15], (CardView) views[9], (CardView) views[7], (CardView) views[2], (CardView) views[10], (ImageView) views[8], (RecyclerView) views[19], views[3] != null ? SearchResultsBinding.bind((View) views[3]) : null, (LinearLayout) views[20], (LinearLayout) views[12], (TextView) views[18]);
        this.toolbar = this.homeSection;
        // These views are looked up by id instead of through the slot array, so each is null when
        // the id is absent from the inflated layout.
        this.layoutSearchBoxBottomItems = view.findViewById(R.id.layout_search_box_bottom_items);
        this.trendingLayout = view.findViewById(R.id.trending_layout);
        this.editButton = view.findViewById(R.id.edit_button);
        this.quickRecyclerView = view.findViewById(R.id.quick_recycler_view);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[11];
        // Clears the binding tags that mapBindings used to find these views.
        this.cardThree.setTag(null);
        ScrollView scrollView = (ScrollView) views[0];
        scrollView.setTag(null);
        ImageView imageView = (ImageView) views[1];
        this.clickTarget = imageView;
        imageView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickListener(this, 1);
        // Sets the listener bit, so the first executeBindings attaches clickHandler.
        invalidateAll();
    }

    @Override
    public final void handleCallback(int sourceId) {
        TrendingHandler trendingSearchHandler = this.mHandler;
        boolean hasHandler = trendingSearchHandler != null;
        if (hasHandler) {
            trendingSearchHandler.onClick();
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing the flags under the lock means that bits set by another thread
        // after this point wait for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 1 causes work; a handler change (bit 0) needs none because handleCallback reads
        // mHandler at click time.
        if ((2L & flags) != 0L) {
            this.clickTarget.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            boolean pending = flags != 0L;
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns the flag instead of ORing it in, so a pending bit 0 is dropped, which
            // is harmless since bit 0 triggers nothing.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void setHandler(TrendingHandler trendingSearchHandler) {
        // The new handler takes effect on the next click even before the rebind runs, since
        // handleCallback reads this field directly.
        this.mHandler = trendingSearchHandler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handler);
        this.requestRebind();
    }
}
