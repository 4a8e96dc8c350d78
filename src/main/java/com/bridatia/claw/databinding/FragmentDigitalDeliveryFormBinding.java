/*
 * Declares the data-binding form for digital delivery: typed fields for its views plus a bindable
 * slot holding a DigitalDeliveryViewModel. Callers obtain an instance through the static inflate
 * or bind methods, which delegate to ViewDataBinding with the fragment_digital_delivery_form
 * layout and, by default, the component from DataBindingUtil. setDeliveryViewModel is left
 * abstract; FragmentDigitalDeliveryFormBindingImpl implements it and pushes the model's values
 * into these view fields.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.delivery.vm.DigitalDeliveryViewModel;
import com.bridatia.claw.widget.TripleTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentDigitalDeliveryFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final FrameLayout consentLayout;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final TripleTextView orderButton;

  @NonNull
  public final ConstraintLayout orderDeliveryContainer;

  @NonNull
  public final AppCompatImageView prizeBack;

  @NonNull
  public final AppCompatImageView prizeImage;

  /**
   * A nested binding rather than a plain view, so the progress layout's own views are reached
   * through this object; it is built by calling ViewProgressFullParentBinding.bind on the view
   * found for progress_layout.
   */
  @NonNull
  public final ViewProgressFullParentBinding progressLayout;

  @NonNull
  public final ShapeableImageView star1;

  @NonNull
  public final ShapeableImageView star2;

  @NonNull
  public final ShapeableImageView star3;

  @NonNull
  public final ShapeableImageView star4;

  @NonNull
  public final ShapeableImageView star5;

  @NonNull
  public final ShapeableImageView star6;

  @NonNull
  public final ShapeableImageView star7;

  @NonNull
  public final TripleTextView title;

  /**
   * Read by the subclass whenever it refreshes the views; the subclass assigns it in
   * setDeliveryViewModel, and it stays null until a model is set.
   */
  @Bindable
  protected DigitalDeliveryViewModel mDeliveryViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * subclass passes 1, for the profile LiveData.
   */
  protected FragmentDigitalDeliveryFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout boardLayout, AppCompatCheckBox checkbox,
      AppCompatImageView closeButton, FrameLayout consentLayout, AppCompatEditText emailInput,
      AppCompatEditText firstNameInput, AppCompatEditText lastNameInput,
      TripleTextView orderButton, ConstraintLayout orderDeliveryContainer,
      AppCompatImageView prizeBack, AppCompatImageView prizeImage,
      ViewProgressFullParentBinding progressLayout, ShapeableImageView star1,
      ShapeableImageView star2, ShapeableImageView star3, ShapeableImageView star4,
      ShapeableImageView star5, ShapeableImageView star6, ShapeableImageView star7,
      TripleTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardLayout = boardLayout;
    this.checkbox = checkbox;
    this.closeButton = closeButton;
    this.consentLayout = consentLayout;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.orderButton = orderButton;
    this.orderDeliveryContainer = orderDeliveryContainer;
    this.prizeBack = prizeBack;
    this.prizeImage = prizeImage;
    this.progressLayout = progressLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.star6 = star6;
    this.star7 = star7;
    this.title = title;
  }

  /**
   * Implementations store the model, mark it changed and schedule a rebind rather than updating
   * views immediately.
   */
  public abstract void setDeliveryViewModel(@Nullable DigitalDeliveryViewModel deliveryViewModel);

  @Nullable
  public DigitalDeliveryViewModel getDeliveryViewModel() {
    return mDeliveryViewModel;
  }

  @NonNull
  public static FragmentDigitalDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDigitalDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for that layout.
    return ViewDataBinding.<FragmentDigitalDeliveryFormBinding>inflateInternal(inflater, R.layout.fragment_digital_delivery_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDigitalDeliveryFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDigitalDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated view is returned unattached.
    return ViewDataBinding.<FragmentDigitalDeliveryFormBinding>inflateInternal(inflater, R.layout.fragment_digital_delivery_form, null, false, component);
  }

  public static FragmentDigitalDeliveryFormBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDigitalDeliveryFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind returns a general ViewDataBinding for the given layout ID, hence
    // the cast to this type.
    return (FragmentDigitalDeliveryFormBinding)bind(component, view, R.layout.fragment_digital_delivery_form);
  }
}
