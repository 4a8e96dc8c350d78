/*
 * Holds typed references to every view of the fragment_win layout that bind must find, so callers
 * reach them as fields instead of searching the tree. Either inflate overload builds the tree from
 * R.layout.fragment_win and hands its root to bind. bind looks up twenty-nine IDs in a fixed
 * order, wraps the exchange button's subtree in a ViewButtonWithPriceBinding, and passes
 * everything to the private constructor. An instance therefore exists only when every lookup
 * succeeded; otherwise bind throws a NullPointerException naming the first absent ID.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;
import com.bridatia.claw.widget.toolbar.ExperienceView;
import com.bridatia.claw.widget.viewpager.LevelBonusView;
import com.google.android.material.imageview.ShapeableImageView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class FragmentWinBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, which returns it typed as
   * FrameLayout to satisfy the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so if it is absent the error names anim_root even when other views
   * are missing too.
   */
  @NonNull
  public final MotionLayout animRoot;

  @NonNull
  public final View animStub;

  @NonNull
  public final View beam;

  @NonNull
  public final TripleTextView claimButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final LottieAnimationView dragonView;

  /**
   * Not a view but the nested binding for the exchange_button subtree, giving access to that
   * included layout's own views through ViewButtonWithPriceBinding's fields.
   */
  @NonNull
  public final ViewButtonWithPriceBinding exchangeButton;

  @NonNull
  public final ExperienceView experienceView;

  /**
   * Its ID is konfettiView in camel case, unlike the snake_case IDs of the other views, so
   * renaming it in the layout means changing the R.id reference in bind as well.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final LevelBonusView levelBonusView;

  @NonNull
  public final ShapeableImageView prizeImage;

  @NonNull
  public final View prizeImageBack;

  /**
   * Each of the five stars has a separate shadow image, and bind looks each star up just before
   * its shadow, from star_1 through star_5.
   */
  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star1Shadow;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star2Shadow;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star3Shadow;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star4Shadow;

  @NonNull
  public final AppCompatImageView star5;

  @NonNull
  public final AppCompatImageView star5Shadow;

  @NonNull
  public final AppCompatImageView timerBack;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final LottieAnimationView trumpetLeftView;

  @NonNull
  public final LottieAnimationView trumpetRightView;

  @NonNull
  public final AppCompatTextView yayText;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the argument list at the end of bind.
   */
  private FragmentWinBinding(@NonNull FrameLayout rootView, @NonNull MotionLayout animRoot,
      @NonNull View animStub, @NonNull View beam, @NonNull TripleTextView claimButton,
      @NonNull AppCompatImageView closeButton, @NonNull ConstraintLayout containerData,
      @NonNull LottieAnimationView dragonView,
      @NonNull ViewButtonWithPriceBinding exchangeButton,
      @NonNull ExperienceView experienceView, @NonNull KonfettiView konfettiView,
      @NonNull LevelBonusView levelBonusView, @NonNull ShapeableImageView prizeImage,
      @NonNull View prizeImageBack, @NonNull AppCompatImageView star1,
      @NonNull AppCompatImageView star1Shadow, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star2Shadow, @NonNull AppCompatImageView star3,
      @NonNull AppCompatImageView star3Shadow, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star4Shadow, @NonNull AppCompatImageView star5,
      @NonNull AppCompatImageView star5Shadow, @NonNull AppCompatImageView timerBack,
      @NonNull AppCompatTextView timerText, @NonNull TripleTextView title,
      @NonNull LottieAnimationView trumpetLeftView, @NonNull LottieAnimationView trumpetRightView,
      @NonNull AppCompatTextView yayText) {
    this.rootView = rootView;
    this.animRoot = animRoot;
    this.animStub = animStub;
    this.beam = beam;
    this.claimButton = claimButton;
    this.closeButton = closeButton;
    this.containerData = containerData;
    this.dragonView = dragonView;
    this.exchangeButton = exchangeButton;
    this.experienceView = experienceView;
    this.konfettiView = konfettiView;
    this.levelBonusView = levelBonusView;
    this.prizeImage = prizeImage;
    this.prizeImageBack = prizeImageBack;
    this.star1 = star1;
    this.star1Shadow = star1Shadow;
    this.star2 = star2;
    this.star2Shadow = star2Shadow;
    this.star3 = star3;
    this.star3Shadow = star3Shadow;
    this.star4 = star4;
    this.star4Shadow = star4Shadow;
    this.star5 = star5;
    this.star5Shadow = star5Shadow;
    this.timerBack = timerBack;
    this.timerText = timerText;
    this.title = title;
    this.trumpetLeftView = trumpetLeftView;
    this.trumpetRightView = trumpetRightView;
    this.yayText = yayText;
  }

  /**
   * Returns the same view object bind was given, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout's root layout_* attributes get no container to become
   * LayoutParams, and the root is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false even when the caller asks for it, because LayoutInflater.inflate with
    // attachment on returns the parent rather than the new layout root, and bind must search from
    // the layout root. Passing the parent still lets the root's layout attributes become the
    // parent's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_win, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; addView(View) places the root
      // after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws while the root is already in the parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so later IDs are never searched. For
   * example, if close_button and title are both absent, the break after close_button leaves id set
   * to R.id.close_button, and title is never checked.
   */
  @NonNull
  public static FragmentWinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The labeled block is left only by a break on a failed lookup or by the return at its end, so
    // the code after it runs only for a missing view.
    missingId: {
      id = R.id.anim_root;
      // The result is cast to the declared type on assignment, so a view that has this ID but a
      // different class throws ClassCastException here instead of taking the break.
      MotionLayout animRoot = ViewBindings.findChildViewById(rootView, id);
      if (animRoot == null) {
        break missingId;
      }

      id = R.id.anim_stub;
      View animStub = ViewBindings.findChildViewById(rootView, id);
      if (animStub == null) {
        break missingId;
      }

      id = R.id.beam;
      View beam = ViewBindings.findChildViewById(rootView, id);
      if (beam == null) {
        break missingId;
      }

      id = R.id.claim_button;
      TripleTextView claimButton = ViewBindings.findChildViewById(rootView, id);
      if (claimButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container_data;
      ConstraintLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.dragon_view;
      LottieAnimationView dragonView = ViewBindings.findChildViewById(rootView, id);
      if (dragonView == null) {
        break missingId;
      }

      id = R.id.exchange_button;
      // Fetched as a plain View because it is handed to ViewButtonWithPriceBinding.bind rather
      // than stored directly.
      View exchangeButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButton == null) {
        break missingId;
      }
      // The nested bind runs right after its null check. If it throws, the exception escapes
      // unchanged and the lookups that follow are never run.
      ViewButtonWithPriceBinding binding_exchangeButton = ViewButtonWithPriceBinding.bind(exchangeButton);

      id = R.id.experience_view;
      ExperienceView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.level_bonus_view;
      LevelBonusView levelBonusView = ViewBindings.findChildViewById(rootView, id);
      if (levelBonusView == null) {
        break missingId;
      }

      id = R.id.prize_image;
      ShapeableImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      // Kept as a plain View, so only the presence of prize_image_back is checked, not its class.
      id = R.id.prize_image_back;
      View prizeImageBack = ViewBindings.findChildViewById(rootView, id);
      if (prizeImageBack == null) {
        break missingId;
      }

      id = R.id.star_1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_1_shadow;
      AppCompatImageView star1Shadow = ViewBindings.findChildViewById(rootView, id);
      if (star1Shadow == null) {
        break missingId;
      }

      id = R.id.star_2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_2_shadow;
      AppCompatImageView star2Shadow = ViewBindings.findChildViewById(rootView, id);
      if (star2Shadow == null) {
        break missingId;
      }

      id = R.id.star_3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_3_shadow;
      AppCompatImageView star3Shadow = ViewBindings.findChildViewById(rootView, id);
      if (star3Shadow == null) {
        break missingId;
      }

      id = R.id.star_4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_4_shadow;
      AppCompatImageView star4Shadow = ViewBindings.findChildViewById(rootView, id);
      if (star4Shadow == null) {
        break missingId;
      }

      id = R.id.star_5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.star_5_shadow;
      AppCompatImageView star5Shadow = ViewBindings.findChildViewById(rootView, id);
      if (star5Shadow == null) {
        break missingId;
      }

      id = R.id.timer_back;
      AppCompatImageView timerBack = ViewBindings.findChildViewById(rootView, id);
      if (timerBack == null) {
        break missingId;
      }

      id = R.id.timer_text;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trumpet_left_view;
      LottieAnimationView trumpetLeftView = ViewBindings.findChildViewById(rootView, id);
      if (trumpetLeftView == null) {
        break missingId;
      }

      id = R.id.trumpet_right_view;
      LottieAnimationView trumpetRightView = ViewBindings.findChildViewById(rootView, id);
      if (trumpetRightView == null) {
        break missingId;
      }

      id = R.id.yay_text;
      AppCompatTextView yayText = ViewBindings.findChildViewById(rootView, id);
      if (yayText == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeeded. The cast requires the layout's outer
      // element to be a FrameLayout, and a different root class throws ClassCastException here,
      // after all those lookups.
      return new FragmentWinBinding((FrameLayout) rootView, animRoot, animStub, beam, claimButton,
          closeButton, containerData, dragonView, binding_exchangeButton, experienceView,
          konfettiView, levelBonusView, prizeImage, prizeImageBack, star1, star1Shadow, star2,
          star2Shadow, star3, star3Shadow, star4, star4Shadow, star5, star5Shadow, timerBack,
          timerText, title, trumpetLeftView, trumpetRightView, yayText);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form, so that for a
    // missing beam the message ends in id/beam.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind need no try block; the
    // message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
