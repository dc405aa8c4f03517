/*
 * Starts a language change when the confirm view is clicked. The chosen language is read from a
 * shared reference and passed, with the bottom sheet and the fragment, to languageChangeCoroutine.
 * That coroutine runs on the main dispatcher in the fragment's lifecycle scope.
 */
package app.ui.files;

import android.view.View;

import app.binding.ProgressListBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LanguageConfirmClickListener implements View.OnClickListener {
    public final ProgressListBinding binding;
    public final SettingsFragment fragment;
    public final BottomSheetDialog dialog;
    /**
     * A mutable holder shared with the code that built the dialog. Its element is read only at
     * click time, so the latest selection is used, and the element must be a String.
     */
    public final ObjectRef selectedLanguage;

    public LanguageConfirmClickListener(ProgressListBinding progressListBinding, SettingsFragment settingsFragment, BottomSheetDialog bottomSheetDialog, ObjectRef objectRef) {
        this.binding = progressListBinding;
        this.fragment = settingsFragment;
        this.dialog = bottomSheetDialog;
        this.selectedLanguage = objectRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProgressListBinding binding = this.binding;
        SettingsFragment settingsFragment = this.fragment;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        ObjectRef selectedLang = this.selectedLanguage;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        Intrinsics.checkNotNullParameter(selectedLang, "$selectedLang");
        // The retry button is hidden and the progress bar shown before the change starts.
        binding.retryButton.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The lifecycle scope cancels the coroutine when the fragment's lifecycle is destroyed, so
        // a change still running at that point is stopped.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> LanguageChangeCoroutineKt.languageChangeCoroutine(bottomSheetDialog, settingsFragment, (String) selectedLang.element, continuation));
    }
}
