/*
 * Fills the settings language bottom sheet once the language list arrives. It keeps only nine
 * supported names and hides the progress bar. If any language is kept, it shows the list and
 * button, marks the stored language as selected, and wires a LanguageAdapter and a confirm click
 * listener. The stored choice is read from default shared preferences and handed to that listener
 * through a shared ObjectRef.
 */
package app.ui.files;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressListBinding;
import app.onboarding2.LanguageAdapter;
import android.preference.PreferenceManager;
import settings.AppSettings;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import com.calvetec.browser.data.model.languages.Language;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Iterator;
import java.util.List;

public final class LanguageListObserver implements Observer {
    public final ProgressListBinding binding;
    public final BottomSheetDialog bottomSheet;
    public final SettingsFragment settingsFragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SettingsFragment settingsFragment = this.settingsFragment;
        ProgressListBinding progressListBinding = this.binding;
        BottomSheetDialog bottomSheetDialog = this.bottomSheet;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(progressListBinding, "$binding");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Language language = (Language) iterator.next();
                // Same nine-name whitelist, with exact case-sensitive matches. Each kept entry
                // also sets hasPendingChange and is appended to the fragment's list.
                if (Intrinsics.areEqual(language.getName(), "English") || Intrinsics.areEqual(language.getName(), "Bangla") || Intrinsics.areEqual(language.getName(), "Hindi") || Intrinsics.areEqual(language.getName(), "Kannada") || Intrinsics.areEqual(language.getName(), "Malay") || Intrinsics.areEqual(language.getName(), "Tamil") || Intrinsics.areEqual(language.getName(), "Telugu") || Intrinsics.areEqual(language.getName(), "Marathi") || Intrinsics.areEqual(language.getName(), "Gujarati")) {
                    settingsFragment.hasPendingChange = true;
                    settingsFragment.languages.add(language);
                }
            }
        }
        ProgressBar progressBar = progressListBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbLoading");
        // The progress bar is hidden even when nothing was kept; in that case the list and button
        // keep their previous visibility.
        progressBar.setVisibility(View.GONE);
        // Checks the fragment's whole list, so entries kept from an earlier update also count.
        if (!settingsFragment.languages.isEmpty()) {
            RecyclerView recyclerView = progressListBinding.itemsList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvLanguage");
            recyclerView.setVisibility(View.VISIBLE);
            AppCompatButton appCompatButton = progressListBinding.retryButton;
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "binding.btnSave");
            appCompatButton.setVisibility(View.VISIBLE);
            ObjectRef objectRef = new ObjectRef();
            Context context = settingsFragment.requireContext();
            // Lazily caches the default SharedPreferences in AppSettings so later reads reuse the
            // same instance.
            if (AppSettings.preferences == null) {
                AppSettings.preferences = PreferenceManager.getDefaultSharedPreferences(context);
            }
            SharedPreferences preferences = AppSettings.preferences;
            String selected;
            if (preferences != null) {
                // Resolution order: the stored value, then "en" if the read gives null, then "en"
                // again if it is blank. For example, a stored " " trims to length 0 and becomes
                // "en".
                selected = preferences.getString("SELECTED_LANGUAGE", "");
            } else {
                selected = null;
            }
            if (selected == null) {
                selected = "en";
            }
            objectRef.element = selected;
            Log.d("Selected Lang", selected);
            if (StringsKt.trim((CharSequence) (String) objectRef.element).toString().length() == 0) {
                objectRef.element = "en";
            }
            // index follows the iterator position, so get(index) returns the language just
            // compared. Every match is marked selected, and selectedLanguage ends as the last
            // match.
            Iterator<Language> languageIterator = settingsFragment.languages.iterator();
            int index = 0;
            while (languageIterator.hasNext()) {
                int nextIndex = index + 1;
                if (Intrinsics.areEqual(languageIterator.next().getLocale(), (String) objectRef.element)) {
                    settingsFragment.languages.get(index).setSelected(true);
                    settingsFragment.selectedLanguage = settingsFragment.languages.get(index);
                }
                index = nextIndex;
            }
            settingsFragment.languageAdapter = new LanguageAdapter(settingsFragment.languages, settingsFragment.languageSelectionListener);
            progressListBinding.itemsList.setLayoutManager(new LinearLayoutManager(settingsFragment.requireContext()));
            progressListBinding.itemsList.setAdapter(settingsFragment.languageAdapter);
            // The listener receives the ObjectRef itself rather than its current string, so it
            // reads whatever element holds when the button is clicked.
            progressListBinding.retryButton.setOnClickListener(new LanguageConfirmClickListener(progressListBinding, settingsFragment, bottomSheetDialog, objectRef));
        }
    }

    public LanguageListObserver(SettingsFragment settingsFragment, ProgressListBinding progressListBinding, BottomSheetDialog bottomSheetDialog) {
        this.settingsFragment = settingsFragment;
        this.binding = progressListBinding;
        this.bottomSheet = bottomSheetDialog;
    }
}
