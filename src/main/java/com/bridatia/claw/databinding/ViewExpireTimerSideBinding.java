/*
 * Binds the view_expire_timer_side layout: a ConstraintLayout root with a Guideline, a circular
 * prize icon and a time label. inflate creates the tree and calls bind, which looks the three up
 * in that order and throws naming the first absent one.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.CircleImageView;

public final class ViewExpireTimerSideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing, but it is
   * still a required child: removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline left;

  /**
   * The view with this id must be a CircleImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView prizeIcon;

  @NonNull
  public final AppCompatTextView timeText;

  private ViewExpireTimerSideBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline left,
      @NonNull CircleImageView prizeIcon, @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.left = left;
    this.prizeIcon = prizeIcon;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpireTimerSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpireTimerSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; attaching to parent, when
    // asked, happens below.
    View root = inflater.inflate(R.layout.view_expire_timer_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpireTimerSideBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.prize_icon;
      CircleImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeIcon == null) {
        break missingId;
      }

      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast requires rootView to be a
      // ConstraintLayout.
      return new ViewExpireTimerSideBinding((ConstraintLayout) rootView, left, prizeIcon, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
