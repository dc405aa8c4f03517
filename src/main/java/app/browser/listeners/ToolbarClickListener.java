/*
 * Handles a click with one of six actions, picked by kind. Kind 0 clears or closes the browser
 * search bar and kind 1 reports an exit from the exit dialog. Kind 2 starts Google sign-in backed
 * by FirebaseAuth on the login screen. Kind 3 opens the search-engine popup on the home screen,
 * and kind 4 clears the storage search field. Any other value opens the image editor for the
 * viewed image. target must be the class that kind selects, or the cast throws ClassCastException.
 */
package app.browser.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;


import androidx.databinding.DataBindingUtil;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.auth.LoginHomeFragment;
import com.calvetec.browser.ui.fragment.HomeFragment;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;
import com.example.fileexplorer.activity.ImageEditActivity;
import com.example.fileexplorer.activity.ViewImageActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import analytics.Analytics;
import app.binding.HomeCardsBindingBase;
import app.binding.HomeScreenBindingBase;
import app.dialogs.WindowUtils;
import app.exit.ExitDialogFragment;
import app.settings.SearchEngineListener;
import app.ui.files.DismissPopupAction;
import app.ui.files.PopupDismissListener;


public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * Branch selector. Values outside 0 to 4 fall through to the ViewImageActivity branch.
     */
    public final int kind;
    public final Object target;

    public ToolbarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0: {
                NewBrowserActivity this$0 = (NewBrowserActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // length stays null when searchInput or its text is null, and checkNotNull then
                // throws. This branch therefore needs an existing search field.
                Integer length = null;
                EditText editText = this$0.searchInput;
                if (editText != null) {
                    CharSequence text = editText.getText();
                    if (text != null) {
                        length = text.length();
                    }
                }
                Intrinsics.checkNotNull(length);
                // Closing takes two steps. With text such as "abc" (length 3), a click only clears
                // it. With empty text, a click sets isSearching to false, hides the keyboard and
                // swaps the search container for the toolbar container.
                if (length.intValue() > 0) {
                    TextView searchText = this$0.searchInput;
                    if (searchText != null) {
                        searchText.setText("");
                    }
                } else {
                    this$0.isSearching = false;
                    WindowUtils.hideKeyboard(this$0.searchInput, this$0);
                    View view = this$0.searchContainer;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    View view2 = this$0.toolbarContainer;
                    // toolbarContainer must be non-null here. searchContainer may be null and is
                    // then skipped.
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                ExitDialogFragment this$0 = (ExitDialogFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                NewBrowserActivity.ExitListener listener = this$0.getExitListener();
                // onExit(false) is called only when an exit listener is set. Otherwise the click
                // does nothing.
                if (listener != null) {
                    listener.onExit(false);
                }
                break;
            }
            case 2: {
                LoginHomeFragment this$02 = (LoginHomeFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Analytics.INSTANCE.logEvent("auth_google_login_clicked");
                FirebaseAuth instance = FirebaseAuth.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                // The FirebaseAuth instance is stored in the fragment's firebaseAuth field before
                // the sign-in flow is built.
                this$02.firebaseAuth = instance;
                // The client id comes from a string resource.
                GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                        .requestIdToken(this$02.getString(2131952029)).build();
                // The client is bound to the fragment's activity. requireActivity and
                // requireContext throw IllegalStateException if the fragment is detached.
                GoogleSignInClient googleApi = GoogleSignIn.getClient(this$02.requireActivity(), googleSignInOptions);
                // An account that is already signed in is signed out before the sign-in intent
                // is built.
                if (GoogleSignIn.getLastSignedInAccount(this$02.requireContext()) != null) {
                    googleApi.signOut();
                }
                Intent intent = googleApi.getSignInIntent();
                // The sign-in result comes back to the fragment's onActivityResult under request
                // code RC_SIGN_IN.
                this$02.startActivityForResult(intent, this$02.RC_SIGN_IN);
                break;
            }
            case 3: {
                HomeFragment this$03 = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                LayoutInflater layoutInflater = this$03.getLayoutInflater();
                HomeCardsBindingBase binding = DataBindingUtil.inflate(layoutInflater, 2131558656, null, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                // The popup is focusable and wraps the inflated layout. It uses the same layout id
                // as the browser activity's search-engine popup.
                final PopupWindow window = new PopupWindow(
                        binding.getRoot(),
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        true
                );
                Context it2 = this$03.requireContext();
                final PopupWindow popupWindow = window;
                DismissPopupAction dismissPopupAction = new DismissPopupAction(popupWindow);
                // Here the search-engine handler is built with the fragment's context rather than
                // an activity, and it receives this popup through DismissPopupAction.
                binding.setHandler(new SearchEngineListener(it2, dismissPopupAction));
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                // getBinding is cast to HomeScreenBindingBase, and the popup is anchored below its
                // cardThree with no offset.
                window.showAsDropDown(((HomeScreenBindingBase) this$03.getBinding()).cardThree, 0, 0, Gravity.BOTTOM);
                window.setOnDismissListener(new PopupDismissListener(this$03));
                break;
            }
            case 4: {
                StorageActivity this$04 = (StorageActivity) target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                EditText searchInput = this$04.searchInput;
                if (searchInput != null) {
                    Editable text = searchInput.getText();
                    if (text != null) {
                        // clear empties the existing Editable in place. A null field or null text
                        // leaves the field untouched.
                        text.clear();
                    }
                }
                break;
            }
            default: {
                ViewImageActivity this$05 = (ViewImageActivity) target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intent intent = new Intent(this$05, ImageEditActivity.class);
                // The "imagePath" extra is forwarded under the same key. If the current intent
                // lacks it, getStringExtra returns null and null is put.
                intent.putExtra("imagePath", this$05.getIntent().getStringExtra("imagePath"));
                this$05.startActivity(intent);
            }
        }
    }
}
