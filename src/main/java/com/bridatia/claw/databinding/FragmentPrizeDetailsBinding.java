/*
 * Binds the fragment_prize_details layout to fourteen non-null child references, among them a
 * ViewPager2, a material TabLayout, a CardView and a ProgressBar, plus its ConstraintLayout root.
 * Callers use inflate to build and optionally attach the view tree, or call bind on a tree they
 * already have; both routes pass through the same lookup chain. bind finds each child by id in
 * alphabetical order of the id names. The first one not found ends the chain with a
 * NullPointerException carrying its resource name.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds only final references, so binding the same root again yields a new object rather than
 * updating this one.
 */
public final class FragmentPrizeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All fourteen public fields are set once by the private constructor and cannot be null, because
   * bind refuses to construct the object when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView detailsText;

  @NonNull
  public final AppCompatTextView difficultyComment;

  @NonNull
  public final AppCompatImageView difficultyIcon;

  @NonNull
  public final AppCompatTextView difficultyText;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final CardView imagePagerCard;

  @NonNull
  public final AppCompatImageView moneyIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final TripleTextView okButton;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private so that only bind can create a binding, which is what keeps the non-null annotations
   * on the fields true.
   */
  private FragmentPrizeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardLayout, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView detailsText, @NonNull AppCompatTextView difficultyComment,
      @NonNull AppCompatImageView difficultyIcon, @NonNull AppCompatTextView difficultyText,
      @NonNull ViewPager2 imagePager, @NonNull CardView imagePagerCard,
      @NonNull AppCompatImageView moneyIcon, @NonNull AppCompatTextView nameText,
      @NonNull TripleTextView okButton, @NonNull AppCompatTextView priceText,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.closeButton = closeButton;
    this.detailsText = detailsText;
    this.difficultyComment = difficultyComment;
    this.difficultyIcon = difficultyIcon;
    this.difficultyText = difficultyText;
    this.imagePager = imagePager;
    this.imagePagerCard = imagePagerCard;
    this.moneyIcon = moneyIcon;
    this.nameText = nameText;
    this.okButton = okButton;
    this.priceText = priceText;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflating with true would return parent, and bind would
    // then receive parent instead of the layout root. Attaching is done afterwards by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prize_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrizeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to look up before calling findChildViewById, so a break
    // leaves id pointing at the missing view. For instance, a layout without tab_layout passes the
    // first thirteen checks and reports tab_layout.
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

      id = R.id.details_text;
      AppCompatTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.difficulty_comment;
      AppCompatTextView difficultyComment = ViewBindings.findChildViewById(rootView, id);
      if (difficultyComment == null) {
        break missingId;
      }

      id = R.id.difficulty_icon;
      AppCompatImageView difficultyIcon = ViewBindings.findChildViewById(rootView, id);
      if (difficultyIcon == null) {
        break missingId;
      }

      id = R.id.difficulty_text;
      AppCompatTextView difficultyText = ViewBindings.findChildViewById(rootView, id);
      if (difficultyText == null) {
        break missingId;
      }

      id = R.id.image_pager;
      // findChildViewById is generic, so the type comes from this assignment; a view with this id
      // that is not a ViewPager2 fails with ClassCastException here rather than producing null.
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_pager_card;
      CardView imagePagerCard = ViewBindings.findChildViewById(rootView, id);
      if (imagePagerCard == null) {
        break missingId;
      }

      id = R.id.money_icon;
      AppCompatImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TripleTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast of rootView is the last check and
      // assumes the layout's root element is a ConstraintLayout.
      return new FragmentPrizeDetailsBinding((ConstraintLayout) rootView, boardLayout, closeButton,
          detailsText, difficultyComment, difficultyIcon, difficultyText, imagePager, imagePagerCard,
          moneyIcon, nameText, okButton, priceText, progressBar, tabLayout);
    }
    // getResourceName maps the id held when the chain stopped to its resource name, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
