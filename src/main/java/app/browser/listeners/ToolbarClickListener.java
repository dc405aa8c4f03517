package app.browser.listeners;

import android.accounts.Account;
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

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.calvetec.browser.ui.auth.LoginHomeFragment;
import com.calvetec.browser.ui.fragment.HomeFragment;
import com.bumptech.glide.manager.g_2;
import com.example.fileexplorer.activity.ImageEditActivity;
import com.example.fileexplorer.activity.StorageActivity;
import com.example.fileexplorer.activity.ViewImageActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;

import accounts.AccountStore;
import accounts.SignInIntents;
import analytics.Analytics;
import app.binding.HomeCardsBindingBase;
import app.binding.HomeScreenBindingBase;
import app.dialogs.WindowUtils;
import app.exit.ExitDialogFragment;
import app.settings.SearchEngineListener;
import app.ui.files.DismissPopupAction;
import app.ui.files.PopupDismissListener;
import checks.Checks;
import signin.SignInClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * One click listener used by six screens. The kind selects the branch, and the target must match
 * the cast in that branch.
 */
public final class ToolbarClickListener implements View.OnClickListener {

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
                NewBrowserActivity.Companion companion = NewBrowserActivity.Companion;
                g_2.r(this$0, "this$0");
                // length stays null when there is no search input or it has no text.
                Integer length = null;
                EditText editText = this$0.searchInput;
                if (editText != null) {
                    CharSequence text = editText.getText();
                    if (text != null) {
                        length = text.length();
                    }
                }
                g_2.o(length);
                // With text present, a tap only clears the query. With an empty query, the tap
                // leaves search mode: it hides the keyboard and the search container and shows the
                // toolbar again.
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
                    g_2.o(view2);
                    view2.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                ExitDialogFragment this$0 = (ExitDialogFragment) target;
                ExitDialogFragment.Companion companion2 = ExitDialogFragment.Companion;
                g_2.r(this$0, "this$0");
                NewBrowserActivity.ExitListener listener = this$0.exitListener;
                // The exit listener is optional. When it is unset, the tap does nothing.
                if (listener != null) {
                    listener.onExit();
                }
                break;
            }
            case 2: {
                LoginHomeFragment this$02 = (LoginHomeFragment) target;
                int i = LoginHomeFragment.DEFAULT_VALUE;
                g_2.r(this$02, "this$0");
                Analytics.INSTANCE.logEvent("auth_google_login_clicked");
                // The FirebaseAuth instance is stored on the fragment before the sign-in flow
                // starts.
                FirebaseAuth instance = FirebaseAuth.getInstance();
                g_2.q(instance, "getInstance()");
                this$02.firebaseAuth = instance;
                androidx.fragment.app.w_2 hostActivity = this$02.k0();
                GoogleSignInOptions defaultOptions = GoogleSignInOptions.L;
                new HashSet();
                new HashMap();
                Objects.requireNonNull(defaultOptions, "null reference");
                // The scopes are copied into a new set, so the shared default options are not
                // modified.
                HashSet hashSet = new HashSet(defaultOptions.B);
                boolean requestFlag = defaultOptions.E;
                boolean forceCodeForRefreshToken = defaultOptions.F;
                String serverClientId = defaultOptions.G;
                Account account = defaultOptions.C;
                String firstExtra = defaultOptions.H;
                Map u = GoogleSignInOptions.U(defaultOptions.I);
                String secondExtra = defaultOptions.J;
                hashSet.add(GoogleSignInOptions.M);
                // The client id comes from a string resource. It must be non-empty, and it must
                // equal any server client id already carried by the defaults.
                String clientId = this$02.C(2131952029);
                Checks.requireNotEmpty(clientId);
                Checks.require(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
                hashSet.add(GoogleSignInOptions.N);
                if (hashSet.contains(GoogleSignInOptions.Q)) {
                    Scope scope2 = GoogleSignInOptions.P;
                    if (hashSet.contains(scope2)) {
                        hashSet.remove(scope2);
                    }
                }
                // Two entries were added to hashSet above, so it is never empty here and this
                // branch always runs.
                if (account == null || !hashSet.isEmpty()) {
                    hashSet.add(GoogleSignInOptions.O);
                }
                // The options are rebuilt from the copied defaults, with the resource client id.
                GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, requestFlag, forceCodeForRefreshToken, clientId, firstExtra, u, secondExtra);
                SignInClient googleApi = new SignInClient(hostActivity, googleSignInOptions);
                AccountStore store = AccountStore.getInstance(this$02.m0());
                GoogleSignInAccount signedInAccount;
                // The stored account is read under the store's lock. An account that is already
                // signed in is signed out before the sign-in intent is built.
                synchronized (store) {
                    signedInAccount = store.account;
                }
                if (signedInAccount != null) {
                    googleApi.signOut();
                }
                Context apiContext = googleApi.context;
                int mode = googleApi.getMode();
                // The mode is 1-based. modeIndex 2 (mode 3) gives the APPAUTH fallback intent, and
                // modeIndex 3 gives a plain sign-in intent. Any other mode gives an intent with
                // the NO_IMPL action.
                int modeIndex = mode - 1;
                // a mode of 0 is rejected
                if (mode == 0) {
                    throw new NullPointerException();
                }
                Intent intent;
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions options = (GoogleSignInOptions) googleApi.options;
                        SignInIntents.LOGGER.log("getNoImplementationSignInIntent()");
                        intent = SignInIntents.create(apiContext, options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = SignInIntents.create(apiContext, (GoogleSignInOptions) googleApi.options);
                    }
                } else {
                    GoogleSignInOptions options = (GoogleSignInOptions) googleApi.options;
                    SignInIntents.LOGGER.log("getFallbackSignInIntent()");
                    intent = SignInIntents.create(apiContext, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // The sign-in result comes back to this fragment tagged with RC_SIGN_IN.
                this$02.startActivityForResult(intent, this$02.RC_SIGN_IN);
                break;
            }
            case 3: {
                HomeFragment this$03 = (HomeFragment) target;
                HomeFragment.Companion companion2 = HomeFragment.Companion;
                g_2.r(this$03, "this$0");
                LayoutInflater layoutInflater = this$03.u();
                int i = HomeCardsBindingBase.DEFAULT_FLAGS;
                DataBinderMapperImpl mapper = androidx.databinding.d_2.a;
                // This is the same search-engine popup as on the browser toolbar. Here it is
                // anchored to cardThree and uses the home screen's dismiss classes.
                HomeCardsBindingBase binding = (HomeCardsBindingBase) ViewDataBinding.n(layoutInflater, 2131558656, null);
                g_2.q(binding, "inflate(layoutInflater)");
                final PopupWindow window = new PopupWindow(
                        binding.getRoot(),
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        true
                );
                Context it2 = this$03.m0();
                final PopupWindow popupWindow = window;
                DismissPopupAction dismissPopupAction = new DismissPopupAction(popupWindow);
                binding.setHandler(new SearchEngineListener(it2, dismissPopupAction));
                window.setAnimationStyle(android.R.style.Animation_Dialog);
                window.showAsDropDown(((HomeScreenBindingBase) this$03.getBinding()).cardThree, 0, 0, Gravity.BOTTOM);
                window.setOnDismissListener(new PopupDismissListener(this$03));
                break;
            }
            case 4: {
                StorageActivity this$04 = (StorageActivity) target;
                int i = StorageActivity.DEFAULT_FLAG;
                g_2.r(this$04, "this$0");
                EditText searchInput = this$04.searchInput;
                if (searchInput != null) {
                    Editable text = searchInput.getText();
                    if (text != null) {
                        // The Editable is cleared in place. A missing input or missing text is
                        // skipped.
                        text.clear();
                    }
                }
                break;
            }
            default: {
                ViewImageActivity this$05 = (ViewImageActivity) target;
                int i = ViewImageActivity.DEFAULT_INDEX;
                g_2.r(this$05, "this$0");
                Intent intent = new Intent(this$05, ImageEditActivity.class);
                // The imagePath extra is forwarded unchanged. It is null if the launching intent
                // did not carry it.
                intent.putExtra("imagePath", this$05.getIntent().getStringExtra("imagePath"));
                this$05.startActivity(intent);
            }
        }
    }
}
