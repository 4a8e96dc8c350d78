/*
 * Declares the data-binding contract for the confirm-email layout. It has public fields for its
 * views and for the included progress layout, plus a bindable ConfirmEmailViewModel slot whose
 * setter a concrete subclass supplies. The static inflate and bind methods pass the layout id and
 * a binding component to ViewDataBinding, which creates the concrete instance; the result is
 * returned as this type. Overloads without a component argument use DataBindingUtil's default
 * component, and the ones that take a component are deprecated.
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
import com.bridatia.claw.feature.auth.vm.ConfirmEmailViewModel;
import com.bridatia.claw.widget.TripleTextView;

public abstract class FragmentConfirmEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final TripleTextView confirmButton;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final FrameLayout errorTextL;

  /**
   * Binding of the included progress layout, so its children are reached through this object
   * rather than as plain views.
   */
  @NonNull
  public final ViewProgressFullParentBinding progressLayout;

  @NonNull
  public final AppCompatTextView resendText;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final Barrier topBarrier;

  @Bindable
  protected ConfirmEmailViewModel mConfirmEmailViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments are stored as given.
   */
  protected FragmentConfirmEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, AppCompatEditText codeInput,
      TripleTextView confirmButton, ConstraintLayout containerData,
      AppCompatTextView errorText, FrameLayout errorTextL,
      ViewProgressFullParentBinding progressLayout, AppCompatTextView resendText,
      AppCompatTextView text, TripleTextView title, Barrier topBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.confirmButton = confirmButton;
    this.containerData = containerData;
    this.errorText = errorText;
    this.errorTextL = errorTextL;
    this.progressLayout = progressLayout;
    this.resendText = resendText;
    this.text = text;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  /**
   * The concrete subclass implements this; besides storing the model, it marks the bindings dirty
   * and schedules a rebind.
   */
  public abstract void setConfirmEmailViewModel(@Nullable ConfirmEmailViewModel confirmEmailViewModel);

  @Nullable
  public ConfirmEmailViewModel getConfirmEmailViewModel() {
    return mConfirmEmailViewModel;
  }

  /**
   * Forwards to the component-taking overload with the default component, so the layout id and
   * inflation path live in one place.
   */
  @NonNull
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmEmailBinding>inflateInternal(inflater, R.layout.fragment_confirm_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmEmailBinding>inflateInternal(inflater, R.layout.fragment_confirm_email, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must come from fragment_confirm_email, since
   * that is the layout id the base bind is given.
   */
  @NonNull
  public static FragmentConfirmEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is narrowed here with a cast.
    return (FragmentConfirmEmailBinding)bind(component, view, R.layout.fragment_confirm_email);
  }
}
