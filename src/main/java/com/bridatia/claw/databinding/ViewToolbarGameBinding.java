/*
 * Wraps the view_toolbar_game layout: a ConstraintLayout root with a back button, an
 * ExperienceView, an AppCompatImageView and a WalletView. The inflate overloads inflate the layout
 * and hand the root to bind, and bind may also be called on a root inflated elsewhere. bind finds
 * the four children in a fixed order and throws on the first missing one, so a binding it returns
 * has every field set.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.toolbar.ExperienceView;
import com.bridatia.claw.widget.toolbar.WalletView;

public final class ViewToolbarGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final ExperienceView experienceView;

  @NonNull
  public final AppCompatImageView rainbowShortView;

  @NonNull
  public final WalletView walletView;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ViewToolbarGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton back, @NonNull ExperienceView experienceView,
      @NonNull AppCompatImageView rainbowShortView, @NonNull WalletView walletView) {
    this.rootView = rootView;
    this.back = back;
    this.experienceView = experienceView;
    this.rainbowShortView = rainbowShortView;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attach set to false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the call returns the layout root. When attaching is requested,
    // the addView below does it.
    View root = inflater.inflate(R.layout.view_toolbar_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarGameBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error message.
    int id;
    // The order is back, experience_view, rainbow_short_view, wallet_view. If back is absent, the
    // block ends at once with id equal to R.id.back, and nothing else is looked up.
    missingId: {
      id = R.id.back;
      AppCompatImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.experience_view;
      ExperienceView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.rainbow_short_view;
      AppCompatImageView rainbowShortView = ViewBindings.findChildViewById(rootView, id);
      if (rainbowShortView == null) {
        break missingId;
      }

      id = R.id.wallet_view;
      WalletView walletView = ViewBindings.findChildViewById(rootView, id);
      if (walletView == null) {
        break missingId;
      }

      return new ViewToolbarGameBinding((ConstraintLayout) rootView, back, experienceView,
          rainbowShortView, walletView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
