/*
 * Wraps the view_toolbar_profile layout: a ConstraintLayout root with a back button, an
 * ExperienceView, a WalletView and three AppCompatImageViews. The inflate overloads inflate the
 * layout and pass the root to bind, which can also be called on a root inflated elsewhere. bind
 * finds six children by id in a fixed order and throws on the first one it cannot find, naming its
 * id, so a returned binding has no null field.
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

public final class ViewToolbarProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final ExperienceView experienceView;

  @NonNull
  public final AppCompatImageView rainbowShortView;

  @NonNull
  public final AppCompatImageView switchUserView;

  @NonNull
  public final AppCompatImageView toolbarLine;

  @NonNull
  public final WalletView walletView;

  /**
   * Reached only from bind, once all six lookups have returned views.
   */
  private ViewToolbarProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton back, @NonNull ExperienceView experienceView,
      @NonNull AppCompatImageView rainbowShortView, @NonNull AppCompatImageView switchUserView,
      @NonNull AppCompatImageView toolbarLine, @NonNull WalletView walletView) {
    this.rootView = rootView;
    this.back = back;
    this.experienceView = experienceView;
    this.rainbowShortView = rainbowShortView;
    this.switchUserView = switchUserView;
    this.toolbarLine = toolbarLine;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the returned view is always the layout root. The parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.view_toolbar_profile, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarProfileBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error message.
    int id;
    // The order is back, experience_view, rainbow_short_view, switch_user_view, toolbar_line,
    // wallet_view. If only wallet_view is absent, all five earlier lookups succeed and id ends as
    // R.id.wallet_view.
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

      id = R.id.switch_user_view;
      AppCompatImageView switchUserView = ViewBindings.findChildViewById(rootView, id);
      if (switchUserView == null) {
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

      // The cast requires the root to be a ConstraintLayout.
      return new ViewToolbarProfileBinding((ConstraintLayout) rootView, back, experienceView,
          rainbowShortView, switchUserView, toolbarLine, walletView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
