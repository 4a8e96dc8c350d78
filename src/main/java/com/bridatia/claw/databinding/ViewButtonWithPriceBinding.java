/*
 * Binds the view_button_with_price layout, a FrameLayout root holding an action label, a money
 * icon and a price label. inflate builds the tree and calls bind, which requires all three
 * children and throws naming the first absent one. The root is exposed twice, through getRoot()
 * and through the public root field, and both refer to the same FrameLayout instance.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class ViewButtonWithPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TripleTextView actionText;

  @NonNull
  public final AppCompatImageView moneyIcon;

  @NonNull
  public final TripleTextView priceText;

  /**
   * Same object as rootView: bind assigns both from one cast, so root needs no lookup and can
   * never be reported missing.
   */
  @NonNull
  public final FrameLayout root;

  private ViewButtonWithPriceBinding(@NonNull FrameLayout rootView,
      @NonNull TripleTextView actionText, @NonNull AppCompatImageView moneyIcon,
      @NonNull TripleTextView priceText, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.moneyIcon = moneyIcon;
    this.priceText = priceText;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonWithPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonWithPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_button_with_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonWithPriceBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order action_text, money_icon, price_text, and the first null one ends
      // the block with id still set to its id.
      id = R.id.action_text;
      TripleTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.money_icon;
      AppCompatImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.price_text;
      TripleTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new ViewButtonWithPriceBinding((FrameLayout) rootView, actionText, moneyIcon,
          priceText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
