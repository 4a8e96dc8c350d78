/*
 * Connects the delivery form layout's views to code and holds the DeliveryViewModel that the
 * layout binds against. Each static inflate or bind method resolves a data binding component and
 * passes it to ViewDataBinding, which builds the concrete binding for
 * R.layout.fragment_delivery_form. Callers get typed view references through the public final
 * fields. They attach a view model with setDeliveryViewModel, which a subclass implements and
 * which is the only place mDeliveryViewModel can be set.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.delivery.vm.DeliveryViewModel;
import com.bridatia.claw.widget.TripleTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hbb20.CountryCodePicker;

/**
 * Abstract because setDeliveryViewModel has no body here, so instances are only obtained through
 * the static inflate and bind methods below.
 */
@SuppressWarnings("unused")
public abstract class FragmentDeliveryFormBinding extends ViewDataBinding {

  public final AppCompatEditText addressInput;

  public final LinearLayout boardLayout;

  public final AppCompatCheckBox checkbox;

  public final AppCompatEditText cityInput;

  public final AppCompatImageView closeButton;

  public final CountryCodePicker codePicker;

  public final ProgressBar countryProgressBar;

  public final AppCompatSpinner countrySpinner;

  public final AppCompatImageView downArrow;

  public final AppCompatEditText emailInput;

  public final AppCompatEditText firstNameInput;

  public final ShapeableImageView flagIcon;

  public final AppCompatEditText lastNameInput;

  public final View line;

  public final TripleTextView orderButton;

  public final ConstraintLayout orderDeliveryContainer;

  public final AppCompatEditText phoneInput;

  /**
   * Typed as a nested binding rather than a View, so the progress overlay's own views are reached
   * through this object's fields.
   */
  public final ViewProgressFullParentBinding progressLayout;

  public final AppCompatSpinner provinceSpinner;

  public final TripleTextView title;

  public final AppCompatEditText zipInput;

  @Bindable
  protected DeliveryViewModel mDeliveryViewModel;

  /**
   * Stores each view argument as given. The fields are final, so these references cannot be
   * reassigned after construction. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected FragmentDeliveryFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText addressInput, LinearLayout boardLayout, AppCompatCheckBox checkbox,
      AppCompatEditText cityInput, AppCompatImageView closeButton, CountryCodePicker codePicker,
      ProgressBar countryProgressBar, AppCompatSpinner countrySpinner,
      AppCompatImageView downArrow, AppCompatEditText emailInput, AppCompatEditText firstNameInput,
      ShapeableImageView flagIcon, AppCompatEditText lastNameInput, View line,
      TripleTextView orderButton, ConstraintLayout orderDeliveryContainer,
      AppCompatEditText phoneInput, ViewProgressFullParentBinding progressLayout,
      AppCompatSpinner provinceSpinner, TripleTextView title, AppCompatEditText zipInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.boardLayout = boardLayout;
    this.checkbox = checkbox;
    this.cityInput = cityInput;
    this.closeButton = closeButton;
    this.codePicker = codePicker;
    this.countryProgressBar = countryProgressBar;
    this.countrySpinner = countrySpinner;
    this.downArrow = downArrow;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.flagIcon = flagIcon;
    this.lastNameInput = lastNameInput;
    this.line = line;
    this.orderButton = orderButton;
    this.orderDeliveryContainer = orderDeliveryContainer;
    this.phoneInput = phoneInput;
    this.progressLayout = progressLayout;
    this.provinceSpinner = provinceSpinner;
    this.title = title;
    this.zipInput = zipInput;
  }

  public abstract void setDeliveryViewModel(DeliveryViewModel deliveryViewModel);

  /**
   * Returns whatever the subclass setter last stored, or null if nothing has been set yet.
   */
  public DeliveryViewModel getDeliveryViewModel() {
    return mDeliveryViewModel;
  }

  @NonNull
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default data binding component and delegates to the four-argument overload, so
    // both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_delivery_form using root for layout parameters. The result is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDeliveryFormBinding>inflateInternal(inflater, R.layout.fragment_delivery_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so it ends up inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDeliveryFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated view is detached, and the caller must add binding.getRoot() to
    // a parent itself.
    return ViewDataBinding.<FragmentDeliveryFormBinding>inflateInternal(inflater, R.layout.fragment_delivery_form, null, false, component);
  }

  public static FragmentDeliveryFormBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentDeliveryFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_delivery_form, the layout id passed here.
    return (FragmentDeliveryFormBinding)bind(component, view, R.layout.fragment_delivery_form);
  }
}
