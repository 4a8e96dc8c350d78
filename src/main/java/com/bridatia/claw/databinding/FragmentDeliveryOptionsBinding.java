/*
 * Holds typed references to the views of the delivery options layout so callers use fields instead
 * of repeated lookups. A caller either inflates the layout through an inflate overload, which
 * hands the new root to bind, or calls bind on a view already inflated from that layout. bind
 * checks each of the twelve required children in turn and builds the instance only when all are
 * found; otherwise it throws, naming the first missing ID. The root view itself must be a
 * ConstraintLayout, because bind casts it.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentDeliveryOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, not one of the
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView moneyImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TripleTextView selectButton;

  @NonNull
  public final AppCompatImageView standardOption;

  @NonNull
  public final AppCompatImageView standardOptionSelected;

  @NonNull
  public final TripleTextView standardPrice;

  @NonNull
  public final LinearLayout standardPriceLayout;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final AppCompatImageView vipOption;

  @NonNull
  public final AppCompatImageView vipOptionSelected;

  private FragmentDeliveryOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardLayout, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView moneyImage, @NonNull ProgressBar progressBar,
      @NonNull TripleTextView selectButton, @NonNull AppCompatImageView standardOption,
      @NonNull AppCompatImageView standardOptionSelected, @NonNull TripleTextView standardPrice,
      @NonNull LinearLayout standardPriceLayout, @NonNull TripleTextView title,
      @NonNull AppCompatImageView vipOption, @NonNull AppCompatImageView vipOptionSelected) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.closeButton = closeButton;
    this.moneyImage = moneyImage;
    this.progressBar = progressBar;
    this.selectButton = selectButton;
    this.standardOption = standardOption;
    this.standardOptionSelected = standardOptionSelected;
    this.standardPrice = standardPrice;
    this.standardPriceLayout = standardPriceLayout;
    this.title = title;
    this.vipOption = vipOption;
    this.vipOptionSelected = vipOptionSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container
   * and the view is returned unattached.
   */
  @NonNull
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the returned view is
    // the layout's root rather than the parent, which is what bind needs; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_delivery_options, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryOptionsBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so that after a break the error message can name the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call; the
    // checks stop at the first missing view, in the order written.
    missingId: {
      id = R.id.board_layout;
      // findChildViewById returns null when no view with this ID is under rootView, which sends
      // control to the error path.
      ConstraintLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.money_image;
      AppCompatImageView moneyImage = ViewBindings.findChildViewById(rootView, id);
      if (moneyImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_button;
      TripleTextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.standard_option;
      AppCompatImageView standardOption = ViewBindings.findChildViewById(rootView, id);
      if (standardOption == null) {
        break missingId;
      }

      id = R.id.standard_option_selected;
      AppCompatImageView standardOptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (standardOptionSelected == null) {
        break missingId;
      }

      id = R.id.standard_price;
      TripleTextView standardPrice = ViewBindings.findChildViewById(rootView, id);
      if (standardPrice == null) {
        break missingId;
      }

      id = R.id.standard_price_layout;
      LinearLayout standardPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardPriceLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_option;
      AppCompatImageView vipOption = ViewBindings.findChildViewById(rootView, id);
      if (vipOption == null) {
        break missingId;
      }

      id = R.id.vip_option_selected;
      AppCompatImageView vipOptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (vipOptionSelected == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException here even though every child was found.
      return new FragmentDeliveryOptionsBinding((ConstraintLayout) rootView, boardLayout,
          closeButton, moneyImage, progressBar, selectButton, standardOption, standardOptionSelected,
          standardPrice, standardPriceLayout, title, vipOption, vipOptionSelected);
    }
    // Reached only after a break; getResourceName turns the numeric ID left in id into its
    // resource name for the message, so a layout without close_button reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
