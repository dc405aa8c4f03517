/*
 * Holds typed references to a material card layout with a header divider, a footer spacer and a
 * second card, and returns the outer card from getRoot. All four views are required and stored
 * once in final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final View dividerHeader;

    @NonNull
    public final View footerSpacer;

    @NonNull
    public final MaterialCardView cardBottom;

    public CardPairBinding(@NonNull MaterialCardView rootView,
            @NonNull View dividerHeader, @NonNull View footerSpacer,
            @NonNull MaterialCardView cardBottom) {
        this.rootView = rootView;
        this.dividerHeader = dividerHeader;
        this.footerSpacer = footerSpacer;
        this.cardBottom = cardBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
