/*
 * Wraps the view_timer layout, a FrameLayout root with one AppCompatTextView for the time. The
 * inflate overloads inflate the layout and pass its root to bind, which looks up time_text and
 * throws if it is absent, so timeText is never null in a returned binding.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;

public final class ViewTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView timeText;

  private ViewTimerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it set the root's layout params without
    // adding the root to it. A null parent also works at this step.
    View root = inflater.inflate(R.layout.view_timer, parent, false);
    // Needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ViewTimerBinding((FrameLayout) rootView, timeText);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
