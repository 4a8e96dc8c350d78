/*
 * Wraps the inflated try-again layout, a LinearLayout root holding a TripleTextView, a nested
 * price-button binding and an AppCompatTextView, as typed public fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks the children up by id in a fixed order
 * and throws on the first one it cannot find.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

/**
 * Instances come only from bind, so a constructed binding always has every child present.
 */
public final class ViewTryAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TripleTextView timeText;

  @NonNull
  public final ViewButtonWithPriceBinding tryAgainButton;

  @NonNull
  public final AppCompatTextView tryAgainText;

  private ViewTryAgainBinding(@NonNull LinearLayout rootView, @NonNull TripleTextView timeText,
      @NonNull ViewButtonWithPriceBinding tryAgainButton,
      @NonNull AppCompatTextView tryAgainText) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainText = tryAgainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTryAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself rather than
    // the parent, so bind receives the right view; attaching is then done by hand.
    View root = inflater.inflate(R.layout.view_try_again, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTryAgainBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.time_text;
      TripleTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      View tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }
      // The button child is kept through its own binding class, so callers reach its inner views
      // through tryAgainButton rather than as a plain View.
      ViewButtonWithPriceBinding binding_tryAgainButton = ViewButtonWithPriceBinding.bind(tryAgainButton);

      id = R.id.try_again_text;
      AppCompatTextView tryAgainText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other root throws
      // ClassCastException.
      return new ViewTryAgainBinding((LinearLayout) rootView, timeText, binding_tryAgainButton,
          tryAgainText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
