/*
 * Holds the views of the registration bonus layout and a bindable SignUpViewModel slot, whose
 * setter a subclass supplies. The static inflate and bind methods create or attach a binding for
 * R.layout.fragment_registration_bonus. The overloads without a component pass DataBindingUtil's
 * default one.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.auth.vm.SignUpViewModel;
import com.bridatia.claw.widget.TripleTextView;

public abstract class FragmentRegistrationBonusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beam;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView coins;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final AppCompatTextView successText;

  @NonNull
  public final FrameLayout successTextL;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TripleTextView title;

  /**
   * Read by getSignUpViewModel, written by the subclass's setter; null until one is set.
   */
  @Bindable
  protected SignUpViewModel mSignUpViewModel;

  protected FragmentRegistrationBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView beam, AppCompatImageView closeButton, AppCompatImageView coins,
      ConstraintLayout containerData, AppCompatTextView successText, FrameLayout successTextL,
      AppCompatTextView text, TripleTextView title) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.beam = beam;
    this.closeButton = closeButton;
    this.coins = coins;
    this.containerData = containerData;
    this.successText = successText;
    this.successTextL = successTextL;
    this.text = text;
    this.title = title;
  }

  public abstract void setSignUpViewModel(@Nullable SignUpViewModel signUpViewModel);

  @Nullable
  public SignUpViewModel getSignUpViewModel() {
    return mSignUpViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static FragmentRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBonusBinding>inflateInternal(inflater, R.layout.fragment_registration_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view has no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentRegistrationBonusBinding>inflateInternal(inflater, R.layout.fragment_registration_bonus, null, false, component);
  }

  public static FragmentRegistrationBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from this layout and casts the result to this type.
    return (FragmentRegistrationBonusBinding)bind(component, view, R.layout.fragment_registration_bonus);
  }
}
