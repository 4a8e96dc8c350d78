/*
 * Builds a typed holder for the views of the store offer layout, either by inflating that layout
 * or by attaching to a view that is already inflated. Both inflate overloads lead into bind. It
 * looks up every required child by id in a fixed order and fails on the first one it cannot find.
 * On success it hands all the views to the private constructor, so each public field is set once
 * and is never null. The progress area is wrapped in its own nested binding instead of being
 * exposed as a raw view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

/**
 * Instances come only from bind, so a holder always refers to a complete set of views; it keeps no
 * state beyond these final references.
 */
public final class FragmentStoreOfferBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final TripleTextView bonusText;

  @NonNull
  public final TripleTextView buyButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LottieAnimationView coinsAnimRain;

  @NonNull
  public final LottieAnimationView coinsAnimView;

  @NonNull
  public final TripleTextView coinsDefault;

  @NonNull
  public final TripleTextView coinsOffer;

  @NonNull
  public final TripleTextView offerBuyButton;

  @NonNull
  public final AppCompatImageView offerItemLarge;

  @NonNull
  public final LottieAnimationView offerItemSmall1;

  @NonNull
  public final LottieAnimationView offerItemSmall2;

  @NonNull
  public final LottieAnimationView offerItemSmall3;

  @NonNull
  public final AppCompatImageView priceLine;

  /**
   * Holds a nested binding built from the child with the progress_layout id, not that child view
   * itself.
   */
  @NonNull
  public final ViewProgressFullParentBinding progressLayout;

  /**
   * Typed as a plain View, so bind requires no more specific class for this child.
   */
  @NonNull
  public final View timerBack;

  @NonNull
  public final AppCompatImageView timerIcon;

  @NonNull
  public final TripleTextView timerText;

  @NonNull
  public final TripleTextView title;

  /**
   * Private so that only bind can build an instance, and only after every lookup has succeeded;
   * the argument order must match the call at the end of bind.
   */
  private FragmentStoreOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardLayout, @NonNull TripleTextView bonusText,
      @NonNull TripleTextView buyButton, @NonNull AppCompatImageView closeButton,
      @NonNull LottieAnimationView coinsAnimRain, @NonNull LottieAnimationView coinsAnimView,
      @NonNull TripleTextView coinsDefault, @NonNull TripleTextView coinsOffer,
      @NonNull TripleTextView offerBuyButton, @NonNull AppCompatImageView offerItemLarge,
      @NonNull LottieAnimationView offerItemSmall1, @NonNull LottieAnimationView offerItemSmall2,
      @NonNull LottieAnimationView offerItemSmall3, @NonNull AppCompatImageView priceLine,
      @NonNull ViewProgressFullParentBinding progressLayout, @NonNull View timerBack,
      @NonNull AppCompatImageView timerIcon, @NonNull TripleTextView timerText,
      @NonNull TripleTextView title) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.bonusText = bonusText;
    this.buyButton = buyButton;
    this.closeButton = closeButton;
    this.coinsAnimRain = coinsAnimRain;
    this.coinsAnimView = coinsAnimView;
    this.coinsDefault = coinsDefault;
    this.coinsOffer = coinsOffer;
    this.offerBuyButton = offerBuyButton;
    this.offerItemLarge = offerItemLarge;
    this.offerItemSmall1 = offerItemSmall1;
    this.offerItemSmall2 = offerItemSmall2;
    this.offerItemSmall3 = offerItemSmall3;
    this.priceLine = priceLine;
    this.progressLayout = progressLayout;
    this.timerBack = timerBack;
    this.timerIcon = timerIcon;
    this.timerText = timerText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller has to add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentStoreOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachment is asked for, the root is added to parent
    // afterwards, so parent must be non-null whenever attachToParent is true. Passing parent still
    // lets the inflater build the root's layout parameters for that container.
    View root = inflater.inflate(R.layout.fragment_store_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so a layout that lacks any required id fails here with
    // NullPointerException.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required id that is absent under rootView; once
   * every lookup passes, the cast at the end also requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentStoreOfferBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this block skips the constructor call, and id then holds the last id looked up,
    // which is the missing one. For example, if bonus_text is absent, board_layout is found, id is
    // set to R.id.bonus_text, the lookup returns null and the break leaves the block with that id.
    missingId: {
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

      id = R.id.coins_anim_rain;
      LottieAnimationView coinsAnimRain = ViewBindings.findChildViewById(rootView, id);
      if (coinsAnimRain == null) {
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

      id = R.id.price_line;
      AppCompatImageView priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      // Looked up as a plain View because it goes straight to the nested binding below.
      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Only this child is passed to the nested binding; any failure there comes out of this call
      // before the timer views are looked up.
      ViewProgressFullParentBinding binding_progressLayout = ViewProgressFullParentBinding.bind(progressLayout);

      id = R.id.timer_back;
      View timerBack = ViewBindings.findChildViewById(rootView, id);
      if (timerBack == null) {
        break missingId;
      }

      id = R.id.timer_icon;
      AppCompatImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TripleTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; none of the lookups above check
      // this.
      return new FragmentStoreOfferBinding((ConstraintLayout) rootView, boardLayout, bonusText,
          buyButton, closeButton, coinsAnimRain, coinsAnimView, coinsDefault, coinsOffer,
          offerBuyButton, offerItemLarge, offerItemSmall1, offerItemSmall2, offerItemSmall3,
          priceLine, binding_progressLayout, timerBack, timerIcon, timerText, title);
    }
    // The resource name is resolved only on this failure path, so the message shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
