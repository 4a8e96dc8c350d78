/*
 * Holds typed references to the views of the fragment_order_success layout: a close button, a data
 * container and an ok button. The inflate methods inflate the layout and call bind, which finds
 * each child by id and throws a NullPointerException naming the first missing one.
 * orderDeliveryContainer is not looked up; it is the root view itself, so getRoot and that field
 * return the same object.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final TripleTextView okBtn;

  /**
   * Refers to the same object as rootView, so changing its layout or visibility affects the whole
   * inflated layout.
   */
  @NonNull
  public final ConstraintLayout orderDeliveryContainer;

  private FragmentOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull LinearLayout containerData,
      @NonNull TripleTextView okBtn, @NonNull ConstraintLayout orderDeliveryContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.containerData = containerData;
    this.okBtn = okBtn;
    this.orderDeliveryContainer = orderDeliveryContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; when attachToParent is true, the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container_data;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TripleTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById searches only children and would not
      // find the root itself. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout orderDeliveryContainer = (ConstraintLayout) rootView;

      return new FragmentOrderSuccessBinding((ConstraintLayout) rootView, closeButton,
          containerData, okBtn, orderDeliveryContainer);
    }
    // Reached only through a break, when id holds the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
