/*
 * Wraps the view_joystick layout: a ConstraintLayout root and four DriveButton children, one for
 * each direction. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. bind finds each child by id and throws if any is absent, so a binding it returns has
 * all four fields set.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.controls.DriveButton;

public final class ViewJoystickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DriveButton driveDown;

  @NonNull
  public final DriveButton driveLeft;

  @NonNull
  public final DriveButton driveRight;

  @NonNull
  public final DriveButton driveUp;

  private ViewJoystickBinding(@NonNull ConstraintLayout rootView, @NonNull DriveButton driveDown,
      @NonNull DriveButton driveLeft, @NonNull DriveButton driveRight,
      @NonNull DriveButton driveUp) {
    this.rootView = rootView;
    this.driveDown = driveDown;
    this.driveLeft = driveLeft;
    this.driveRight = driveRight;
    this.driveUp = driveUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJoystickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJoystickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, so
    // the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_joystick, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJoystickBinding bind(@NonNull View rootView) {
    // id keeps the first view that is missing, for the error message.
    int id;
    // Children are sought in the order down, left, right, up. If driveRight is absent, for
    // example, the block is left with id set to R.id.driveRight and driveUp is never looked up.
    missingId: {
      id = R.id.driveDown;
      DriveButton driveDown = ViewBindings.findChildViewById(rootView, id);
      if (driveDown == null) {
        break missingId;
      }

      id = R.id.driveLeft;
      DriveButton driveLeft = ViewBindings.findChildViewById(rootView, id);
      if (driveLeft == null) {
        break missingId;
      }

      id = R.id.driveRight;
      DriveButton driveRight = ViewBindings.findChildViewById(rootView, id);
      if (driveRight == null) {
        break missingId;
      }

      id = R.id.driveUp;
      DriveButton driveUp = ViewBindings.findChildViewById(rootView, id);
      if (driveUp == null) {
        break missingId;
      }

      return new ViewJoystickBinding((ConstraintLayout) rootView, driveDown, driveLeft, driveRight,
          driveUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
