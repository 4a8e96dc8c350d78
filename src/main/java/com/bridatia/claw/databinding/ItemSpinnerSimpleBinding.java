/*
 * Wraps the item_spinner_simple layout, whose root is a single AppCompatTextView with no children
 * to look up. inflate creates the view, optionally attaches it, and calls bind, which only checks
 * for null and casts.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bridatia.claw.R;

public final class ItemSpinnerSimpleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemSpinnerSimpleBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the text view itself; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_spinner_simple, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSimpleBinding bind(@NonNull View rootView) {
    // Reports a null argument by name before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view exposed; a non-AppCompatTextView root throws ClassCastException.
    return new ItemSpinnerSimpleBinding((AppCompatTextView) rootView);
  }
}
