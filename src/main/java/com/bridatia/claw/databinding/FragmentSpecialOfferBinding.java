/*
 * Gives typed access to the views of the special-offer layout. The static inflate methods create
 * the layout and hand the root to bind. bind looks up each required child by id, wraps the
 * progress layout in its own binding, and builds the object only when every child is found.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

/**
 * All views are final and fixed at construction; there is no rebinding or observation, only
 * references.
 */
public final class FragmentSpecialOfferBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView beam;

  @NonNull
  public final Space bestOfferStub;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final LottieAnimationView bonusImage;

  @NonNull
  public final TripleTextView buyButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TripleTextView coinsDefault;

  @NonNull
  public final AppCompatImageView coinsIconBack;

  @NonNull
  public final TripleTextView coinsOffer;

  @NonNull
  public final TripleTextView offerBuyButton;

  @NonNull
  public final AppCompatImageView offerItem;

  @NonNull
  public final AppCompatImageView priceLine;

  /**
   * A nested binding built from the progress_layout child rather than a plain view.
   */
  @NonNull
  public final ViewProgressFullParentBinding progressLayout;

  @NonNull
  public final LottieAnimationView purseView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Private; instances come only from bind, which has already checked that none of these
   * references is null.
   */
  private FragmentSpecialOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView beam, @NonNull Space bestOfferStub,
      @NonNull ConstraintLayout boardLayout, @NonNull LottieAnimationView bonusImage,
      @NonNull TripleTextView buyButton, @NonNull AppCompatImageView closeButton,
      @NonNull TripleTextView coinsDefault, @NonNull AppCompatImageView coinsIconBack,
      @NonNull TripleTextView coinsOffer, @NonNull TripleTextView offerBuyButton,
      @NonNull AppCompatImageView offerItem, @NonNull AppCompatImageView priceLine,
      @NonNull ViewProgressFullParentBinding progressLayout,
      @NonNull LottieAnimationView purseView, @NonNull AppCompatTextView subtitle,
      @NonNull TripleTextView title, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.beam = beam;
    this.bestOfferStub = bestOfferStub;
    this.boardLayout = boardLayout;
    this.bonusImage = bonusImage;
    this.buyButton = buyButton;
    this.closeButton = closeButton;
    this.coinsDefault = coinsDefault;
    this.coinsIconBack = coinsIconBack;
    this.coinsOffer = coinsOffer;
    this.offerBuyButton = offerBuyButton;
    this.offerItem = offerItem;
    this.priceLine = priceLine;
    this.progressLayout = progressLayout;
    this.purseView = purseView;
    this.subtitle = subtitle;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a parent are not applied and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root itself when asked. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialOfferBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw. At that point id still holds the id that was being looked up.
    missingId: {
      id = R.id.beam;
      AppCompatImageView beam = ViewBindings.findChildViewById(rootView, id);
      if (beam == null) {
        break missingId;
      }

      id = R.id.best_offer_stub;
      Space bestOfferStub = ViewBindings.findChildViewById(rootView, id);
      if (bestOfferStub == null) {
        break missingId;
      }

      id = R.id.board_layout;
      ConstraintLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.bonus_image;
      LottieAnimationView bonusImage = ViewBindings.findChildViewById(rootView, id);
      if (bonusImage == null) {
        break missingId;
      }

      id = R.id.buy_button;
      TripleTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coins_default;
      TripleTextView coinsDefault = ViewBindings.findChildViewById(rootView, id);
      if (coinsDefault == null) {
        break missingId;
      }

      id = R.id.coins_icon_back;
      AppCompatImageView coinsIconBack = ViewBindings.findChildViewById(rootView, id);
      if (coinsIconBack == null) {
        break missingId;
      }

      id = R.id.coins_offer;
      TripleTextView coinsOffer = ViewBindings.findChildViewById(rootView, id);
      if (coinsOffer == null) {
        break missingId;
      }

      id = R.id.offer_buy_button;
      TripleTextView offerBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (offerBuyButton == null) {
        break missingId;
      }

      id = R.id.offer_item;
      AppCompatImageView offerItem = ViewBindings.findChildViewById(rootView, id);
      if (offerItem == null) {
        break missingId;
      }

      id = R.id.price_line;
      AppCompatImageView priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // Found as a plain View because it is wrapped by ViewProgressFullParentBinding.bind on the
      // next line, not used directly.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ViewProgressFullParentBinding binding_progressLayout = ViewProgressFullParentBinding.bind(progressLayout);

      id = R.id.purse_view;
      LottieAnimationView purseView = ViewBindings.findChildViewById(rootView, id);
      if (purseView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException after all children were found.
      return new FragmentSpecialOfferBinding((ConstraintLayout) rootView, beam, bestOfferStub,
          boardLayout, bonusImage, buyButton, closeButton, coinsDefault, coinsIconBack, coinsOffer,
          offerBuyButton, offerItem, priceLine, binding_progressLayout, purseView, subtitle, title,
          topBarrier);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing purse_view is
    // reported by its name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
