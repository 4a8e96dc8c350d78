/*
 * Holds typed references to the views of the fragment_support_sent layout, so callers can use them
 * without looking them up again. Either inflate creates the layout and passes its root to bind, or
 * a caller hands an already inflated root straight to bind. bind looks up six required children
 * and builds the holder. getRoot returns the outer ConstraintLayout.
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

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentSupportSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView dragon;

  @NonNull
  public final TripleTextView okButton;

  @NonNull
  public final TripleTextView title;

  private FragmentSupportSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardLayout, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView dragon,
      @NonNull TripleTextView okButton, @NonNull TripleTextView title) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.dragon = dragon;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets the parent's layout parameters, but attach is forced
    // to false because attaching would return the parent instead of the layout's own root that
    // bind needs. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_support_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportSentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null, so if both body_text and dragon are
    // absent only body_text is reported.
    missingId: {
      id = R.id.board_layout;
      ConstraintLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.body_text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dragon;
      AppCompatImageView dragon = ViewBindings.findChildViewById(rootView, id);
      if (dragon == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TripleTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentSupportSentBinding((ConstraintLayout) rootView, boardLayout, bodyText,
          closeButton, dragon, okButton, title);
    }
    // id still holds the lookup that failed, and getResourceName gives a name of the form
    // package:id/entry, for example one ending in id/close_button when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
