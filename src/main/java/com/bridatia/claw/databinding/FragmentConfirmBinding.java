/*
 * Holds typed references to the confirm layout's five child views and its ConstraintLayout root.
 * inflate builds the view tree and passes it to bind. bind resolves each child by id in a fixed
 * order and either returns a complete instance or throws, naming the first id it could not find.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View back;

  @NonNull
  public final LinearLayout boardLayout;

  @NonNull
  public final TripleTextView noButton;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final TripleTextView yesButton;

  private FragmentConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull LinearLayout boardLayout, @NonNull TripleTextView noButton,
      @NonNull TripleTextView title, @NonNull TripleTextView yesButton) {
    this.rootView = rootView;
    this.back = back;
    this.boardLayout = boardLayout;
    this.noButton = noButton;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is never attached and gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below only on request, and bind runs on
    // the root either way.
    View root = inflater.inflate(R.layout.fragment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run back, board_layout, no_button, title, yes_button. When several views are
    // missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      // Every local is non-null at this point, matching the @NonNull fields; rootView must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentConfirmBinding((ConstraintLayout) rootView, back, boardLayout, noButton,
          title, yesButton);
    }
    // getResourceName turns the saved int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
