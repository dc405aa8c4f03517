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
 * Holds the views of a settings card. The LinearLayout root is required, and every child reference
 * may be null, so callers must check each before use.
 */
public final class SettingsCardBinding implements ViewBinding {
    
    @NonNull
    public final LinearLayout rootLayout;
    
    @Nullable
    public final AppCompatImageView actionIcon;
    
    @Nullable
    public final ConstraintLayout container;
    
    @Nullable
    public final ImageView imageView;
    
    @Nullable
    public final AppCompatImageView leftView;
    
    @Nullable
    public final LinearLayout middleLayout;
    
    @Nullable
    public final LinearLayout rightLayout;
    
    @Nullable
    public final TextView subtitleTextView;
    
    @Nullable
    public final TextView titleTextView;
    
    @Nullable
    public final TextView versionView;
    
    /**
     * Arguments follow this order, not the field order. The three TextView arguments share a type,
     * so swapping subtitle, title and version still compiles.
     */
    public SettingsCardBinding(@NonNull final LinearLayout rootView, @Nullable final AppCompatImageView actionIcon
        , @Nullable final ImageView imageView, @Nullable final AppCompatImageView leftView
        , @Nullable final ConstraintLayout container, @Nullable final LinearLayout middleLayout
        , @Nullable final LinearLayout rightLayout, @Nullable final TextView subtitleTextView
        , @Nullable final TextView titleTextView, @Nullable final TextView versionView) {
        this.rootLayout = rootView;
        this.actionIcon = actionIcon;
        this.imageView = imageView;
        this.leftView = leftView;
        this.container = container;
        this.middleLayout = middleLayout;
        this.rightLayout = rightLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.versionView = versionView;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
