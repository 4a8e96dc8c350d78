/*
 * Wraps the item_prize_image layout, whose root is itself the single bound view, an
 * AppCompatImageView. inflate builds the view, optionally attaches it to a parent, and calls bind.
 * bind performs no id lookup: it only checks for null and casts.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bridatia.claw.R;

public final class ItemPrizeImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageItem;

  private ItemPrizeImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageItem) {
    this.rootView = rootView;
    this.imageItem = imageItem;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the image view itself; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_prize_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizeImageBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException naming rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imageItem and the root are the same object, so getRoot() and imageItem return one view. A
    // root of another type fails this cast with ClassCastException.
    AppCompatImageView imageItem = (AppCompatImageView) rootView;

    return new ItemPrizeImageBinding((AppCompatImageView) rootView, imageItem);
  }
}
