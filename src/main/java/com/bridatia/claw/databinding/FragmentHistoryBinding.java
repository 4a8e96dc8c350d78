/*
 * Holds typed references to the views of the history fragment layout, including two Guideline
 * objects. inflate loads the layout and passes its root to bind, which looks up six required
 * children by id in a fixed order. Only when all six are found does bind call the private
 * constructor, so no instance exists with a missing view. A caller that already has the inflated
 * view can call bind directly.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like any other child, so removing either one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final Guideline top;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayout containerData,
      @NonNull RecyclerView recyclerView, @NonNull TripleTextView title, @NonNull Guideline top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.closeButton = closeButton;
    this.containerData = containerData;
    this.recyclerView = recyclerView;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply while attach stays false; the optional
    // addView below attaches the root, and bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The first null lookup breaks out with id still holding that view's id. For example, if only
    // top is absent, the five earlier lookups pass and the error names top. Finishing the block
    // without a break returns the binding, so the throw below runs only for a missing view.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container_data;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, bottom, closeButton,
          containerData, recyclerView, title, top);
    }
    // Converts the id left by the break into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
