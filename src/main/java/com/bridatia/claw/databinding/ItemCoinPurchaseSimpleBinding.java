/*
 * Binds the two views of the item_coin_purchase_simple layout, coins and money_image, under a
 * LinearLayout root. inflate creates the tree, and bind looks up coins first, then money_image,
 * stopping with a NullPointerException that names the first one missing. An instance is built only
 * when both are present.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class ItemCoinPurchaseSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TripleTextView coins;

  @NonNull
  public final AppCompatImageView moneyImage;

  /**
   * Private constructor, reached only from bind once both lookups have returned non-null views.
   */
  private ItemCoinPurchaseSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TripleTextView coins, @NonNull AppCompatImageView moneyImage) {
    this.rootView = rootView;
    this.coins = coins;
    this.moneyImage = moneyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinPurchaseSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinPurchaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. A non-null parent still
    // supplies layout params, and one must be given when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coin_purchase_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinPurchaseSimpleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.coins;
      TripleTextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.money_image;
      AppCompatImageView moneyImage = ViewBindings.findChildViewById(rootView, id);
      if (moneyImage == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be one; otherwise ClassCastException
      // is thrown here.
      return new ItemCoinPurchaseSimpleBinding((LinearLayout) rootView, coins, moneyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
