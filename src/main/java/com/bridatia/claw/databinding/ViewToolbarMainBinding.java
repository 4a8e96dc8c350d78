/*
 * Wraps the view_toolbar_main layout: a ConstraintLayout root with an ExperienceView, a WalletView
 * and five AppCompatImageViews, among them profile_button and profile_button_badge. Instances are
 * created only by bind, either directly on a root or through the inflate overloads, which inflate
 * and then bind. bind searches for the seven children one by one and throws on the first one
 * missing, so every public field of a returned binding is non-null.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.toolbar.ExperienceView;
import com.bridatia.claw.widget.toolbar.WalletView;

public final class ViewToolbarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExperienceView experienceView;

  @NonNull
  public final AppCompatImageView profileButton;

  @NonNull
  public final AppCompatImageView profileButtonBadge;

  @NonNull
  public final AppCompatImageView rainbowView;

  @NonNull
  public final AppCompatImageView signInView;

  @NonNull
  public final AppCompatImageView toolbarLine;

  @NonNull
  public final WalletView walletView;

  /**
   * Only bind calls this, so each field is assigned once from a lookup that has already succeeded.
   */
  private ViewToolbarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExperienceView experienceView, @NonNull AppCompatImageView profileButton,
      @NonNull AppCompatImageView profileButtonBadge, @NonNull AppCompatImageView rainbowView,
      @NonNull AppCompatImageView signInView, @NonNull AppCompatImageView toolbarLine,
      @NonNull WalletView walletView) {
    this.rootView = rootView;
    this.experienceView = experienceView;
    this.profileButton = profileButton;
    this.profileButtonBadge = profileButtonBadge;
    this.rainbowView = rainbowView;
    this.signInView = signInView;
    this.toolbarLine = toolbarLine;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Because attach is false, the call returns the
    // layout root, which bind then receives.
    View root = inflater.inflate(R.layout.view_toolbar_main, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarMainBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error message.
    int id;
    // Lookups run from experience_view to wallet_view in field order. With the first four found
    // but sign_in_view absent, id holds R.id.sign_in_view when the block is left, and toolbar_line
    // and wallet_view are never searched.
    missingId: {
      id = R.id.experience_view;
      ExperienceView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.profile_button;
      AppCompatImageView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_button_badge;
      AppCompatImageView profileButtonBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonBadge == null) {
        break missingId;
      }

      id = R.id.rainbow_view;
      AppCompatImageView rainbowView = ViewBindings.findChildViewById(rootView, id);
      if (rainbowView == null) {
        break missingId;
      }

      id = R.id.sign_in_view;
      AppCompatImageView signInView = ViewBindings.findChildViewById(rootView, id);
      if (signInView == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      AppCompatImageView toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.wallet_view;
      WalletView walletView = ViewBindings.findChildViewById(rootView, id);
      if (walletView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ViewToolbarMainBinding((ConstraintLayout) rootView, experienceView, profileButton,
          profileButtonBadge, rainbowView, signInView, toolbarLine, walletView);
    }
    // getResourceName converts id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
