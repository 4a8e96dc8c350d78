/*
 * Declares the typed view fields and factory methods for the fragment_profile_data layout's data
 * binding. A concrete subclass, picked by the data binding library for this layout, fills the
 * fields through the constructor and implements setDataViewModel. The non-deprecated inflate and
 * bind overloads supply DataBindingUtil's default binding component and forward to the deprecated
 * ones, which take the component explicitly. The bound ProfileDataViewModel is kept in
 * mDataViewModel, which getDataViewModel reads.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.address.vm.ProfileDataViewModel;
import com.bridatia.claw.widget.TripleTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hbb20.CountryCodePicker;

/**
 * Data binding for {@link com.bridatia.claw.R.layout#fragment_profile_data}.
 */
@SuppressWarnings("unused")
public abstract class FragmentProfileDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText addressInput;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatEditText cityInput;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final CountryCodePicker codePicker;

  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final ProgressBar countryProgressBar;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatImageView downArrow;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final ShapeableImageView flagIcon;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatSpinner provinceSpinner;

  @NonNull
  public final TripleTextView saveButton;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final AppCompatEditText zipInput;

  @Bindable
  protected ProfileDataViewModel mDataViewModel;

  /**
   * The binding component, root view and local field count go straight to ViewDataBinding; the
   * view arguments are stored as final fields in the order given.
   */
  protected FragmentProfileDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText addressInput, AppCompatCheckBox checkbox, AppCompatEditText cityInput,
      AppCompatImageView closeButton, CountryCodePicker codePicker, LinearLayout containerData,
      ProgressBar countryProgressBar, AppCompatSpinner countrySpinner,
      AppCompatImageView downArrow, AppCompatEditText emailInput, AppCompatEditText firstNameInput,
      ShapeableImageView flagIcon, AppCompatEditText lastNameInput, View line,
      AppCompatEditText phoneInput, AppCompatSpinner provinceSpinner, TripleTextView saveButton,
      TripleTextView title, AppCompatEditText zipInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.checkbox = checkbox;
    this.cityInput = cityInput;
    this.closeButton = closeButton;
    this.codePicker = codePicker;
    this.containerData = containerData;
    this.countryProgressBar = countryProgressBar;
    this.countrySpinner = countrySpinner;
    this.downArrow = downArrow;
    this.emailInput = emailInput;
    this.firstNameInput = firstNameInput;
    this.flagIcon = flagIcon;
    this.lastNameInput = lastNameInput;
    this.line = line;
    this.phoneInput = phoneInput;
    this.provinceSpinner = provinceSpinner;
    this.saveButton = saveButton;
    this.title = title;
    this.zipInput = zipInput;
  }

  /**
   * Left to the subclass, which stores the model and refreshes the layout's expressions; null is
   * accepted.
   */
  public abstract void setDataViewModel(@Nullable ProfileDataViewModel dataViewModel);

  @Nullable
  public ProfileDataViewModel getDataViewModel() {
    // Returns whatever was last passed to setDataViewModel, or null if it was never called.
    return mDataViewModel;
  }

  @NonNull
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component registered through
    // DataBindingUtil.setDefaultComponent, or null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, attaching the result to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentProfileDataBinding>inflateInternal(inflater, R.layout.fragment_profile_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so this overload never attaches the view and gives it no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent and attach flag, matching the single-argument overload
    // above.
    return ViewDataBinding.<FragmentProfileDataBinding>inflateInternal(inflater, R.layout.fragment_profile_data, null, false, component);
  }

  public static FragmentProfileDataBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_profile_data, this binds it with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileDataBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general binding type for the layout id, so the
    // result is cast to this class.
    return (FragmentProfileDataBinding)bind(component, view, R.layout.fragment_profile_data);
  }
}
