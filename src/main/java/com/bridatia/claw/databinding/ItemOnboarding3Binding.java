/*
 * Holds typed references to the views of the item_onboarding_3 layout: a Guideline, a
 * TripleTextView and a TextureView inside a ConstraintLayout root. inflate creates the tree from
 * R.layout.item_onboarding_3, optionally adds it to a parent, and delegates to bind. bind resolves
 * children in a fixed order and throws on the first one missing. The result is immutable and keeps
 * the view references it found when it was built.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class ItemOnboarding3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final TripleTextView textView;

  @NonNull
  public final TextureView textureView;

  private ItemOnboarding3Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull TripleTextView textView, @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.textView = textView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboarding3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so root is the layout root; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.item_onboarding_3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboarding3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom, text_view, textureView. A break leaves id set to the first
    // one missing, which is resolved to its resource name for the exception.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.text_view;
      TripleTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ItemOnboarding3Binding((ConstraintLayout) rootView, bottom, textView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
