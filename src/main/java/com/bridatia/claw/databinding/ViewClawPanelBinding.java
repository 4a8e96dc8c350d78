/*
 * Binds the view_claw_panel layout, a LinearLayout with a grab button and a joystick section. The
 * joystick is exposed as a nested ViewJoystickBinding rather than as a plain view field. bind
 * first checks that grab exists, then finds the joystick's container view by id and hands it to
 * that nested binding's bind.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;

public final class ViewClawPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton grab;

  /**
   * Nested binding for the joystick subtree; the views inside it are reached through this object's
   * own fields.
   */
  @NonNull
  public final ViewJoystickBinding joystick;

  private ViewClawPanelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton grab,
      @NonNull ViewJoystickBinding joystick) {
    this.rootView = rootView;
    this.grab = grab;
    this.joystick = joystick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClawPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClawPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_claw_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClawPanelBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grab;
      AppCompatImageButton grab = ViewBindings.findChildViewById(rootView, id);
      if (grab == null) {
        break missingId;
      }

      id = R.id.joystick;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // handled by the nested bind below.
      View joystick = ViewBindings.findChildViewById(rootView, id);
      if (joystick == null) {
        break missingId;
      }
      // Runs only after the joystick view was found, so any exception from this line comes from
      // ViewJoystickBinding.bind, not from this method's missing-id path.
      ViewJoystickBinding binding_joystick = ViewJoystickBinding.bind(joystick);

      return new ViewClawPanelBinding((LinearLayout) rootView, grab, binding_joystick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
