/*
 * Handles clicks for four screens chosen by kind, casting target to the matching type. Kind 0
 * opens the system folder picker for a download dialog. Kind 1 builds and shows a bottom sheet
 * listing languages while a view model loads them. Kind 2 opens a text editor dialog over an image
 * editor, and any other kind acts as a back press on a video pager. A target of the wrong type
 * fails with a ClassCastException on click.
 */
package app.download.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.R;
import com.calvetec.browser.ui.onboarding.OnboardingViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.ImageEditActivity;
import com.example.fileexplorer.activity.VideoPagerActivity;

import app.binding.ProgressListBinding;
import app.onboarding2.GetLanguagesContinuationKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import photoeditor.TextEditorDialog;

import app.ui.files.LanguageListObserver;
import app.ui.files.SettingsFragment;
import app.ui.files.DialogDismissListener;

import app.callbacks.CallbackDispatcher;








public final class ClickHandler implements View.OnClickListener {
    /**
     * Branch selector; anything other than 0, 1 and 2 takes the back-press branch.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(final View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DownloadDialogFragment downloadDialogFragment = (DownloadDialogFragment) target;
                Intrinsics.checkNotNullParameter(downloadDialogFragment, "this$0");
                try {
                    // The picked tree is returned to the fragment's result callback under request
                    // code 1.
                    downloadDialogFragment.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 1);
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(downloadDialogFragment.requireContext(), R.string.unknown_error, 0).show();
                    return;
                }
            case 1:
                final SettingsFragment settingsFragment = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(settingsFragment.requireContext());
                View inflate = LayoutInflater.from(settingsFragment.requireContext()).inflate(R.layout.progress_list, (ViewGroup) null, false);
                // missingId is set to each id just before it is looked up, so the exception names
                // the first view not found. For example, if languageProgressBar is absent, the
                // checks for done_doloucation, imageView25 and imageView26 pass and the message
                // names languageProgressBar.
                int missingId = R.id.done_doloucation;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.done_doloucation);
                if (appCompatButton != null) {
                    missingId = R.id.imageView25;
                    // imageView25, imageView26 and textView29 are only checked for presence; the
                    // binding keeps the root, button, progress bar and list.
                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.imageView25)) != null) {
                        missingId = R.id.imageView26;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.imageView26)) != null) {
                            missingId = R.id.languageProgressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.languageProgressBar);
                            if (progressBar != null) {
                                missingId = R.id.languagesRV;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.languagesRV);
                                if (recyclerView != null) {
                                    missingId = R.id.textView29;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView29)) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        final ProgressListBinding progressListBinding = new ProgressListBinding(constraintLayout, appCompatButton, progressBar, recyclerView);
                                        bottomSheetDialog.getBehavior().setState(3);
                                        // The progress bar is made visible before observing, and
                                        // the observer is given the binding and the sheet.
                                        progressBar.setVisibility(View.VISIBLE);
                                        settingsFragment.getOnboardingViewModel().getLanguages().observe(settingsFragment, new LanguageListObserver(settingsFragment, progressListBinding, bottomSheetDialog));
                                        // A language load is launched on the IO dispatcher in the
                                        // view model's scope only when the fragment has no pending
                                        // change; otherwise no new load is started.
                                        if (!settingsFragment.hasPendingChange) {
                                            OnboardingViewModel onboardingViewModel = settingsFragment.getOnboardingViewModel();
                                            BuildersKt.launch(ViewModelKt.getViewModelScope(onboardingViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> GetLanguagesContinuationKt.loadLanguages(onboardingViewModel, continuation));
                                        }
                                        bottomSheetDialog.setContentView(constraintLayout);
                                        // The dismiss listener receives the fragment itself.
                                        bottomSheetDialog.setOnDismissListener(new DialogDismissListener(settingsFragment));
                                        bottomSheetDialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null; getResourceName turns missingId into
                // the full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 2:
                ImageEditActivity imageEditActivity = (ImageEditActivity) target;
                int requestCode = ImageEditActivity.requestCode;
                Intrinsics.checkNotNullParameter(imageEditActivity, "this$0");
                int colorRes = R.color.lightGray;
                // The dialog gets an empty text and lightGray as its starting color. Its listener
                // is attached after creation.
                TextEditorDialog colorDialog = TextEditorDialog.show(imageEditActivity, "", ContextCompat.getColor(imageEditActivity, colorRes));
                colorDialog.setTextEditorListener(new CallbackDispatcher(imageEditActivity));
                return;
            default:
                VideoPagerActivity videoPagerActivity = (VideoPagerActivity) target;
                Intrinsics.checkNotNullParameter(videoPagerActivity, "this$0");
                // Delegates to the activity's normal back handling.
                videoPagerActivity.onBackPressed();
                return;
        }
    }
}
