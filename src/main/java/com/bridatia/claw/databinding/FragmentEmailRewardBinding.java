/*
 * Gives typed access to the views of the fragment_email_reward layout through the data binding
 * library. Each inflate and bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload hands
 * R.layout.fragment_email_reward to the ViewDataBinding helpers. Those helpers build a concrete
 * subclass, which fills the six view fields through the protected constructor, so the fields are
 * set once and never change.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

/**
 * Abstract, so instances come only from the static factories below, which return a subclass built
 * by the data binding library.
 */
public abstract class FragmentEmailRewardBinding extends ViewDataBinding {
  @NonNull
  public final TripleTextView addButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatImageView prizeClawImage;

  @NonNull
  public final TripleTextView title;

  protected FragmentEmailRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TripleTextView addButton, AppCompatImageView closeButton, LinearLayout containerData,
      AppCompatEditText emailInput, AppCompatImageView prizeClawImage, TripleTextView title) {
    // Passes the local field count up to ViewDataBinding before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.containerData = containerData;
    this.emailInput = emailInput;
    this.prizeClawImage = prizeClawImage;
    this.title = title;
  }

  @NonNull
  public static FragmentEmailRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the databinding
   * to receive the component.
   */
  @NonNull
  @Deprecated
  public static FragmentEmailRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<FragmentEmailRewardBinding>inflateInternal(inflater, R.layout.fragment_email_reward, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the databinding
   * to receive the component.
   */
  @NonNull
  @Deprecated
  public static FragmentEmailRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return ViewDataBinding.<FragmentEmailRewardBinding>inflateInternal(inflater, R.layout.fragment_email_reward, null, false, component);
  }

  public static FragmentEmailRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the databinding
   * to receive the component.
   */
  @Deprecated
  public static FragmentEmailRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets bind pick the binding class for fragment_email_reward, and the
    // cast relies on the view being the root of that layout.
    return (FragmentEmailRewardBinding)bind(component, view, R.layout.fragment_email_reward);
  }
}
