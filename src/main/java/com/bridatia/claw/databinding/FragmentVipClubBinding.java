/*
 * Gives typed access to the views of the fragment_vip_club layout: eighteen required children,
 * covering text, images, a CircleImageView, a ProgressBar and a FrameLayout named vp, plus the
 * root. The inflate overloads create the layout and pass its root to bind. bind resolves every id
 * in a fixed order and fails fast on the first one it cannot find, so a holder never has a null
 * field. Every field is final and set once in the private constructor, so a holder cannot be built
 * except through bind.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.CircleImageView;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentVipClubBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to ConstraintLayout and returned by getRoot; the
   * eighteen public fields are all views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TripleTextView coins;

  @NonNull
  public final TripleTextView coinsText;

  @NonNull
  public final AppCompatImageView expireTimerBack;

  @NonNull
  public final AppCompatImageView expireTimerFire;

  @NonNull
  public final TripleTextView onlyText;

  @NonNull
  public final AppCompatImageView plusImage;

  @NonNull
  public final CircleImageView prizeImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final TripleTextView vipButton;

  @NonNull
  public final AppCompatImageView vipItemBottom;

  @NonNull
  public final AppCompatImageView vipItemLarge;

  @NonNull
  public final AppCompatTextView vipPrice;

  @NonNull
  public final FrameLayout vp;

  @NonNull
  public final AppCompatTextView yayText;

  private FragmentVipClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardLayout, @NonNull AppCompatImageView closeButton,
      @NonNull TripleTextView coins, @NonNull TripleTextView coinsText,
      @NonNull AppCompatImageView expireTimerBack, @NonNull AppCompatImageView expireTimerFire,
      @NonNull TripleTextView onlyText, @NonNull AppCompatImageView plusImage,
      @NonNull CircleImageView prizeImage, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView timerText, @NonNull TripleTextView title,
      @NonNull TripleTextView vipButton, @NonNull AppCompatImageView vipItemBottom,
      @NonNull AppCompatImageView vipItemLarge, @NonNull AppCompatTextView vipPrice,
      @NonNull FrameLayout vp, @NonNull AppCompatTextView yayText) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.closeButton = closeButton;
    this.coins = coins;
    this.coinsText = coinsText;
    this.expireTimerBack = expireTimerBack;
    this.expireTimerFire = expireTimerFire;
    this.onlyText = onlyText;
    this.plusImage = plusImage;
    this.prizeImage = prizeImage;
    this.progressBar = progressBar;
    this.timerText = timerText;
    this.title = title;
    this.vipButton = vipButton;
    this.vipItemBottom = vipItemBottom;
    this.vipItemLarge = vipItemLarge;
    this.vipPrice = vipPrice;
    this.vp = vp;
    this.yayText = yayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false makes inflate return the layout's own root rather than parent, which
    // bind casts to ConstraintLayout. When attachToParent is true, addView attaches the root; if
    // parent is null in that case, it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vip_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipClubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The eighteen lookups follow the field order from board_layout to yay_text. A miss breaks out
    // at once, so when several views are absent only the earliest is reported, for example coins
    // before vip_price.
    missingId: {
      id = R.id.board_layout;
      ConstraintLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so if a view with this id exists but is not a
      // TripleTextView, this assignment throws ClassCastException instead of reaching the null
      // check.
      id = R.id.coins;
      TripleTextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coins_text;
      TripleTextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.expire_timer_back;
      AppCompatImageView expireTimerBack = ViewBindings.findChildViewById(rootView, id);
      if (expireTimerBack == null) {
        break missingId;
      }

      id = R.id.expire_timer_fire;
      AppCompatImageView expireTimerFire = ViewBindings.findChildViewById(rootView, id);
      if (expireTimerFire == null) {
        break missingId;
      }

      id = R.id.only_text;
      TripleTextView onlyText = ViewBindings.findChildViewById(rootView, id);
      if (onlyText == null) {
        break missingId;
      }

      id = R.id.plus_image;
      AppCompatImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.prize_image;
      // Requires the view with id prize_image to be the project's CircleImageView; a plain image
      // view under this id fails the assignment with ClassCastException.
      CircleImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The null check only catches a missing id; a view of another type under progress_bar
      // surfaces as a ClassCastException instead.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.vip_button;
      TripleTextView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.vip_item_bottom;
      AppCompatImageView vipItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (vipItemBottom == null) {
        break missingId;
      }

      id = R.id.vip_item_large;
      AppCompatImageView vipItemLarge = ViewBindings.findChildViewById(rootView, id);
      if (vipItemLarge == null) {
        break missingId;
      }

      id = R.id.vip_price;
      AppCompatTextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      id = R.id.vp;
      // vp is looked up like the others and must be a FrameLayout.
      FrameLayout vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.yay_text;
      AppCompatTextView yayText = ViewBindings.findChildViewById(rootView, id);
      if (yayText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root passed to the constructor is
      // cast to ConstraintLayout, which throws ClassCastException for any other root type.
      return new FragmentVipClubBinding((ConstraintLayout) rootView, boardLayout, closeButton,
          coins, coinsText, expireTimerBack, expireTimerFire, onlyText, plusImage, prizeImage,
          progressBar, timerText, title, vipButton, vipItemBottom, vipItemLarge, vipPrice, vp,
          yayText);
    }
    // id holds the failed lookup, so if vip_item_large is the first missing view, the exception
    // message ends with that view's resource name in the form package:id/vip_item_large.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
