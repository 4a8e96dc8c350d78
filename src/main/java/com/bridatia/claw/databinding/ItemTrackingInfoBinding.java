/*
 * Holds typed references to the item_tracking_info layout: a date label and a nested
 * messagesLayout inside a LinearLayout root. inflate creates the tree, optionally attaches it to a
 * parent, and calls bind. bind finds both children by id and throws a NullPointerException naming
 * the first one missing. messagesLayout is exposed as a LinearLayout, so callers can add child
 * views to it.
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

public final class ItemTrackingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final LinearLayout messagesLayout;

  private ItemTrackingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dateText, @NonNull LinearLayout messagesLayout) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.messagesLayout = messagesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.item_tracking_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackingInfoBinding bind(@NonNull View rootView) {
    int id;
    // date_text is checked before messages_layout. id is set before each lookup, so the exception
    // after the block names whichever was missing first.
    missingId: {
      id = R.id.date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.messages_layout;
      LinearLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, distinct from the nested messagesLayout, or the
      // cast throws ClassCastException.
      return new ItemTrackingInfoBinding((LinearLayout) rootView, dateText, messagesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
