/*
 * Binds the view_control_panel layout, whose FrameLayout root holds a claw panel, a busy label and
 * two sections wrapped in nested bindings: the price button (ViewButtonWithPriceBinding) and a
 * try-again view (ViewTryAgainBinding). bind checks children in the order claw_panel, play_button,
 * text_busy, try_again_view. It builds each nested binding as soon as that section's container
 * view is found. The container field is the root itself.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;
import com.bridatia.claw.widget.controls.ClawPanelLayout;

public final class ViewControlPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ClawPanelLayout clawPanel;

  /**
   * Same FrameLayout as rootView, assigned from a cast rather than found by a lookup.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Nested binding over the play_button subtree. ViewButtonWithPriceBinding.bind requires that
   * subtree's root to be a FrameLayout with action_text, money_icon and price_text beneath it.
   */
  @NonNull
  public final ViewButtonWithPriceBinding playButton;

  @NonNull
  public final TripleTextView textBusy;

  @NonNull
  public final ViewTryAgainBinding tryAgainView;

  private ViewControlPanelBinding(@NonNull FrameLayout rootView,
      @NonNull ClawPanelLayout clawPanel, @NonNull FrameLayout container,
      @NonNull ViewButtonWithPriceBinding playButton, @NonNull TripleTextView textBusy,
      @NonNull ViewTryAgainBinding tryAgainView) {
    this.rootView = rootView;
    this.clawPanel = clawPanel;
    this.container = container;
    this.playButton = playButton;
    this.textBusy = textBusy;
    this.tryAgainView = tryAgainView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControlPanelBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.claw_panel;
      ClawPanelLayout clawPanel = ViewBindings.findChildViewById(rootView, id);
      if (clawPanel == null) {
        break missingId;
      }

      // Once claw_panel is found, a root that is not a FrameLayout fails here with
      // ClassCastException, before the remaining children are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.play_button;
      View playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      // The nested bind runs before text_busy is looked up. So if the price button lacks
      // money_icon and text_busy is also missing, the exception names money_icon and is thrown
      // from ViewButtonWithPriceBinding.bind.
      ViewButtonWithPriceBinding binding_playButton = ViewButtonWithPriceBinding.bind(playButton);

      id = R.id.text_busy;
      TripleTextView textBusy = ViewBindings.findChildViewById(rootView, id);
      if (textBusy == null) {
        break missingId;
      }

      id = R.id.try_again_view;
      View tryAgainView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainView == null) {
        break missingId;
      }
      // Any exception from this line comes from ViewTryAgainBinding.bind rather than from this
      // method's missing-id path.
      ViewTryAgainBinding binding_tryAgainView = ViewTryAgainBinding.bind(tryAgainView);

      return new ViewControlPanelBinding((FrameLayout) rootView, clawPanel, container,
          binding_playButton, textBusy, binding_tryAgainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
