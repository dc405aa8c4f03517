/*
 * Holds a material card and the text view inside it as final, non-null references, and returns the
 * card from getRoot so the caller can attach it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView textAction;

    public CardTextBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView textAction) {
        this.rootView = rootView;
        this.textAction = textAction;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
