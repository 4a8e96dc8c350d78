/*
 * Abstract data binding for the sign-up layout. It holds final references to the layout's views,
 * with the included progress layout held as its own binding, plus the bindable SignUpViewModel
 * that the concrete subclass sets. Both password fields are Material TextInputEditText views,
 * exposed together with their TextInputLayout wrappers, while the email field is a plain
 * AppCompatEditText. The static inflate and bind overloads all reach ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_sign_up. They substitute DataBindingUtil's
 * default component when none is given.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.auth.vm.SignUpViewModel;
import com.bridatia.claw.widget.TripleTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final FrameLayout errorTextL;

  /**
   * Binding object for the included progress layout, not a plain view.
   */
  @NonNull
  public final ViewProgressFullParentBinding progressLayout;

  @NonNull
  public final TextInputEditText pwdConfirmInput;

  /**
   * Wrapper layout of the confirmation field, exposed separately from the field inside it.
   */
  @NonNull
  public final TextInputLayout pwdConfirmInputL;

  @NonNull
  public final TextInputEditText pwdInput;

  @NonNull
  public final TextInputLayout pwdInputL;

  @NonNull
  public final TripleTextView signUpButton;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Bindable view model; the subclass's setter writes it and getSignUpViewModel returns it, null
   * until set.
   */
  @Bindable
  protected SignUpViewModel mSignUpViewModel;

  /**
   * The local field count goes straight to ViewDataBinding. The fourteen views follow in a fixed
   * order that a subclass's super call must match.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, ConstraintLayout containerData,
      AppCompatEditText emailInput, AppCompatTextView errorText, FrameLayout errorTextL,
      ViewProgressFullParentBinding progressLayout, TextInputEditText pwdConfirmInput,
      TextInputLayout pwdConfirmInputL, TextInputEditText pwdInput, TextInputLayout pwdInputL,
      TripleTextView signUpButton, AppCompatTextView text, TripleTextView title,
      Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.containerData = containerData;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.errorTextL = errorTextL;
    this.progressLayout = progressLayout;
    this.pwdConfirmInput = pwdConfirmInput;
    this.pwdConfirmInputL = pwdConfirmInputL;
    this.pwdInput = pwdInput;
    this.pwdInputL = pwdInputL;
    this.signUpButton = signUpButton;
    this.text = text;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  /**
   * Abstract so the subclass decides whether setting a model marks anything dirty or requests a
   * rebind.
   */
  public abstract void setSignUpViewModel(@Nullable SignUpViewModel signUpViewModel);

  @Nullable
  public SignUpViewModel getSignUpViewModel() {
    return mSignUpViewModel;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the non-deprecated ones delegate to
    // them.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this class.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
