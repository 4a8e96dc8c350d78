/*
 * Holds typed references to the views of the fragment_loser_offer layout, so callers reach them
 * without repeated id lookups. Callers start from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or they call bind directly on a view already inflated from
 * that layout. bind looks up each required child by id and hands them all to the private
 * constructor. If any child is absent, it throws a NullPointerException naming the first missing
 * id. The progress area is wrapped in its own nested binding rather than kept as a plain view, and
 * getRoot returns the ConstraintLayout that every lookup searched within.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

/**
 * Instances exist only through bind, because the constructor is private, so every field is set
 * once from a successful lookup and none is null afterwards.
 */
public final class FragmentLoserOfferBinding implements ViewBinding {
  /**
   * The root is stored as a ConstraintLayout because bind casts the passed view to that type, and
   * it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView beam;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final TripleTextView bonusText;

  @NonNull
  public final TripleTextView buyButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LottieAnimationView coinsAnimView;

  @NonNull
  public final TripleTextView coinsDefault;

  @NonNull
  public final TripleTextView coinsDefaultBottom;

  @NonNull
  public final TripleTextView coinsDefaultTop;

  @NonNull
  public final AppCompatImageView coinsDontGiveUp;

  @NonNull
  public final AppCompatImageView coinsIconBack;

  @NonNull
  public final AppCompatImageView coinsIconTop;

  @NonNull
  public final TripleTextView coinsOffer;

  @NonNull
  public final TripleTextView coinsOfferBottom;

  @NonNull
  public final TripleTextView coinsOfferTop;

  @NonNull
  public final LottieAnimationView coinsPackAnimView;

  @NonNull
  public final AppCompatImageView coinsTryAgain;

  @NonNull
  public final ConstraintLayout dontGiveUpLayout;

  @NonNull
  public final LottieAnimationView dragonView;

  @NonNull
  public final TripleTextView offerBuyButton;

  @NonNull
  public final TripleTextView offerBuyButtonBottom;

  @NonNull
  public final TripleTextView offerBuyButtonTop;

  @NonNull
  public final AppCompatImageView offerItemBottom;

  @NonNull
  public final AppCompatImageView offerItemLarge;

  @NonNull
  public final LottieAnimationView offerItemSmall1;

  @NonNull
  public final LottieAnimationView offerItemSmall2;

  @NonNull
  public final LottieAnimationView offerItemSmall3;

  @NonNull
  public final AppCompatImageView offerItemTop;

  @NonNull
  public final AppCompatImageView priceLine;

  @NonNull
  public final AppCompatImageView priceLineBottom;

  @NonNull
  public final AppCompatImageView priceLineTop;

  /**
   * Unlike the other fields, this is a binding object and not a view; its views are reached
   * through it, and its own root is the child found under the progress_layout id.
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
  public final ConstraintLayout tryAgainLayout;

  /**
   * Takes the views in the same order that bind passes them, so adding or removing a view means
   * changing the parameter list, the assignments and the call in bind together.
   */
  private FragmentLoserOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView beam, @NonNull ConstraintLayout boardLayout,
      @NonNull TripleTextView bonusText, @NonNull TripleTextView buyButton,
      @NonNull AppCompatImageView closeButton, @NonNull LottieAnimationView coinsAnimView,
      @NonNull TripleTextView coinsDefault, @NonNull TripleTextView coinsDefaultBottom,
      @NonNull TripleTextView coinsDefaultTop, @NonNull AppCompatImageView coinsDontGiveUp,
      @NonNull AppCompatImageView coinsIconBack, @NonNull AppCompatImageView coinsIconTop,
      @NonNull TripleTextView coinsOffer, @NonNull TripleTextView coinsOfferBottom,
      @NonNull TripleTextView coinsOfferTop, @NonNull LottieAnimationView coinsPackAnimView,
      @NonNull AppCompatImageView coinsTryAgain, @NonNull ConstraintLayout dontGiveUpLayout,
      @NonNull LottieAnimationView dragonView, @NonNull TripleTextView offerBuyButton,
      @NonNull TripleTextView offerBuyButtonBottom, @NonNull TripleTextView offerBuyButtonTop,
      @NonNull AppCompatImageView offerItemBottom, @NonNull AppCompatImageView offerItemLarge,
      @NonNull LottieAnimationView offerItemSmall1, @NonNull LottieAnimationView offerItemSmall2,
      @NonNull LottieAnimationView offerItemSmall3, @NonNull AppCompatImageView offerItemTop,
      @NonNull AppCompatImageView priceLine, @NonNull AppCompatImageView priceLineBottom,
      @NonNull AppCompatImageView priceLineTop,
      @NonNull ViewProgressFullParentBinding progressLayout,
      @NonNull LottieAnimationView purseView, @NonNull AppCompatTextView subtitle,
      @NonNull TripleTextView title, @NonNull ConstraintLayout tryAgainLayout) {
    this.rootView = rootView;
    this.beam = beam;
    this.boardLayout = boardLayout;
    this.bonusText = bonusText;
    this.buyButton = buyButton;
    this.closeButton = closeButton;
    this.coinsAnimView = coinsAnimView;
    this.coinsDefault = coinsDefault;
    this.coinsDefaultBottom = coinsDefaultBottom;
    this.coinsDefaultTop = coinsDefaultTop;
    this.coinsDontGiveUp = coinsDontGiveUp;
    this.coinsIconBack = coinsIconBack;
    this.coinsIconTop = coinsIconTop;
    this.coinsOffer = coinsOffer;
    this.coinsOfferBottom = coinsOfferBottom;
    this.coinsOfferTop = coinsOfferTop;
    this.coinsPackAnimView = coinsPackAnimView;
    this.coinsTryAgain = coinsTryAgain;
    this.dontGiveUpLayout = dontGiveUpLayout;
    this.dragonView = dragonView;
    this.offerBuyButton = offerBuyButton;
    this.offerBuyButtonBottom = offerBuyButtonBottom;
    this.offerBuyButtonTop = offerBuyButtonTop;
    this.offerItemBottom = offerItemBottom;
    this.offerItemLarge = offerItemLarge;
    this.offerItemSmall1 = offerItemSmall1;
    this.offerItemSmall2 = offerItemSmall2;
    this.offerItemSmall3 = offerItemSmall3;
    this.offerItemTop = offerItemTop;
    this.priceLine = priceLine;
    this.priceLineBottom = priceLineBottom;
    this.priceLineTop = priceLineTop;
    this.progressLayout = progressLayout;
    this.purseView = purseView;
    this.subtitle = subtitle;
    this.title = title;
    this.tryAgainLayout = tryAgainLayout;
  }

  /**
   * Returns the same root object that bind received, which lets a fragment return it from its view
   * creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLoserOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced to add the
   * view; with false, a null parent is accepted.
   */
  @NonNull
  public static FragmentLoserOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs as its search root. A non-null parent still supplies
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_loser_offer, parent, false);
    // Attaching is done by hand after inflation so the returned view stays the layout root even
    // when it is added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces here as the same exception, after the view may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException, and it must contain every required id among its descendants.
   */
  @NonNull
  public static FragmentLoserOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id names exactly the view that
      // was not found. For example, if both beam and title are absent, the search stops at beam
      // and the message reports beam.
      id = R.id.beam;
      // findChildViewById searches the children of rootView, not rootView itself. The generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      AppCompatImageView beam = ViewBindings.findChildViewById(rootView, id);
      if (beam == null) {
        break missingId;
      }

      id = R.id.board_layout;
      ConstraintLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.bonus_text;
      TripleTextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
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

      id = R.id.coins_anim_view;
      LottieAnimationView coinsAnimView = ViewBindings.findChildViewById(rootView, id);
      if (coinsAnimView == null) {
        break missingId;
      }

      id = R.id.coins_default;
      TripleTextView coinsDefault = ViewBindings.findChildViewById(rootView, id);
      if (coinsDefault == null) {
        break missingId;
      }

      id = R.id.coins_default_bottom;
      TripleTextView coinsDefaultBottom = ViewBindings.findChildViewById(rootView, id);
      if (coinsDefaultBottom == null) {
        break missingId;
      }

      id = R.id.coins_default_top;
      TripleTextView coinsDefaultTop = ViewBindings.findChildViewById(rootView, id);
      if (coinsDefaultTop == null) {
        break missingId;
      }

      id = R.id.coins_dont_give_up;
      AppCompatImageView coinsDontGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (coinsDontGiveUp == null) {
        break missingId;
      }

      id = R.id.coins_icon_back;
      AppCompatImageView coinsIconBack = ViewBindings.findChildViewById(rootView, id);
      if (coinsIconBack == null) {
        break missingId;
      }

      id = R.id.coins_icon_top;
      AppCompatImageView coinsIconTop = ViewBindings.findChildViewById(rootView, id);
      if (coinsIconTop == null) {
        break missingId;
      }

      id = R.id.coins_offer;
      TripleTextView coinsOffer = ViewBindings.findChildViewById(rootView, id);
      if (coinsOffer == null) {
        break missingId;
      }

      id = R.id.coins_offer_bottom;
      TripleTextView coinsOfferBottom = ViewBindings.findChildViewById(rootView, id);
      if (coinsOfferBottom == null) {
        break missingId;
      }

      id = R.id.coins_offer_top;
      TripleTextView coinsOfferTop = ViewBindings.findChildViewById(rootView, id);
      if (coinsOfferTop == null) {
        break missingId;
      }

      id = R.id.coins_pack_anim_view;
      LottieAnimationView coinsPackAnimView = ViewBindings.findChildViewById(rootView, id);
      if (coinsPackAnimView == null) {
        break missingId;
      }

      id = R.id.coins_try_again;
      AppCompatImageView coinsTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (coinsTryAgain == null) {
        break missingId;
      }

      id = R.id.dont_give_up_layout;
      ConstraintLayout dontGiveUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (dontGiveUpLayout == null) {
        break missingId;
      }

      id = R.id.dragon_view;
      LottieAnimationView dragonView = ViewBindings.findChildViewById(rootView, id);
      if (dragonView == null) {
        break missingId;
      }

      id = R.id.offer_buy_button;
      TripleTextView offerBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (offerBuyButton == null) {
        break missingId;
      }

      id = R.id.offer_buy_button_bottom;
      TripleTextView offerBuyButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (offerBuyButtonBottom == null) {
        break missingId;
      }

      id = R.id.offer_buy_button_top;
      TripleTextView offerBuyButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (offerBuyButtonTop == null) {
        break missingId;
      }

      id = R.id.offer_item_bottom;
      AppCompatImageView offerItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (offerItemBottom == null) {
        break missingId;
      }

      id = R.id.offer_item_large;
      AppCompatImageView offerItemLarge = ViewBindings.findChildViewById(rootView, id);
      if (offerItemLarge == null) {
        break missingId;
      }

      id = R.id.offer_item_small_1;
      LottieAnimationView offerItemSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (offerItemSmall1 == null) {
        break missingId;
      }

      id = R.id.offer_item_small_2;
      LottieAnimationView offerItemSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (offerItemSmall2 == null) {
        break missingId;
      }

      id = R.id.offer_item_small_3;
      LottieAnimationView offerItemSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (offerItemSmall3 == null) {
        break missingId;
      }

      id = R.id.offer_item_top;
      AppCompatImageView offerItemTop = ViewBindings.findChildViewById(rootView, id);
      if (offerItemTop == null) {
        break missingId;
      }

      id = R.id.price_line;
      AppCompatImageView priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.price_line_bottom;
      AppCompatImageView priceLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (priceLineBottom == null) {
        break missingId;
      }

      id = R.id.price_line_top;
      AppCompatImageView priceLineTop = ViewBindings.findChildViewById(rootView, id);
      if (priceLineTop == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // Looked up as a plain View because only its existence is checked here; the typed access
      // comes from the nested binding built next.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside it propagates
      // before purse_view, subtitle, title and try_again_layout are checked.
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

      id = R.id.try_again_layout;
      ConstraintLayout tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, which is what allows all fields to be
      // non-null.
      return new FragmentLoserOfferBinding((ConstraintLayout) rootView, beam, boardLayout,
          bonusText, buyButton, closeButton, coinsAnimView, coinsDefault, coinsDefaultBottom,
          coinsDefaultTop, coinsDontGiveUp, coinsIconBack, coinsIconTop, coinsOffer,
          coinsOfferBottom, coinsOfferTop, coinsPackAnimView, coinsTryAgain, dontGiveUpLayout,
          dragonView, offerBuyButton, offerBuyButtonBottom, offerBuyButtonTop, offerItemBottom,
          offerItemLarge, offerItemSmall1, offerItemSmall2, offerItemSmall3, offerItemTop,
          priceLine, priceLineBottom, priceLineTop, binding_progressLayout, purseView, subtitle,
          title, tryAgainLayout);
    }
    // Turns the numeric id into its resource name so the message is readable. This runs only after
    // a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported through this exception and not a null field, so a layout that
    // lacks a required id fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
