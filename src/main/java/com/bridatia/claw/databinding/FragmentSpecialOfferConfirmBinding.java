/*
 * Binds the fragment_special_offer_confirm layout to typed fields: a ConstraintLayout root, a
 * LinearLayout, one AppCompatTextView and four TripleTextView views. inflate builds the tree and
 * passes its root to bind. bind checks the six ids in a fixed order and either creates the binding
 * with all of them or throws for the first id not found. Fields are final, and getRoot returns the
 * same root that bind was given.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentSpecialOfferConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boardLayout;

  @NonNull
  public final TripleTextView noButton;

  @NonNull
  public final AppCompatTextView textViewBonusPercent;

  @NonNull
  public final TripleTextView timerText;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final TripleTextView yesButton;

  private FragmentSpecialOfferConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boardLayout, @NonNull TripleTextView noButton,
      @NonNull AppCompatTextView textViewBonusPercent, @NonNull TripleTextView timerText,
      @NonNull TripleTextView title, @NonNull TripleTextView yesButton) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.noButton = noButton;
    this.textViewBonusPercent = textViewBonusPercent;
    this.timerText = timerText;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialOfferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOfferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by hand below, so the value handed to bind is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_special_offer_confirm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialOfferConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the same order as the fields, so if both no_button and timer_text
    // were absent, only no_button would be reported, because the first break ends the search.
    missingId: {
      id = R.id.board_layout;
      LinearLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.no_button;
      TripleTextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      // This id keeps its camel-case resource name, unlike the others in the layout.
      id = R.id.textViewBonusPercent;
      AppCompatTextView textViewBonusPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusPercent == null) {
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

      id = R.id.yes_button;
      TripleTextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, and any other root type makes this cast throw.
      return new FragmentSpecialOfferConfirmBinding((ConstraintLayout) rootView, boardLayout,
          noButton, textViewBonusPercent, timerText, title, yesButton);
    }
    // getResourceName gives the full name, for example "com.bridatia.claw:id/yes_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure here, at bind time, rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
