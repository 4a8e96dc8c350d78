/*
 * Binds the fragment_welcome_coins layout to a holder of nine required views: several images,
 * three TripleTextView children and an inner ConstraintLayout named containerData. inflate creates
 * the layout and passes its root to bind. bind searches the tree once per id and builds the holder
 * only if every view is present. Otherwise it throws a NullPointerException naming the first
 * missing id. getRoot returns the outer ConstraintLayout, not containerData.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentWelcomeCoinsBinding implements ViewBinding {
  /**
   * The outer layout, cast from the view given to bind; it is distinct from the nested
   * containerData layout that is also a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView amountBack;

  @NonNull
  public final AppCompatImageView bag;

  @NonNull
  public final AppCompatImageView beam;

  @NonNull
  public final TripleTextView bonusText;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Found by id inside the root, so it is a nested layout and never the root itself, even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final TripleTextView goButton;

  @NonNull
  public final AppCompatImageView stars;

  @NonNull
  public final TripleTextView title;

  private FragmentWelcomeCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView amountBack, @NonNull AppCompatImageView bag,
      @NonNull AppCompatImageView beam, @NonNull TripleTextView bonusText,
      @NonNull AppCompatImageView closeButton, @NonNull ConstraintLayout containerData,
      @NonNull TripleTextView goButton, @NonNull AppCompatImageView stars,
      @NonNull TripleTextView title) {
    this.rootView = rootView;
    this.amountBack = amountBack;
    this.bag = bag;
    this.beam = beam;
    this.bonusText = bonusText;
    this.closeButton = closeButton;
    this.containerData = containerData;
    this.goButton = goButton;
    this.stars = stars;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment; the caller must add
    // getRoot() to a parent before the views are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than parent, which is what
    // bind expects. addView then attaches it when requested, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_welcome_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups in field order, amount_back first and title last; the first missing view ends
    // the search, and the views after it are not checked.
    missingId: {
      id = R.id.amount_back;
      AppCompatImageView amountBack = ViewBindings.findChildViewById(rootView, id);
      if (amountBack == null) {
        break missingId;
      }

      id = R.id.bag;
      AppCompatImageView bag = ViewBindings.findChildViewById(rootView, id);
      if (bag == null) {
        break missingId;
      }

      id = R.id.beam;
      AppCompatImageView beam = ViewBindings.findChildViewById(rootView, id);
      if (beam == null) {
        break missingId;
      }

      id = R.id.bonus_text;
      TripleTextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container_data;
      // The lookup searches the views beneath the root. If containerData holds other ids from this
      // list, they are still found, because the search is not limited to direct children.
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.go_button;
      TripleTextView goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.stars;
      AppCompatImageView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine views exist; a root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new FragmentWelcomeCoinsBinding((ConstraintLayout) rootView, amountBack, bag, beam,
          bonusText, closeButton, containerData, goButton, stars, title);
    }
    // If bag is absent but amount_back is present, id is left at R.id.bag, and the message ends
    // with its resource name in the form package:id/bag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
