/*
 * Binds the view_history_deposit layout, a LinearLayout row with three TextViews for the amount,
 * the date and the type. inflate creates the row and hands it to bind, which finds all three or
 * throws a NullPointerException naming the first missing id.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;

public final class ViewHistoryDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields share the TextView type, so constructor arguments are matched only by
   * position. bind passes them in the order amount, date, type.
   */
  @NonNull
  public final TextView textViewAmount;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewType;

  private ViewHistoryDepositBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewAmount, @NonNull TextView textViewDate,
      @NonNull TextView textViewType) {
    this.rootView = rootView;
    this.textViewAmount = textViewAmount;
    this.textViewDate = textViewDate;
    this.textViewType = textViewType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the row itself is returned and bound; adding it to parent
    // is a separate step below.
    View root = inflater.inflate(R.layout.view_history_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryDepositBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      // The lookup order amount, date, type decides which id the message names when several are
      // absent.
      id = R.id.textViewAmount;
      TextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewType;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each field of the new binding is non-null.
      return new ViewHistoryDepositBinding((LinearLayout) rootView, textViewAmount, textViewDate,
          textViewType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
