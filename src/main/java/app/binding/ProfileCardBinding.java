/*
 * Holds the four views of an inflated card layout: the outer CardView that getRoot returns, an
 * inner CardView and two text views. inflate builds one by inflating the layout and finding the
 * three children by id under its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.calvetec.browser.R;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final CardView iconCard;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public ProfileCardBinding(@NonNull CardView rootCard, @NonNull CardView iconCard,
                              @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootCard = rootCard;
        this.iconCard = iconCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }

    /** Inflates the language card (item_language_card) and binds its views. */
    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result of inflate is cast to CardView and used as the root. The three children are
        // found by id beneath it and passed in constructor order.
        View root = inflater.inflate(R.layout.item_language_card, parent, attachToParent);
        return new ProfileCardBinding((CardView) root, root.findViewById(R.id.iconCard),
                root.findViewById(R.id.titleText), root.findViewById(R.id.subtitleText));
    }
}
