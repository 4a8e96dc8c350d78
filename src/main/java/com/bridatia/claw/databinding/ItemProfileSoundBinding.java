/*
 * Holds typed references to the sound row of the item_profile_sound layout: an icon, a text label,
 * a soundSwitch image and a divider inside a ConstraintLayout. inflate creates the row, optionally
 * attaches it, and calls bind. bind resolves the four children by id and throws on the first
 * missing one. The switch is typed as an AppCompatImageView, so any toggle state must be shown
 * through that image view by code that uses this binding.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;

public final class ItemProfileSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * An image view, not a compound button, so it exposes no checked state of its own.
   */
  @NonNull
  public final AppCompatImageView soundSwitch;

  @NonNull
  public final AppCompatTextView text;

  private ItemProfileSoundBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView soundSwitch,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.soundSwitch = soundSwitch;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the row itself. The parent, when given, provides layout
    // params, and attaching is done separately.
    View root = inflater.inflate(R.layout.item_profile_sound, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go divider, icon, sound_switch, text. Each sets id first, so the exception after the
    // block names the first absent view, such as the sound_switch resource name when only the
    // switch is missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      AppCompatImageView soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemProfileSoundBinding((ConstraintLayout) rootView, divider, icon, soundSwitch,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
