/*
 * Groups ten views of one row into a single view binding: the constructor stores each argument in
 * a final field, and getRoot returns the row's LinearLayout. It does no lookup, inflation or data
 * binding, so whoever builds it must find the views first and pass them in the constructor's
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a download row (item_download); the adapter checks each view before building
 * it.
 */
public final class SettingsCardBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final AppCompatImageView iconView;
    
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final AppCompatImageView actionIcon;
    
    @NonNull
    public final LinearLayout optionsRow;
    
    @NonNull
    public final LinearLayout footerRow;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final TextView captionText;
    
    /**
     * Arguments follow this order, not the field order. The three TextView arguments share a type,
     * so swapping title, subtitle and caption still compiles.
     */
    public SettingsCardBinding(@NonNull final LinearLayout rootView, @NonNull final AppCompatImageView iconView
        , @NonNull final ImageView imageView, @NonNull final AppCompatImageView actionIcon
        , @NonNull final ConstraintLayout container, @NonNull final LinearLayout optionsRow
        , @NonNull final LinearLayout footerRow, @NonNull final TextView titleText
        , @NonNull final TextView subtitleText, @NonNull final TextView captionText) {
        // Each field takes the argument of the same name, so the argument order matters only to
        // callers.
        this.rootLayout = rootView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.actionIcon = actionIcon;
        this.container = container;
        this.optionsRow = optionsRow;
        this.footerRow = footerRow;
        // titleText, subtitleText and captionText take the eighth, ninth and tenth arguments, in
        // that order.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        // The root is the LinearLayout argument, not the ConstraintLayout container.
        return rootLayout;
    }
}
