/*
 * Declares the data-binding base for fragment_forgot_pwd: ten child fields, one of them a nested
 * ViewProgressFullParentBinding, plus a bindable ForgotPwdViewModel reference that a concrete
 * subclass fills in and binds to the views. The static inflate and bind overloads go through
 * ViewDataBinding with the layout id. Unless a component is passed, they use DataBindingUtil's
 * default component, and the result is cast back to this type.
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
import com.bridatia.claw.feature.auth.vm.ForgotPwdViewModel;
import com.bridatia.claw.widget.TripleTextView;

public abstract class FragmentForgotPwdBinding extends ViewDataBinding {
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
   * Nested binding over the progress view, built by the subclass from that view with
   * ViewProgressFullParentBinding.bind.
   */
  @NonNull
  public final ViewProgressFullParentBinding progressLayout;

  @NonNull
  public final TripleTextView sendButton;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Current view model. The subclass setter writes it, marks it dirty and requests a rebind, and
   * the getter just reads it back.
   */
  @Bindable
  protected ForgotPwdViewModel mForgotPwdViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for registrations
   * such as LiveData.
   */
  protected FragmentForgotPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, ConstraintLayout containerData, AppCompatEditText emailInput,
      AppCompatTextView errorText, FrameLayout errorTextL,
      ViewProgressFullParentBinding progressLayout, TripleTextView sendButton,
      AppCompatTextView text, TripleTextView title, Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.containerData = containerData;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.errorTextL = errorTextL;
    this.progressLayout = progressLayout;
    this.sendButton = sendButton;
    this.text = text;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  /**
   * Implementations must store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setForgotPwdViewModel(@Nullable ForgotPwdViewModel forgotPwdViewModel);

  @Nullable
  public ForgotPwdViewModel getForgotPwdViewModel() {
    return mForgotPwdViewModel;
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument overload is the one that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPwdBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentForgotPwdBinding>inflateInternal(inflater, R.layout.fragment_forgot_pwd, null, false, component);
  }

  public static FragmentForgotPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(component, view, layoutId) returns the binding for that layout. The cast
    // assumes view was inflated from fragment_forgot_pwd.
    return (FragmentForgotPwdBinding)bind(component, view, R.layout.fragment_forgot_pwd);
  }
}
