/*
 * Binds the fragment_rewarded_email layout to typed fields for its ConstraintLayout root and five
 * child views. inflate creates the view tree and hands its root to bind. bind looks up each
 * required id under that root and stops at the first missing one, turning its resource name into a
 * NullPointerException message. When every lookup succeeds the private constructor stores the
 * views, so a built instance never holds a null field.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentRewardedEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boardLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final TripleTextView okButton;

  @NonNull
  public final AppCompatImageView prizeImage;

  @NonNull
  public final TripleTextView title;

  /**
   * Private, so only bind can create an instance, and only after all lookups succeed.
   */
  private FragmentRewardedEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boardLayout, @NonNull AppCompatTextView bodyText,
      @NonNull TripleTextView okButton, @NonNull AppCompatImageView prizeImage,
      @NonNull TripleTextView title) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.bodyText = bodyText;
    this.okButton = okButton;
    this.prizeImage = prizeImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardedEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent layout params, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardedEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_rewarded_email, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardedEmailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // the code after the block knows which one failed.
    missingId: {
      id = R.id.board_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      LinearLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.body_text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TripleTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.prize_image;
      AppCompatImageView prizeImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeImage == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRewardedEmailBinding((ConstraintLayout) rootView, boardLayout, bodyText,
          okButton, prizeImage, title);
    }
    // Turns the failing id into its resource name, such as "com.bridatia.claw:id/ok_button", for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
