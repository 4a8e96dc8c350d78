/*
 * Keeps a delivery form's text fields and a DeliveryViewModel in step, both ways. Setting the view
 * model or a change in its profile LiveData sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and copies the profile's names, phone, email
 * and address into the inputs. When the view model itself changes, or everything is invalidated,
 * it also re-attaches one after-text-changed listener per field. For the phone field it also
 * attaches an inverse listener that writes typed text straight back into the current Profile.
 */
package com.bridatia.claw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.delivery.vm.DeliveryViewModel;

public class FragmentDeliveryFormBindingImpl extends FragmentDeliveryFormBinding {

    /**
     * Null because the layout's included view at slot 9 is bound by hand in the constructor
     * through ViewProgressFullParentBinding.bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each plain view id to its slot in the bindings array. Slots 9 to 21 come from here,
        // slot 0 is the root and slots 1 to 8 are the tagged views whose tags the constructor
        // clears, so 22 slots are needed in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 9);
        sViewsWithIds.put(R.id.board_layout, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.flag_icon, 12);
        sViewsWithIds.put(R.id.down_arrow, 13);
        sViewsWithIds.put(R.id.code_picker, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.country_spinner, 16);
        sViewsWithIds.put(R.id.country_progress_bar, 17);
        sViewsWithIds.put(R.id.province_spinner, 18);
        sViewsWithIds.put(R.id.checkbox, 19);
        sViewsWithIds.put(R.id.order_button, 20);
        sViewsWithIds.put(R.id.close_button, 21);
    }
    /**
     * Slot 0 of the bindings array; it is kept here because the parent class is not given a field
     * for it.
     */
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // cached listeners, rebound to the current view model on each binding pass
    @Nullable
    private AfterTextChangedImpl1 mCityAfterTextChanged;
    @Nullable
    private AfterTextChangedImpl3 mEmailAfterTextChanged;
    @Nullable
    private AfterTextChangedImpl4 mLastNameAfterTextChanged;
    @Nullable
    private AfterTextChangedImpl6 mNameAfterTextChanged;
    @Nullable
    private AfterTextChangedImpl mPhoneAfterTextChanged;
    @Nullable
    private AfterTextChangedImpl5 mStreetAfterTextChanged;
    @Nullable
    private AfterTextChangedImpl2 mZipAfterTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the phone input's text changes. It copies that text into the Profile currently
        // held by the LiveData. If the view model, its LiveData or the LiveData's value is null,
        // the text is dropped.
        @Override
        public void onChange() {
            // Inverse of mDeliveryViewModel.profile.getPhone()
            //         is mDeliveryViewModel.profile.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // mDeliveryViewModel != null
            boolean mDeliveryViewModelJavaLangObjectNull = false;
            // mDeliveryViewModel.profile != null
            boolean mDeliveryViewModelProfileJavaLangObjectNull = false;
            // mDeliveryViewModel
            com.bridatia.claw.feature.delivery.vm.DeliveryViewModel mDeliveryViewModel = FragmentDeliveryFormBindingImpl.this.mDeliveryViewModel;
            // mDeliveryViewModel.profile
            androidx.lifecycle.LiveData<com.bridatia.claw.feature.profile.model.Profile> mDeliveryViewModelProfile = null;
            // mDeliveryViewModel.profile.getValue()
            com.bridatia.claw.feature.profile.model.Profile mDeliveryViewModelProfileGetValue = null;



            // Each link of viewModel.profile.value is checked in turn, so a missing link ends the
            // write quietly and never throws.
            mDeliveryViewModelJavaLangObjectNull = (mDeliveryViewModel) != (null);
            if (mDeliveryViewModelJavaLangObjectNull) {


                mDeliveryViewModelProfile = mDeliveryViewModel.getProfile();

                mDeliveryViewModelProfileJavaLangObjectNull = (mDeliveryViewModelProfile) != (null);
                if (mDeliveryViewModelProfileJavaLangObjectNull) {


                    mDeliveryViewModelProfileGetValue = mDeliveryViewModelProfile.getValue();

                    if (mDeliveryViewModelProfileGetValue != null) {
                        // Changes the existing Profile object in place; no new value is set on the
                        // LiveData here.
                        mDeliveryViewModelProfileGetValue.setPhone(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Starts with all bits set, so the first binding pass refreshes every value and every listener
     * even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Scans the view tree once into 22 slots and hands the resulting array to the private
     * constructor.
     */
    public FragmentDeliveryFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable local fields; only field 0, the profile
     * LiveData, is tracked. Slot 9 may be absent from the layout, in which case the progress
     * include binding is null.
     */
    private FragmentDeliveryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.hbb20.CountryCodePicker) bindings[14]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.view.View) bindings[15]
            , (com.bridatia.claw.widget.TripleTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (bindings[9] != null) ? com.bridatia.claw.databinding.ViewProgressFullParentBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[18]
            , (com.bridatia.claw.widget.TripleTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags do not stay on
        // the views after binding.
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.orderDeliveryContainer.setTag(null);
        this.phoneInput.setTag(null);
        this.zipInput.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in, which is enough because 0x4 is inside both masks tested
     * in executeBindings. Both the value block and the listener block therefore run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, meaning executeBindings still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4, the delivery view model, is accepted; any other id leaves state
     * unchanged and returns false. The cast throws ClassCastException if the object for id 4 is
     * not a DeliveryViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setDeliveryViewModel((com.bridatia.claw.feature.delivery.vm.DeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; the next pass then blanks every field and removes every watcher.
     */
    public void setDeliveryViewModel(@Nullable DeliveryViewModel DeliveryViewModel) {
        this.mDeliveryViewModel = DeliveryViewModel;
        synchronized(this) {
            // Bit 0x2 passes both the 0x7 and 0x6 masks, so the next pass re-reads values and
            // re-attaches listeners for the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 4 changed, before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when an observed local field changes; local id 0 is the profile LiveData registered
     * in executeBindings, and other ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryViewModelProfile((androidx.lifecycle.LiveData<com.bridatia.claw.feature.profile.model.Profile>) object, fieldId);
        }
        return false;
    }
    /**
     * Any change reported as BR._all marks the profile dirty with 0x1. Other field ids are ignored
     * and return false, so no rebind is scheduled for them.
     */
    private boolean onChangeDeliveryViewModelProfile(androidx.lifecycle.LiveData<com.bridatia.claw.feature.profile.model.Profile> DeliveryViewModelProfile, int fieldId) {
        if (fieldId == com.bridatia.claw.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags as one locked step, so a change that arrives during this pass
        // sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field deliveryViewModel
        com.bridatia.claw.feature.delivery.vm.DeliveryViewModel deliveryViewModel = mDeliveryViewModel;
        // deliveryViewModel.profile.getValue() fields
        java.lang.String deliveryViewModelProfileFirstName = null;
        java.lang.String deliveryViewModelProfileLastName = null;
        java.lang.String deliveryViewModelProfilePhone = null;
        java.lang.String deliveryViewModelProfileEmail = null;
        // deliveryViewModel.profile.getValue().getAddress() fields
        java.lang.String deliveryViewModelProfileAddressStreet = null;
        java.lang.String deliveryViewModelProfileAddressCity = null;
        java.lang.String deliveryViewModelProfileAddressZip = null;
        // deliveryViewModel::on...Changed listeners
        AfterTextChangedImpl deliveryViewModelOnPhoneChanged = null;
        AfterTextChangedImpl1 deliveryViewModelOnCityChanged = null;
        AfterTextChangedImpl2 deliveryViewModelOnZipChanged = null;
        AfterTextChangedImpl3 deliveryViewModelOnEmailChanged = null;
        AfterTextChangedImpl4 deliveryViewModelOnLastNameChanged = null;
        AfterTextChangedImpl5 deliveryViewModelOnStreetChanged = null;
        AfterTextChangedImpl6 deliveryViewModelOnNameChanged = null;
        // 0x7 covers all three flags. For example, a profile-only change gives 0x1, which passes
        // this test but fails the 0x6 test below, so values are refreshed while the existing
        // listeners are kept.
        if ((dirtyFlags & 0x7L) != 0) {

            // Listeners are re-attached only when the view model changed (0x2) or everything was
            // invalidated (0x4).
            if ((dirtyFlags & 0x6L) != 0) {
                    // With no view model every listener local stays null, and setTextWatcher below
                    // then removes the watchers.
                    if (deliveryViewModel != null) {
                        if (mPhoneAfterTextChanged == null) {
                            mPhoneAfterTextChanged = new AfterTextChangedImpl();
                        }
                        // Reuses one cached listener per field and points it at the current model,
                        // so no new object is made on each pass.
                        deliveryViewModelOnPhoneChanged = mPhoneAfterTextChanged.setValue(deliveryViewModel);
                        if (mCityAfterTextChanged == null) {
                            mCityAfterTextChanged = new AfterTextChangedImpl1();
                        }
                        deliveryViewModelOnCityChanged = mCityAfterTextChanged.setValue(deliveryViewModel);
                        if (mZipAfterTextChanged == null) {
                            mZipAfterTextChanged = new AfterTextChangedImpl2();
                        }
                        deliveryViewModelOnZipChanged = mZipAfterTextChanged.setValue(deliveryViewModel);
                        if (mEmailAfterTextChanged == null) {
                            mEmailAfterTextChanged = new AfterTextChangedImpl3();
                        }
                        deliveryViewModelOnEmailChanged = mEmailAfterTextChanged.setValue(deliveryViewModel);
                        if (mLastNameAfterTextChanged == null) {
                            mLastNameAfterTextChanged = new AfterTextChangedImpl4();
                        }
                        deliveryViewModelOnLastNameChanged = mLastNameAfterTextChanged.setValue(deliveryViewModel);
                        if (mStreetAfterTextChanged == null) {
                            mStreetAfterTextChanged = new AfterTextChangedImpl5();
                        }
                        deliveryViewModelOnStreetChanged = mStreetAfterTextChanged.setValue(deliveryViewModel);
                        if (mNameAfterTextChanged == null) {
                            mNameAfterTextChanged = new AfterTextChangedImpl6();
                        }
                        deliveryViewModelOnNameChanged = mNameAfterTextChanged.setValue(deliveryViewModel);
                    }
            }

            // deliveryViewModel.profile
            androidx.lifecycle.LiveData<com.bridatia.claw.feature.profile.model.Profile> deliveryViewModelProfile = null;
            if (deliveryViewModel != null) {
                deliveryViewModelProfile = deliveryViewModel.getProfile();
            }
            // Moves the observation in slot 0 to the current LiveData, or drops it when this is
            // null, so a replaced view model's old profile no longer triggers rebinds.
            updateLiveDataRegistration(0, deliveryViewModelProfile);

            // deliveryViewModel.profile.getValue()
            com.bridatia.claw.feature.profile.model.Profile deliveryViewModelProfileGetValue = null;
            if (deliveryViewModelProfile != null) {
                deliveryViewModelProfileGetValue = deliveryViewModelProfile.getValue();
            }

            // deliveryViewModel.profile.getValue().getAddress()
            com.bridatia.claw.feature.address.model.Address deliveryViewModelProfileAddress = null;
            // A null profile value leaves every text local null, so the fields are shown empty.
            if (deliveryViewModelProfileGetValue != null) {
                deliveryViewModelProfileFirstName = deliveryViewModelProfileGetValue.getFirstName();
                deliveryViewModelProfileLastName = deliveryViewModelProfileGetValue.getLastName();
                deliveryViewModelProfilePhone = deliveryViewModelProfileGetValue.getPhone();
                deliveryViewModelProfileEmail = deliveryViewModelProfileGetValue.getEmail();
                deliveryViewModelProfileAddress = deliveryViewModelProfileGetValue.getAddress();
            }

            // A profile with no address leaves street, city and zip null while names, phone and
            // email still bind.
            if (deliveryViewModelProfileAddress != null) {
                deliveryViewModelProfileAddressCity = deliveryViewModelProfileAddress.getCity();
                deliveryViewModelProfileAddressZip = deliveryViewModelProfileAddress.getZip();
                deliveryViewModelProfileAddressStreet = deliveryViewModelProfileAddress.getStreet();
            }
        }
        // Runs under the same condition as the value block above, so every local read here was set
        // in that block or is null on purpose.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, deliveryViewModelProfileAddressStreet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, deliveryViewModelProfileAddressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, deliveryViewModelProfileEmail);
            // The email validator is run on every value refresh with the bound email and the
            // message from R.string.validation_email.
            com.bridatia.claw.utils.DataBindingAdapterKt.emailValidator(this.emailInput, deliveryViewModelProfileEmail, this.emailInput.getResources().getString(R.string.validation_email));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, deliveryViewModelProfileFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, deliveryViewModelProfileLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, deliveryViewModelProfilePhone);
            // Same pattern as the email check, using the phone value and
            // R.string.validation_phone.
            com.bridatia.claw.utils.DataBindingAdapterKt.phoneValidator(this.phoneInput, deliveryViewModelProfilePhone, this.phoneInput.getResources().getString(R.string.validation_phone));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, deliveryViewModelProfileAddressZip);
        }
        // Replaces the watcher on each field; passing a null AfterTextChanged detaches the
        // previous one.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnStreetChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnCityChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnEmailChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnNameChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnLastNameChanged, (androidx.databinding.InverseBindingListener)null);
            // Phone is the only field that also gets the inverse listener, so its typed text both
            // reaches onPhoneChanged and is written into the Profile.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnPhoneChanged, (androidx.databinding.InverseBindingListener)phoneInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnZipChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): deliveryViewModel.profile
        flag 1 (0x2L): deliveryViewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * Set only through setValue, which the binding pass calls before the listener is attached.
         */
        private DeliveryViewModel value;
        /**
         * Returns null for a null model, so the caller passes no listener to setTextWatcher
         * instead of one that would dereference null.
         */
        public AfterTextChangedImpl setValue(com.bridatia.claw.feature.delivery.vm.DeliveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Forwards every edit of the phone field to the view model; value is non-null whenever
            // this listener is attached.
            this.value.onPhoneChanged(arg0);
        }
    }
    /**
     * The remaining listener classes follow the same pattern, each forwarding to a different view
     * model method: city, zip, email, last name, street and first name.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private DeliveryViewModel value;
        public AfterTextChangedImpl1 setValue(com.bridatia.claw.feature.delivery.vm.DeliveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Called for the city input; the binding pass points it at the current view model
            // before attaching it.
            this.value.onCityChanged(arg0);
        }
    }
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private DeliveryViewModel value;
        public AfterTextChangedImpl2 setValue(com.bridatia.claw.feature.delivery.vm.DeliveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Called for the zip input.
            this.value.onZipChanged(arg0);
        }
    }
    public static class AfterTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private DeliveryViewModel value;
        public AfterTextChangedImpl3 setValue(com.bridatia.claw.feature.delivery.vm.DeliveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Called for the email input. The email validator runs only during binding passes, not
            // from this listener.
            this.value.onEmailChanged(arg0);
        }
    }
    public static class AfterTextChangedImpl4 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private DeliveryViewModel value;
        public AfterTextChangedImpl4 setValue(com.bridatia.claw.feature.delivery.vm.DeliveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Called for the last-name input.
            this.value.onLastNameChanged(arg0);
        }
    }
    public static class AfterTextChangedImpl5 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private DeliveryViewModel value;
        public AfterTextChangedImpl5 setValue(com.bridatia.claw.feature.delivery.vm.DeliveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Called for the address input, which shows the profile address's street.
            this.value.onStreetChanged(arg0);
        }
    }
    public static class AfterTextChangedImpl6 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private DeliveryViewModel value;
        public AfterTextChangedImpl6 setValue(com.bridatia.claw.feature.delivery.vm.DeliveryViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Called for the first-name input, which shows the profile's first name.
            this.value.onNameChanged(arg0);
        }
    }
}
