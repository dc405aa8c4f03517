/*
 * Binds the browser screen's views to an activity and turns five clicks into browser actions. The
 * constructor gathers views into a 66-slot array through the static id map and passes them to the
 * base binding constructor. It also binds the two included layouts and creates one ClickListener
 * per action. invalidateAll sets dirty bit 0x10, and the next executeBindings pass attaches the
 * listeners. A later click runs handleCallback, which reads mActivity at that moment and does
 * nothing while it is null; the dirty flags are shared state guarded by synchronizing on this
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvetec.browser.BR;
import com.calvetec.browser.data.model.auth.MediaScheme;
import com.calvetec.browser.data.model.auth.User;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.fragment.HomeViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import analytics.Analytics;
import app.browser.listeners.HeaderActionClickListener;
import app.browser.listeners.OverlayClickListener;
import app.browser.listeners.ProfileCardClickListener;
import app.browser.listeners.ProfileRowClickListener;
import app.ui.files.CheckBookmarkedAction;
import app.callback.ClickListener;
import app.util.ViewUtils;

/**
 * Binds the browser layout and routes five click sources to the activity held in mActivity. Each
 * ClickListener carries an int that selects one case in handleCallback.
 */
public final class NavDrawerBinding extends BrowserActivityBinding implements ClickListener.ClickHandler {

    /**
     * Maps a layout resource id to the slot in the bindings array where mapBindings stores that
     * view. Slots 8 to 65 are assigned here, and each id must map to a distinct slot below 66, the
     * size passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 and 9 hold the roots of the two included layouts that the constructor binds on
        // their own. The id at slot 9 is also the one handleCallback case 5 looks up to show or
        // hide the profile panel.
        sViewsWithIds.put(2131362095, 8);
        sViewsWithIds.put(2131362526, 9);
        sViewsWithIds.put(2131362280, 10);
        sViewsWithIds.put(2131363022, 11);
        sViewsWithIds.put(2131361944, 12);
        sViewsWithIds.put(2131362327, 13);
        sViewsWithIds.put(2131362328, 14);
        sViewsWithIds.put(2131362305, 15);
        sViewsWithIds.put(2131362841, 16);
        sViewsWithIds.put(2131362569, 17);
        sViewsWithIds.put(2131362843, 18);
        sViewsWithIds.put(2131362909, 19);
        sViewsWithIds.put(2131361963, 20);
        sViewsWithIds.put(2131362912, 21);
        sViewsWithIds.put(2131362726, 22);
        sViewsWithIds.put(2131362482, 23);
        sViewsWithIds.put(2131362479, 24);
        sViewsWithIds.put(2131362433, 25);
        sViewsWithIds.put(2131362430, 26);
        sViewsWithIds.put(2131361943, 27);
        sViewsWithIds.put(2131362306, 28);
        sViewsWithIds.put(2131362568, 29);
        sViewsWithIds.put(2131362842, 30);
        sViewsWithIds.put(2131362603, 31);
        sViewsWithIds.put(2131362607, 32);
        sViewsWithIds.put(2131362606, 33);
        sViewsWithIds.put(2131362605, 34);
        sViewsWithIds.put(2131362609, 35);
        sViewsWithIds.put(2131362608, 36);
        sViewsWithIds.put(2131362604, 37);
        sViewsWithIds.put(2131362747, 38);
        sViewsWithIds.put(2131362748, 39);
        sViewsWithIds.put(2131362749, 40);
        sViewsWithIds.put(2131362751, 41);
        sViewsWithIds.put(2131362750, 42);
        sViewsWithIds.put(2131361945, 43);
        sViewsWithIds.put(2131362480, 44);
        sViewsWithIds.put(2131362683, 45);
        sViewsWithIds.put(2131362847, 46);
        sViewsWithIds.put(2131362595, 47);
        sViewsWithIds.put(2131362667, 48);
        sViewsWithIds.put(2131361950, 49);
        sViewsWithIds.put(2131362596, 50);
        sViewsWithIds.put(2131362668, 51);
        sViewsWithIds.put(2131362432, 52);
        sViewsWithIds.put(2131362849, 53);
        sViewsWithIds.put(2131361934, 54);
        sViewsWithIds.put(2131362462, 55);
        sViewsWithIds.put(2131362330, 56);
        sViewsWithIds.put(2131362429, 57);
        sViewsWithIds.put(2131361948, 58);
        sViewsWithIds.put(2131361949, 59);
        sViewsWithIds.put(2131362313, 60);
        sViewsWithIds.put(2131362975, 61);
        sViewsWithIds.put(2131362307, 62);
        sViewsWithIds.put(2131362333, 63);
        // Slot 64 goes to the base binding as a plain View. handleCallback case 5 looks up the
        // same id to show the overlay and attach an OverlayClickListener to it.
        sViewsWithIds.put(2131363002, 64);
        sViewsWithIds.put(2131362198, 65);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x10, the
     * only bit executeBindings acts on. setActivity adds bit 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView cardView4;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final ImageView mboundView6;
    /**
     * Each ClickListener calls handleCallback with the int it was built with, and that int alone
     * picks the action. For example, the field named for a back click is attached to reloadIcon.
     */
    @NonNull
    public final ClickListener mboundView1androidBackClick;
    @NonNull
    public final ClickListener mboundView1androidHomeClick;
    @NonNull
    public final ClickListener mCallback3;
    @NonNull
    public final ClickListener mboundView3androidMenuClick;
    @NonNull
    public final ClickListener mboundView5androidProfileClick;

    /**
     * mapBindings walks the tree under root and returns 66 slots. A slot is null when no view was
     * found for it, so the included layouts at slots 8 and 9 are bound only if present and are
     * passed as null otherwise.
     */
    public NavDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, null, sViewsWithIds));
    }
    private NavDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base class constructor exactly, from slot 54 first to
        // slot 11 last. A slot holding a different view type fails here with ClassCastException.
        super(bindingComponent, root
            , (FrameLayout) bindings[54]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[43]
            , (CoordinatorLayout) bindings[20]
            , bindings[8] != null ? SearchResultsBinding.bind((View) bindings[8]) : null
            , (FragmentContainerView) bindings[65]
            , (CoordinatorLayout) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[62]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (CoordinatorLayout) bindings[1]
            , (FrameLayout) bindings[24]
            , bindings[9] != null ? bindDrawerHeader((View) bindings[9]) : null
            , (RecyclerView) bindings[22]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[30]
            , (TextView) bindings[18]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[61]
            , (View) bindings[64]
            , (ViewPager2) bindings[11]
            );
        this.reloadIcon.setTag(null);
        this.homeIcon.setTag(null);
        this.rootCoordinator.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        // Slots 5, 6 and 7 are kept in fields here because executeBindings attaches the listeners
        // for ids 3, 4 and 5 to them.
        this.cardView4 = (CardView) bindings[5];
        this.cardView4.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[6];
        this.mboundView1.setTag(null);
        this.mboundView6 = (ImageView) bindings[7];
        this.mboundView6.setTag(null);
        // tags the root view with this binding
        root.setTag(2131362097, this);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // The ids given here must match the case labels in handleCallback. Id 1 is
        // attached to reloadIcon and runs the back action, and id 2 is attached to homeIcon and
        // runs the forward action.
        mboundView1androidBackClick = new ClickListener(this, 1);
        mboundView1androidHomeClick = new ClickListener(this, 2);
        // Id 4 goes to the view in slot 6 and opens the menu. Id 5 goes to the ImageView in slot 7
        // and toggles the profile panel, and id 3 goes to cardView4 and calls onCardViewClick.
        mboundView3androidMenuClick = new ClickListener(this, 4);
        mboundView5androidProfileClick = new ClickListener(this, 5);
        // Listeners are not attached here. This call only sets bit 0x10 and requests a rebind, and
        // the attaching happens on the first executeBindings pass.
        invalidateAll();
    }

    // Binds the included header layout, failing on the first required view that is missing.
    private static CardMenuBinding bindDrawerHeader(View rootView) {
        // Each id is stored before its lookup, so after a failed check breaks out of missingId, id
        // names the missing view for the exception below. Views that are only checked must exist
        // but are not kept. Ten views go into CardMenuBinding: the cast root and the nine assigned
        // to locals.
        int id;
        // Completing this block returns the new binding, so the code after it runs only after a
        // break, that is, only for a missing view.
        missingId: {
            id = 2131361880;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131361916;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131361935;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131361936;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131361938;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }
            id = 2131362054;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362088;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362090;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362114;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = 2131362127;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }
            id = 2131362238;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362273;
            LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }
            id = 2131362309;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362447;
            LinearLayout fourthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }
            id = 2131362457;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362458;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362459;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // This id and 2131362669, 2131362670 and 2131362672 to 2131362674 below are the
            // profile views that handleCallback case 5 looks up through the activity. If one of
            // them is absent from the header, binding fails here.
            id = 2131362469;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362506;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362507;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362508;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }
            id = 2131362509;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = 2131362510;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362511;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362512;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // The cast assumes the header root is a ConstraintLayout and throws ClassCastException
            // if it is not. It does not depend on the checks around it.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = 2131362587;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362669;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362670;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362672;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362673;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362674;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362770;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }
            id = 2131362772;
            LinearLayout fifthLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fifthLayout == null) {
                break missingId;
            }
            id = 2131362832;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362836;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362837;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362838;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362877;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362878;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362879;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362880;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362954;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131362958;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            return new CardMenuBinding(rootLayout, firstLayout, card, secondLayout, thirdLayout,
                    fourthLayout, firstImage, secondImage, thirdImage, fifthLayout);
        }
        // getResourceName turns the failing id into its resource name for the message. It throws
        // Resources.NotFoundException if the resources do not know the id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setActivity is replaced by
                // 0x10. Since executeBindings tests only 0x10, the replaced bit changes nothing
                // that is bound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so after setActivity alone (bit 0x1) this returns
            // true until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setActivity(@Nullable NewBrowserActivity Activity) {
        // The field is written outside the lock. handleCallback reads it on each click, so a new
        // activity takes effect at the next click without reattaching listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the activity property are notified before the rebind request. Unless 0x10
        // is still pending, that rebind attaches nothing new.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public final void refreshState() {
    }

    @Override
    public final void executeBindings() {
        // The flags are read and cleared in one locked step, so a bit set while bindings run stays
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full invalidation bit attaches listeners. They are the same five objects each
        // time, so a repeated pass just sets them again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.reloadIcon.setOnClickListener(mboundView1androidBackClick);
            this.homeIcon.setOnClickListener(mboundView1androidHomeClick);
            this.cardView4.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mboundView3androidMenuClick);
            this.mboundView6.setOnClickListener(mboundView5androidProfileClick);
        }
    }
    // callback impls
    @Override
    public final void handleCallback(int sourceId) {
        // sourceId is the int the clicked ClickListener was built with, and a value outside 1 to 5
        // matches no case and does nothing. Each case copies mActivity into a local and skips its
        // work when it is null.
        switch(sourceId)
        {
            case 1: {
                NewBrowserActivity activity = mActivity;
                if (activity != null) {
                    Analytics.INSTANCE.logEvent("main_bottomnav_backward");
                    if (activity.getNinjaWebView().canGoBack()) {
                        WebBackForwardList list = activity.getNinjaWebView().copyBackForwardList();
                        // Reads the entry before the current one. Example: with history A, B, C
                        // and current index 2, index 1 gives B, whose URL goes to updateUrl before
                        // navigateBack runs.
                        String url = list.getItemAtIndex(list.getCurrentIndex() - 1).getUrl();
                        // The match is case-sensitive (ignoreCase is false). When the previous
                        // entry starts with about:blank, the home page opens instead of going
                        // back, and it also opens when there is no back history.
                        if (!StringsKt.startsWith(url, "about:blank", false)) {
                            activity.getNinjaWebView().updateUrl(url);
                            activity.navigateBack();
                        } else {
                            activity.openHomePage();
                        }
                    } else {
                        activity.openHomePage();
                    }
                }
                break;
            }
            case 2: {
                NewBrowserActivity activity = mActivity;
                if (activity != null) {
                    Analytics.INSTANCE.logEvent("main_bottomnav_forward");
                    if (activity.getNinjaWebView().canGoForward()) {
                        WebBackForwardList list = activity.getNinjaWebView().copyBackForwardList();
                        // Mirrors the back case: with history A, B, C and current index 0, entry B
                        // at index 1 goes to updateUrl before goForward. At the end of history,
                        // only a message resource is shown.
                        String url = list.getItemAtIndex(list.getCurrentIndex() + 1).getUrl();
                        activity.getNinjaWebView().updateUrl(url);
                        activity.getNinjaWebView().goForward();
                    } else {
                        ViewUtils.showMessage(activity, 2131953329);
                    }
                }
                break;
            }
            case 3: {
                NewBrowserActivity activity = mActivity;
                if (activity != null) {
                    activity.onCardViewClick();
                }
                break;
            }
            case 4: {
                NewBrowserActivity activity = mActivity;
                if (activity != null) {
                    // The flag is set first, so it is already true while showMenu runs.
                    activity.menuRequested = true;
                    activity.showMenu();
                }
                break;
            }
            case 5: {
                NewBrowserActivity activity = mActivity;
                if (activity != null) {
                    // The panel's visibility decides the branch. VISIBLE hides it through
                    // hideAuthPanel, while INVISIBLE or GONE shows the panel and the overlay and
                    // fills in the user data.
                    if (activity.findCachedViewById(2131362526).getVisibility() == View.VISIBLE) {
                        activity.hideAuthPanel();
                    } else {
                        activity.findCachedViewById(2131362526).setVisibility(View.VISIBLE);
                        activity.findCachedViewById(2131363002).setVisibility(View.VISIBLE);
                        // A new OverlayClickListener is attached each time the panel opens,
                        // replacing the one set on the overlay before.
                        activity.findCachedViewById(2131363002).setOnClickListener(new OverlayClickListener(activity, 0));
                        // loggedUser is static and read again at each use, so every read below is
                        // null-checked on its own.
                        if (NewBrowserActivity.loggedUser != null) {
                            ((TextView) activity.findCachedViewById(2131362670)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findCachedViewById(2131362669)).setVisibility(View.VISIBLE);
                            ((TextView) activity.findCachedViewById(2131362469)).setVisibility(View.GONE);
                            TextView nameView = (TextView) activity.findCachedViewById(2131362670);
                            User user = NewBrowserActivity.loggedUser;
                            // StringsKt.equals with a null first argument and "" returns false, so
                            // a null full name takes the else branch and the text is set to null.
                            // Only an empty full name builds the first-and-last form; example:
                            // full name "", first name A, last name B gives "A B".
                            String name;
                            // without a full name, the first and last names are shown instead
                            if (StringsKt.equals(user != null ? user.getFullName() : null, "", false)) {
                                StringBuilder builder = new StringBuilder();
                                User firstNameUser = NewBrowserActivity.loggedUser;
                                StringBuilder firstPart = builder.append(firstNameUser != null ? firstNameUser.getFirstName()
                                        : null).append(' ');
                                User lastNameUser = NewBrowserActivity.loggedUser;
                                name = firstPart.append(lastNameUser != null ? lastNameUser.getLastName() : null).toString();
                            } else {
                                User fullNameUser = NewBrowserActivity.loggedUser;
                                name = fullNameUser != null ? fullNameUser.getFullName() : null;
                            }
                            nameView.setText(name);
                            TextView contactView = (TextView) activity.findCachedViewById(2131362669);
                            // A non-null e-mail wins even when it is empty. Otherwise the phone
                            // number goes through Long.toString, for example 5551234 becomes
                            // "5551234", and a missing phone leaves the text null.
                            User emailUser = NewBrowserActivity.loggedUser;
                            String contact;
                            // the e-mail is preferred, the phone number is the fallback
                            if ((emailUser != null ? emailUser.getEmail() : null) != null) {
                                User contactUser = NewBrowserActivity.loggedUser;
                                if (contactUser != null) {
                                    contact = contactUser.getEmail();
                                } else {
                                    contact = null;
                                }
                            } else {
                                User contactUser = NewBrowserActivity.loggedUser;
                                if (contactUser != null) {
                                    Long phoneNumber = contactUser.getPhoneNumber();
                                    if (phoneNumber != null) {
                                        contact = phoneNumber.toString();
                                    } else {
                                        contact = null;
                                    }
                                } else {
                                    contact = null;
                                }
                            }
                            contactView.setText(contact);
                            // The media URL is read once to decide and again to load, each time
                            // from loggedUser. Glide is given the application context, so the
                            // request follows the application's lifecycle rather than the
                            // activity's.
                            User pictureUser = NewBrowserActivity.loggedUser;
                            MediaScheme profilePicture;
                            String mediaUrl;
                            if (pictureUser != null && (profilePicture = pictureUser.getProfilePicture()) != null) {
                                mediaUrl = profilePicture.getMediaUrl();
                            } else {
                                mediaUrl = null;
                            }
                            if (mediaUrl != null) {
                                RequestManager requestManager = Glide.with(activity.getApplicationContext());
                                User loadUser = NewBrowserActivity.loggedUser;
                                MediaScheme loadPicture;
                                String loadUrl;
                                if (loadUser != null && (loadPicture = loadUser.getProfilePicture()) != null) {
                                    loadUrl = loadPicture.getMediaUrl();
                                } else {
                                    loadUrl = null;
                                }
                                requestManager.load(loadUrl).into((ImageView) activity.findCachedViewById(2131362672));
                            }
                        } else {
                            ((TextView) activity.findCachedViewById(2131362670)).setVisibility(View.GONE);
                            ((TextView) activity.findCachedViewById(2131362669)).setVisibility(View.GONE);
                            ((TextView) activity.findCachedViewById(2131362469)).setVisibility(View.VISIBLE);
                            // When no user is logged in, the profile image is reset to a drawable
                            // resource through Glide, so a picture loaded for an earlier user is
                            // replaced.
                            Glide.with(activity.getApplicationContext()).load(2131231083)
                                    .into((ImageView) activity.findCachedViewById(2131362672));
                        }
                        ((LinearLayout) activity.findCachedViewById(2131362674)).setOnClickListener(new ProfileRowClickListener(activity, 0));
                        ((CardView) activity.findCachedViewById(2131362673)).setOnClickListener(new ProfileCardClickListener(activity, 0));
                        // These three listeners are set after either branch, each time the panel
                        // opens. footerRow is reached through the activity's own binding, not
                        // through this one.
                        activity.getBinding().navigation.footerRow.setOnClickListener(new HeaderActionClickListener(activity, 0));
                    }
                    // This runs whether the panel was just shown or hidden. If the page has a URL,
                    // CheckBookmarkedAction is launched in the view model's scope on the IO
                    // dispatcher, so the check is cancelled if the view model is cleared.
                    String url = activity.getNinjaWebView().getUrl();
                    if (url != null) {
                        HomeViewModel model = activity.getHomeViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(),
                                CoroutineStart.DEFAULT, new CheckBookmarkedAction(model, url));
                    }
                }
                break;
            }
        }
    }
}
