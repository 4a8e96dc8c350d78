/*
 * Gives typed access to the splash layout's views, whose root is a MotionLayout. The inflate
 * methods build the layout and pass its root to bind. bind looks up each child by id in a fixed
 * order, stops at the first one that is missing, and throws with that id's resource name.
 * Otherwise it returns an object holding all ten references.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

/**
 * Holds only view references; nothing is observed or updated after bind returns.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView arcademyLogo;

  @NonNull
  public final Guideline arcademyLogoEnd;

  /**
   * The same object as rootView, exposed under its own id name.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final LinearLayout policyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rainbow;

  @NonNull
  public final Guideline rainbowEnd;

  @NonNull
  public final TripleTextView startButton;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermOfUse;

  private FragmentSplashBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView arcademyLogo, @NonNull Guideline arcademyLogoEnd,
      @NonNull MotionLayout motionLayout, @NonNull LinearLayout policyLayout,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rainbow,
      @NonNull Guideline rainbowEnd, @NonNull TripleTextView startButton,
      @NonNull TextView textViewPrivacyPolicy, @NonNull TextView textViewTermOfUse) {
    this.rootView = rootView;
    this.arcademyLogo = arcademyLogo;
    this.arcademyLogoEnd = arcademyLogoEnd;
    this.motionLayout = motionLayout;
    this.policyLayout = policyLayout;
    this.progressBar = progressBar;
    this.rainbow = rainbow;
    this.rainbowEnd = rainbowEnd;
    this.startButton = startButton;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermOfUse = textViewTermOfUse;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only when asked; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labelled block skips the return, so the throw below sees the id of the
    // lookup that failed.
    missingId: {
      id = R.id.arcademy_logo;
      AppCompatImageView arcademyLogo = ViewBindings.findChildViewById(rootView, id);
      if (arcademyLogo == null) {
        break missingId;
      }

      id = R.id.arcademy_logo_end;
      Guideline arcademyLogoEnd = ViewBindings.findChildViewById(rootView, id);
      if (arcademyLogoEnd == null) {
        break missingId;
      }

      // Not looked up: the root itself is the motion layout, so there is no missing-view check. A
      // root that is not a MotionLayout throws ClassCastException here.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.policy_layout;
      LinearLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rainbow;
      LinearLayout rainbow = ViewBindings.findChildViewById(rootView, id);
      if (rainbow == null) {
        break missingId;
      }

      id = R.id.rainbow_end;
      Guideline rainbowEnd = ViewBindings.findChildViewById(rootView, id);
      if (rainbowEnd == null) {
        break missingId;
      }

      id = R.id.start_button;
      TripleTextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textViewTermOfUse;
      TextView textViewTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermOfUse == null) {
        break missingId;
      }

      // The root and motionLayout arguments are the same object, cast twice.
      return new FragmentSplashBinding((MotionLayout) rootView, arcademyLogo, arcademyLogoEnd,
          motionLayout, policyLayout, progressBar, rainbow, rainbowEnd, startButton,
          textViewPrivacyPolicy, textViewTermOfUse);
    }
    // Reports the resource name of the first missing id, for example textViewTermOfUse when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
