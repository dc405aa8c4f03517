/*
 * Click handler for a language row that makes the tapped language the only selected one and
 * reports it to the adapter's selection listener. It ignores clicks while the holder has no
 * adapter position, clears every language's selected flag, selects the language at the bound
 * holder's position, and passes that language on.
 */
package app.onboarding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.data.model.languages.Language;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final LanguageAdapter adapter;
    public final LanguageAdapter.LanguageViewHolder languageHolder;

    public LanguageClickListener(LanguageAdapter.LanguageViewHolder holder, LanguageAdapter adapter, LanguageAdapter.LanguageViewHolder languageHolder) {
        this.holder = holder;
        this.adapter = adapter;
        this.languageHolder = languageHolder;
    }

    @Override
    public final void onClick(View it) {
        RecyclerView.ViewHolder clickedHolder = holder;
        LanguageAdapter languageAdapter = adapter;
        RecyclerView.ViewHolder boundHolder = languageHolder;
        Intrinsics.checkNotNullParameter(clickedHolder, "$this_with");
        Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(boundHolder, "$holder");
        // getAdapterPosition returns -1 while the row has no position in the adapter; indexing the
        // list with it would throw, so the click is dropped.
        if (clickedHolder.getAdapterPosition() != -1) {
            for (Language language : languageAdapter.getLanguages()) {
                language.setSelected(false);
            }
            // Example: with English selected and Spanish tapped, the loop clears English and this
            // line selects Spanish, leaving one selected entry.
            if (!languageAdapter.getLanguages().get(boundHolder.getAdapterPosition()).isSelected()) languageAdapter.getLanguages().get(boundHolder.getAdapterPosition()).setSelected(true);
            LanguageSelectionListener listener = languageAdapter.getLanguageSelectionListener();
            Object object = languageAdapter.getLanguages().get(boundHolder.getAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(object, "languages[holder.adapterPosition]");
            listener.onLanguageSelected((Language) object);
        }
    }
}
