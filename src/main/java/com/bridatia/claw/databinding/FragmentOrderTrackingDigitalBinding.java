/*
 * Binds the fragment_order_tracking_digital layout to five non-null child references plus its
 * ConstraintLayout root. The inflate overloads build the view tree and delegate to bind. bind
 * finds each child by id and either returns a complete binding or throws a NullPointerException
 * naming the first absent id.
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

/**
 * Only board_layout, close_button, comment_text, dragon and title are required; any other views in
 * the layout are neither bound nor checked.
 */
public final class FragmentOrderTrackingDigitalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatImageView dragon;

  @NonNull
  public final TripleTextView title;

  private FragmentOrderTrackingDigitalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardLayout, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView commentText, @NonNull AppCompatImageView dragon,
      @NonNull TripleTextView title) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.closeButton = closeButton;
    this.commentText = commentText;
    this.dragon = dragon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root rather than parent.
    // The addView call below attaches it when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.fragment_order_tracking_digital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingDigitalBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order board_layout, close_button, comment_text, dragon, title, and the id
    // of the first missing one is what remains in id after the break.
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

      id = R.id.comment_text;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.dragon;
      AppCompatImageView dragon = ViewBindings.findChildViewById(rootView, id);
      if (dragon == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children have been found.
      return new FragmentOrderTrackingDigitalBinding((ConstraintLayout) rootView, boardLayout,
          closeButton, commentText, dragon, title);
    }
    // Converts the last assigned id to its resource name for the exception message, since a bare
    // integer id would not say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
