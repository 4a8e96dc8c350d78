/*
 * Binds the view_experience_bubble layout, a LinearLayout with one required text view for the
 * level. bind finds that single child or throws a NullPointerException naming bubble_level_text,
 * and inflate builds the tree and goes through bind.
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

public final class ViewExperienceBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bubbleLevelText;

  private ViewExperienceBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bubbleLevelText) {
    this.rootView = rootView;
    this.bubbleLevelText = bubbleLevelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExperienceBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperienceBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is added to below when attachToParent is true,
    // and must then be non-null.
    View root = inflater.inflate(R.layout.view_experience_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExperienceBubbleBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bubble_level_text;
      AppCompatTextView bubbleLevelText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLevelText == null) {
        break missingId;
      }

      return new ViewExperienceBubbleBinding((LinearLayout) rootView, bubbleLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
