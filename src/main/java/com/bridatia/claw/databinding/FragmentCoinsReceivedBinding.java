/*
 * Wraps the coins-received layout's views in one object. inflate creates the view tree and hands
 * its root to bind. bind looks up each required child by id, wraps the included item layout in its
 * own binding, and builds the instance only if every lookup succeeds. The view references are
 * fixed at construction, so after one inflate or bind call a caller reads them straight from the
 * public fields.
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

public final class FragmentCoinsReceivedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boardLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Holds a binding for the included item layout rather than a raw view, so that layout's own
   * children are reached through item.
   */
  @NonNull
  public final ItemCoinPurchaseSimpleBinding item;

  @NonNull
  public final TripleTextView okButton;

  @NonNull
  public final TripleTextView title;

  private FragmentCoinsReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boardLayout, @NonNull AppCompatImageView closeButton,
      @NonNull ItemCoinPurchaseSimpleBinding item, @NonNull TripleTextView okButton,
      @NonNull TripleTextView title) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.closeButton = closeButton;
    this.item = item;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinsReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters; the root is
   * added by hand when attachToParent is true. In that case parent must be non-null, since addView
   * is called on it.
   */
  @NonNull
  public static FragmentCoinsReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coins_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinsReceivedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.board_layout;
      LinearLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.item;
      // The item view is found as a plain View and then wrapped by
      // ItemCoinPurchaseSimpleBinding.bind, which runs only once the view is known to exist.
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }
      ItemCoinPurchaseSimpleBinding itemBinding = ItemCoinPurchaseSimpleBinding.bind(item);

      id = R.id.ok_button;
      TripleTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even when every child was found.
      return new FragmentCoinsReceivedBinding((ConstraintLayout) rootView, boardLayout, closeButton,
          itemBinding, okButton, title);
    }
    // This is reached only through a break, and id still holds the value set just before the
    // failed lookup. For example, if board_layout is found but close_button is absent, the message
    // names close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
