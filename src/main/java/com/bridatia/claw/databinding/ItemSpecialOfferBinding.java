/*
 * Binds the item_special_offer layout, whose root is a LinearLayout, to ten typed child fields.
 * inflate creates the tree and passes its root to bind, which finds each id in field order and
 * breaks out at the first one that is absent. On success all ten views go to the private
 * constructor. On failure the resource name of the missing id becomes a NullPointerException
 * message, so a returned binding has every field set.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class ItemSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bonusText;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View bonusTextDivider;

  @NonNull
  public final AppCompatTextView bonusTextValue;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final TripleTextView buyButton;

  @NonNull
  public final AppCompatTextView exchangeText;

  @NonNull
  public final AppCompatImageView moneyImage;

  @NonNull
  public final TripleTextView price;

  @NonNull
  public final AppCompatTextView shippingText;

  @NonNull
  public final ConstraintLayout topLine;

  /**
   * Private, so instances exist only after bind has found all ten views.
   */
  private ItemSpecialOfferBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bonusText, @NonNull View bonusTextDivider,
      @NonNull AppCompatTextView bonusTextValue, @NonNull LinearLayout bottomLine,
      @NonNull TripleTextView buyButton, @NonNull AppCompatTextView exchangeText,
      @NonNull AppCompatImageView moneyImage, @NonNull TripleTextView price,
      @NonNull AppCompatTextView shippingText, @NonNull ConstraintLayout topLine) {
    this.rootView = rootView;
    this.bonusText = bonusText;
    this.bonusTextDivider = bonusTextDivider;
    this.bonusTextValue = bonusTextValue;
    this.bottomLine = bottomLine;
    this.buyButton = buyButton;
    this.exchangeText = exchangeText;
    this.moneyImage = moneyImage;
    this.price = price;
    this.shippingText = shippingText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed into bind, not the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come from defaults rather than a
    // containing ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns this layout's root, and attaching below with addView keeps
    // that return value for bind.
    View root = inflater.inflate(R.layout.item_special_offer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialOfferBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found; with
    // ten lookups, a complete bind searches the tree ten times.
    missingId: {
      id = R.id.bonus_text;
      // Lookups run against descendants of rootView, and the root's own id is not checked.
      AppCompatTextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.bonus_text_divider;
      View bonusTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextDivider == null) {
        break missingId;
      }

      id = R.id.bonus_text_value;
      AppCompatTextView bonusTextValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextValue == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.buy_button;
      // If a view with this id exists but is not a TripleTextView, the assignment throws
      // ClassCastException instead of reaching the missing-id error.
      TripleTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.exchange_text;
      AppCompatTextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.money_image;
      AppCompatImageView moneyImage = ViewBindings.findChildViewById(rootView, id);
      if (moneyImage == null) {
        break missingId;
      }

      id = R.id.price;
      TripleTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      AppCompatTextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.top_line;
      ConstraintLayout topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires the root of item_special_offer to be a LinearLayout.
      return new ItemSpecialOfferBinding((LinearLayout) rootView, bonusText, bonusTextDivider,
          bonusTextValue, bottomLine, buyButton, exchangeText, moneyImage, price, shippingText,
          topLine);
    }
    // Reports the one id that failed, for example "com.bridatia.claw:id/top_line".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
