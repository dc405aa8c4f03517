/*
 * Plain view binding that does no inflation or lookup. The caller passes in the constraint-layout
 * root, a card, top and footer rows, three more rows and three icons, and getRoot returns that
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardMenuBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final CardView cardView;

  public final LinearLayout footerRow;

  public final ImageView iconOne;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  public final LinearLayout rowOne;

  public final LinearLayout rowThree;

  public final LinearLayout rowTwo;

  public final LinearLayout topRow;

  /**
   * Arguments come in a different order from the field declarations, and several share a type. A
   * caller that swaps two rows or two icons still compiles but binds the wrong view.
   */
  public CardMenuBinding(ConstraintLayout rootView, LinearLayout topRow,
      CardView cardView, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, LinearLayout footerRow) {
    this.rootView = rootView;
    this.topRow = topRow;
    this.cardView = cardView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.footerRow = footerRow;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
