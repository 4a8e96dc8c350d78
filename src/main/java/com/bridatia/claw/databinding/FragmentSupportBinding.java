/*
 * Declares the data-binding holder for the support form: ten non-null view references, a bindable
 * slot for the support view model, and static factories that inflate or bind the support layout
 * through the data binding runtime. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, and those do the work. Storing the view model is
 * left to a subclass.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.support.vm.SupportViewModel;
import com.bridatia.claw.widget.TripleTextView;

public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final ConstraintLayout issueLayout;

  @NonNull
  public final AppCompatSpinner issueSpinner;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText questionInput;

  @NonNull
  public final TripleTextView sendButton;

  @NonNull
  public final TripleTextView title;

  /**
   * Null until setSupportViewModel is called; the subclass stores into this field and
   * getSupportViewModel reads it back.
   */
  @Bindable
  protected SupportViewModel mSupportViewModel;

  /**
   * The int goes to the base class as the number of observable local fields this binding tracks.
   */
  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, LinearLayout containerData, AppCompatImageView downArrow,
      AppCompatEditText emailInput, ConstraintLayout issueLayout, AppCompatSpinner issueSpinner,
      AppCompatEditText nameInput, AppCompatEditText questionInput, TripleTextView sendButton,
      TripleTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.containerData = containerData;
    this.downArrow = downArrow;
    this.emailInput = emailInput;
    this.issueLayout = issueLayout;
    this.issueSpinner = issueSpinner;
    this.nameInput = nameInput;
    this.questionInput = questionInput;
    this.sendButton = sendButton;
    this.title = title;
  }

  /**
   * Abstract here, so a subclass decides how storing the model updates the views.
   */
  public abstract void setSupportViewModel(@Nullable SupportViewModel supportViewModel);

  @Nullable
  public SupportViewModel getSupportViewModel() {
    return mSupportViewModel;
  }

  /**
   * Unlike a plain view binding, inflation and the view lookups both happen inside
   * ViewDataBinding.inflateInternal for the support layout id.
   */
  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
  }

  /**
   * Resolves through ViewDataBinding.bind with the support layout id; the result is then cast to
   * this type.
   */
  @NonNull
  public static FragmentSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSupportBinding)bind(component, view, R.layout.fragment_support);
  }
}
