/*
 * Binds the view_experience layout: a ConstraintLayout root with a progress bar, a level circle
 * image and a level label. inflate builds the view tree and calls bind. bind resolves the three
 * children in that order and returns a binding holding them, or throws naming the first one not
 * found.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class ViewExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ProgressBar, so the view with this id in the layout must be a ProgressBar or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar experienceProgress;

  @NonNull
  public final AppCompatImageView levelCircle;

  @NonNull
  public final TripleTextView levelText;

  private ViewExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar experienceProgress, @NonNull AppCompatImageView levelCircle,
      @NonNull TripleTextView levelText) {
    this.rootView = rootView;
    this.experienceProgress = experienceProgress;
    this.levelCircle = levelCircle;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root, which bind then
    // wraps; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExperienceBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.experience_progress;
      ProgressBar experienceProgress = ViewBindings.findChildViewById(rootView, id);
      if (experienceProgress == null) {
        break missingId;
      }

      id = R.id.level_circle;
      AppCompatImageView levelCircle = ViewBindings.findChildViewById(rootView, id);
      if (levelCircle == null) {
        break missingId;
      }

      id = R.id.level_text;
      TripleTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ViewExperienceBinding((ConstraintLayout) rootView, experienceProgress,
          levelCircle, levelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
