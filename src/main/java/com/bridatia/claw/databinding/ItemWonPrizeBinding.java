/*
 * Wraps the item_won_prize layout in an object that holds its root ConstraintLayout and fifteen
 * child views as final fields, so callers reach each view without looking it up themselves.
 * Construction runs one way: inflate turns the layout resource into a view tree and hands its root
 * to bind. Callers may also call bind directly on a tree that is already inflated. bind looks up
 * every child by id and passes them all to the private constructor, so a binding exists only when
 * every view was found, and otherwise bind throws.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemWonPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deliveryButton;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView exchangeButton;

  @NonNull
  public final ConstraintLayout exchangedLayout;

  @NonNull
  public final AppCompatTextView exchangedTextView;

  @NonNull
  public final AppCompatTextView expiredText;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final AppCompatImageView imagePackIcon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView statusButton;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final View timerBack;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Private so that bind is the only way in, which means every argument has already passed its
   * null check.
   */
  private ItemWonPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deliveryButton, @NonNull LinearLayout deliveryLayout,
      @NonNull View divider, @NonNull AppCompatImageView exchangeButton,
      @NonNull ConstraintLayout exchangedLayout, @NonNull AppCompatTextView exchangedTextView,
      @NonNull AppCompatTextView expiredText, @NonNull ShapeableImageView icon,
      @NonNull AppCompatImageView imagePackIcon, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView statusButton, @NonNull AppCompatTextView time,
      @NonNull View timerBack, @NonNull AppCompatTextView timerText,
      @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.deliveryButton = deliveryButton;
    this.deliveryLayout = deliveryLayout;
    this.divider = divider;
    this.exchangeButton = exchangeButton;
    this.exchangedLayout = exchangedLayout;
    this.exchangedTextView = exchangedTextView;
    this.expiredText = expiredText;
    this.icon = icon;
    this.imagePackIcon = imagePackIcon;
    this.name = name;
    this.statusButton = statusButton;
    this.time = time;
    this.timerBack = timerBack;
    this.timerText = timerText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWonPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWonPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // parent without adding the view. It also makes inflate return the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.item_won_prize, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWonPrizeBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found. For example, if delivery_button is found but delivery_layout is not, id still
    // equals R.id.delivery_layout and the message names that entry.
    missingId: {
      id = R.id.delivery_button;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has this id. A view with this id but a different class
      // fails the cast on assignment instead.
      AppCompatImageView deliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryButton == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchange_button;
      AppCompatImageView exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }

      id = R.id.exchanged_layout;
      ConstraintLayout exchangedLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangedLayout == null) {
        break missingId;
      }

      id = R.id.exchanged_text_view;
      AppCompatTextView exchangedTextView = ViewBindings.findChildViewById(rootView, id);
      if (exchangedTextView == null) {
        break missingId;
      }

      id = R.id.expired_text;
      AppCompatTextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_pack_icon;
      AppCompatImageView imagePackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePackIcon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status_button;
      AppCompatImageView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timer_back;
      View timerBack = ViewBindings.findChildViewById(rootView, id);
      if (timerBack == null) {
        break missingId;
      }

      id = R.id.timer_text;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. Six arguments are AppCompatTextView and
      // four are AppCompatImageView, so their positions must match the constructor's parameter
      // order; a swap would still compile and bind the wrong view.
      return new ItemWonPrizeBinding((ConstraintLayout) rootView, deliveryButton, deliveryLayout,
          divider, exchangeButton, exchangedLayout, exchangedTextView, expiredText, icon,
          imagePackIcon, name, statusButton, time, timerBack, timerText, valueText);
    }
    // getResourceName returns the qualified form, e.g. "com.bridatia.claw:id/delivery_button", so
    // the message shows the entry name and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that disagrees with this binding fails at bind time, not at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
