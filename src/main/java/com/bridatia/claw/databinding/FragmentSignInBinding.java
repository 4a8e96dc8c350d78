/*
 * Abstract data binding for the sign-in layout. It holds final references to the layout's views,
 * with the included progress layout kept as its own binding, and the bindable SignInViewModel that
 * the concrete subclass applies. Every static inflate and bind method goes through
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_sign_in. When no component is
 * given, they use DataBindingUtil's default component, so the object returned is whatever
 * implementation the runtime maps to that layout. Callers set the model through the abstract
 * setter and read it back with getSignInViewModel.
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
import com.bridatia.claw.feature.auth.vm.SignInViewModel;
import com.bridatia.claw.widget.TripleTextView;

public abstract class FragmentSignInBinding extends ViewDataBinding {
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

  @NonNull
  public final AppCompatTextView forgotPasswordButton;

  /**
   * Binding object for the included progress layout rather than a plain view.
   */
  @NonNull
  public final ViewProgressFullParentBinding progressLayout;

  @NonNull
  public final AppCompatEditText pwdInput;

  @NonNull
  public final AppCompatTextView registrationButton;

  @NonNull
  public final TripleTextView signInButton;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TripleTextView title;

  /**
   * Barrier is a ConstraintLayout helper that positions other views and shows nothing itself.
   */
  @NonNull
  public final Barrier topBarrier;

  /**
   * Bindable view model, written by the subclass's setter and returned by getSignInViewModel; null
   * until a model is set.
   */
  @Bindable
  protected SignInViewModel mSignInViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks and goes straight to
   * ViewDataBinding. The views follow in a fixed order that a subclass must match argument for
   * argument.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, ConstraintLayout containerData,
      AppCompatEditText emailInput, AppCompatTextView errorText, FrameLayout errorTextL,
      AppCompatTextView forgotPasswordButton, ViewProgressFullParentBinding progressLayout,
      AppCompatEditText pwdInput, AppCompatTextView registrationButton,
      TripleTextView signInButton, AppCompatTextView text, TripleTextView title,
      Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.containerData = containerData;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.errorTextL = errorTextL;
    this.forgotPasswordButton = forgotPasswordButton;
    this.progressLayout = progressLayout;
    this.pwdInput = pwdInput;
    this.registrationButton = registrationButton;
    this.signInButton = signInButton;
    this.text = text;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  /**
   * Left to the subclass, which decides how a new model marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setSignInViewModel(@Nullable SignInViewModel signInViewModel);

  @Nullable
  public SignInViewModel getSignInViewModel() {
    return mSignInViewModel;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type for the
    // given layout id.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
