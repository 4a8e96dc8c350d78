/*
 * Binds the item_coin_purchase layout, whose root is a LinearLayout, to ten typed fields. inflate
 * builds the tree from R.layout.item_coin_purchase and hands the root to bind. bind searches
 * bonus_text, bonus_text_divider, bonus_text_value, bottom_line, buy_button, exchange_text,
 * money_image, price, shipping_text and top_line, in that order. The first ID not found ends the
 * search and is named in a NullPointerException; when all ten exist, the private constructor
 * stores them.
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

public final class ItemCoinPurchaseBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type, and bind's final cast requires the
   * layout's outer element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bonusText;

  /**
   * Only a plain View, so bind checks that bonus_text_divider exists but not its class.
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
   * Private, with bind as its only caller here; bind passes the views in this parameter order
   * after checking each for null.
   */
  private ItemCoinPurchaseBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ItemCoinPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false because the inflater would otherwise return the parent, not the
    // layout root bind must search. When the caller asks for attachment, the root is added to the
    // parent by hand below, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.item_coin_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinPurchaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.bonus_text;
      // A view with this ID but a class other than AppCompatTextView throws ClassCastException at
      // this assignment rather than taking the break.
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
      TripleTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.exchange_text;
      AppCompatTextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      // money_image is also looked up by the simple coin item binding. Each binding searches only
      // under its own root, so the shared ID name does not make one binding find the other's view.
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

      // The cast to LinearLayout throws ClassCastException if the inflated root is another class,
      // even after all ten lookups succeeded.
      return new ItemCoinPurchaseBinding((LinearLayout) rootView, bonusText, bonusTextDivider,
          bonusTextValue, bottomLine, buyButton, exchangeText, moneyImage, price, shippingText,
          topLine);
    }
    // Maps the failing ID to its resource name, so a layout missing price produces a message
    // ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
