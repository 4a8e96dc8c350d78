/*
 * Binds the item_day layout, a FrameLayout root holding an AppCompatImageView with ID back and a
 * TripleTextView with ID item_num. bind looks up back, then item_num, and either returns a binding
 * holding both or throws a NullPointerException naming the first one absent.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TripleTextView itemNum;

  /**
   * Only bind calls this, after both views have been found.
   */
  private ItemDayBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull TripleTextView itemNum) {
    this.rootView = rootView;
    this.back = back;
    this.itemNum = itemNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment stays off so that bind receives the layout root. With attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.item_num;
      TripleTextView itemNum = ViewBindings.findChildViewById(rootView, id);
      if (itemNum == null) {
        break missingId;
      }

      return new ItemDayBinding((FrameLayout) rootView, back, itemNum);
    }
    // If back is missing, id still holds R.id.back and item_num is never searched, so the message
    // names back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
