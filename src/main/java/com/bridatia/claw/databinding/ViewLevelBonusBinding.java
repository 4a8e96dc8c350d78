/*
 * Wraps the view_level_bonus layout, rooted in a FrameLayout, and exposes seven of its children:
 * two ConstraintLayouts, two TripleTextViews, two LottieAnimationViews and one AppCompatImageView.
 * Callers get an instance only through bind, either directly on an inflated root or through the
 * inflate overloads, which inflate and then bind. Every field of a returned binding is non-null,
 * because bind throws on the first child it cannot find.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class ViewLevelBonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout animRoot;

  @NonNull
  public final TripleTextView bonusText;

  @NonNull
  public final LottieAnimationView coinView;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final LottieAnimationView cupView;

  @NonNull
  public final AppCompatImageView deck;

  @NonNull
  public final TripleTextView okButton;

  /**
   * Only bind calls this, after each lookup has succeeded, so the fields are set once and are
   * never null.
   */
  private ViewLevelBonusBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout animRoot,
      @NonNull TripleTextView bonusText, @NonNull LottieAnimationView coinView,
      @NonNull ConstraintLayout containerData, @NonNull LottieAnimationView cupView,
      @NonNull AppCompatImageView deck, @NonNull TripleTextView okButton) {
    this.rootView = rootView;
    this.animRoot = animRoot;
    this.bonusText = bonusText;
    this.coinView = coinView;
    this.containerData = containerData;
    this.cupView = cupView;
    this.deck = deck;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLevelBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLevelBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent shape the root's
    // layout params. The call still returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_level_bonus, parent, false);
    // When attachToParent is true the parent must not be null, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLevelBonusBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error message.
    int id;
    // Lookups follow the field order, from anim_root to ok_button, and stop at the first null.
    // With anim_root and bonus_text present but coin_view absent, id holds R.id.coin_view when the
    // block is left, and the four later children are never searched.
    missingId: {
      id = R.id.anim_root;
      ConstraintLayout animRoot = ViewBindings.findChildViewById(rootView, id);
      if (animRoot == null) {
        break missingId;
      }

      id = R.id.bonus_text;
      TripleTextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.coin_view;
      LottieAnimationView coinView = ViewBindings.findChildViewById(rootView, id);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.container_data;
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.cup_view;
      LottieAnimationView cupView = ViewBindings.findChildViewById(rootView, id);
      if (cupView == null) {
        break missingId;
      }

      id = R.id.deck;
      AppCompatImageView deck = ViewBindings.findChildViewById(rootView, id);
      if (deck == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TripleTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed in is not a FrameLayout.
      return new ViewLevelBonusBinding((FrameLayout) rootView, animRoot, bonusText, coinView,
          containerData, cupView, deck, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
