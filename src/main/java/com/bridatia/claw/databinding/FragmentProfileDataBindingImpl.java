/*
 * Binds a profile form to a ProfileDataViewModel. It fills seven text inputs from the view model's
 * LiveData<Profile> and that profile's Address, and runs email and phone validators on the current
 * values. It also sends each input's after-text-changed event back to a matching view model
 * method. A state change only sets bits in mDirtyFlags under a lock and asks for a rebind;
 * executeBindings later takes and clears those bits and does just the work they call for. A new
 * view model reinstalls the listeners and re-reads the profile, while a profile LiveData change
 * re-reads only the values.
 */
package com.bridatia.claw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.profile.model.Profile;

/**
 * The view fields and mDataViewModel come from the superclass, which the private constructor fills
 * from the mapped bindings array.
 */
public class FragmentProfileDataBindingImpl extends FragmentProfileDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets no include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views found by id to bindings array slots 8 to 19; slots 0 to 7 are the root scroll
     * view and the seven bound inputs, taken directly by the constructor, which makes 20 slots in
     * all, matching the count passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_data, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.flag_icon, 10);
        sViewsWithIds.put(R.id.down_arrow, 11);
        sViewsWithIds.put(R.id.code_picker, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.country_spinner, 14);
        sViewsWithIds.put(R.id.country_progress_bar, 15);
        sViewsWithIds.put(R.id.province_spinner, 16);
        sViewsWithIds.put(R.id.checkbox, 17);
        sViewsWithIds.put(R.id.save_button, 18);
        sViewsWithIds.put(R.id.close_button, 19);
    }

    /**
     * Root of the layout, slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * The seven listener fields are created lazily in executeBindings and then reused, so a rebind
     * only swaps the view model inside each one instead of building a new listener.
     */
    private FragmentProfileDataBindingImpl.AfterTextChangedImpl3 mDataViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private FragmentProfileDataBindingImpl.AfterTextChangedImpl1 mDataViewModelOnCityChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private FragmentProfileDataBindingImpl.AfterTextChangedImpl4 mDataViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private FragmentProfileDataBindingImpl.AfterTextChangedImpl mDataViewModelOnPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private FragmentProfileDataBindingImpl.AfterTextChangedImpl6 mDataViewModelOnStreetChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private FragmentProfileDataBindingImpl.AfterTextChangedImpl5 mDataViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private FragmentProfileDataBindingImpl.AfterTextChangedImpl2 mDataViewModelOnZipChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    // 0x1: dataViewModel.profile, 0x2: dataViewModel, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and places each view in a 20-slot array by tag or
     * by sViewsWithIds, and the private constructor then reads views from that array.
     */
    public FragmentProfileDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentProfileDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, the profile LiveData registered in
        // executeBindings. Each cast must match the view type at that slot in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (com.hbb20.CountryCodePicker) bindings[12]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[15]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (android.view.View) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
                , (com.bridatia.claw.widget.TripleTextView) bindings[18]
                , (com.bridatia.claw.widget.TripleTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
        );
        // These inputs and the root carry tags that mapBindings used to place them in the array;
        // once the views are captured the tags are cleared.
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.phoneInput.setTag(null);
        this.zipInput.setTag(null);
        // Attaches this binding to the root view so that the library can find it again from that
        // view.
        setRootTag(root);
        // Makes the first executeBindings do a full pass, filling the text and installing every
        // listener.
        invalidateAll();
    }

    /**
     * Sets 0x4 rather than OR-ing it in, since 0x4 alone passes both the 0x7 and 0x6 masks in
     * executeBindings and so already covers every other bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any change until executeBindings takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is consumed here, routed to setDataViewModel; for any other id this
     * returns false so the caller knows the variable was not set. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setDataViewModel((com.bridatia.claw.feature.address.vm.ProfileDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before bit 0x2 is raised, so the scheduled executeBindings reads the new
     * model. Example: with dirty bits 0x2, the 0x7 test and the 0x6 test both pass, so text and
     * listeners are rebound. notifyPropertyChanged(3) tells observers of this bindable variable,
     * and requestRebind schedules the pass.
     */
    @Override
    public void setDataViewModel(@Nullable com.bridatia.claw.feature.address.vm.ProfileDataViewModel DataViewModel) {
        this.mDataViewModel = DataViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId 0 is the slot registered by updateLiveDataRegistration(0, ...) for the profile
     * LiveData; no other slot exists, so other ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataViewModelProfile((LiveData<Profile>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 signals a change of the whole LiveData value. It raises only bit 0x1, and since
     * 0x1 & 0x6 is 0, a profile update refreshes text and validators but leaves the text watchers
     * in place.
     */
    private boolean onChangeDataViewModelProfile(LiveData<Profile> DataViewModelProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a change arriving during the pass
     * sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a missing view model, profile value or address sends null
        // into setText and the validators.
        String dataViewModelProfileAddressCity = null;
        String dataViewModelProfileEmail = null;
        FragmentProfileDataBindingImpl.AfterTextChangedImpl3 dataViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        com.bridatia.claw.feature.address.model.Address dataViewModelProfileAddress = null;
        FragmentProfileDataBindingImpl.AfterTextChangedImpl dataViewModelOnPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        FragmentProfileDataBindingImpl.AfterTextChangedImpl4 dataViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        java.lang.String dataViewModelProfileAddressZip = null;
        // The view model is read once so the whole pass uses a single reference even if
        // setDataViewModel runs meanwhile.
        com.bridatia.claw.feature.address.vm.ProfileDataViewModel dataViewModel = mDataViewModel;
        String dataViewModelProfileAddressStreet = null;
        FragmentProfileDataBindingImpl.AfterTextChangedImpl5 dataViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        String dataViewModelProfilePhone = null;
        FragmentProfileDataBindingImpl.AfterTextChangedImpl1 dataViewModelOnCityChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        FragmentProfileDataBindingImpl.AfterTextChangedImpl2 dataViewModelOnZipChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        String dataViewModelProfileLastName = null;
        com.bridatia.claw.feature.profile.model.Profile dataViewModelProfileValue = null;
        FragmentProfileDataBindingImpl.AfterTextChangedImpl6 dataViewModelOnStreetChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        String dataViewModelProfileFirstName = null;
        androidx.lifecycle.LiveData<com.bridatia.claw.feature.profile.model.Profile> dataViewModelProfile = null;

        // Any dirty bit (profile, view model, or invalidate all) triggers the profile reads below.
        if ((dirtyFlags & 0x7L) != 0) {


            // Listeners are rebuilt only for a new view model (0x2) or full invalidation (0x4).
            // Each cached listener's setValue returns null when the view model is null, so the
            // local stays null and setTextWatcher later gets no listener for that input.
            if ((dirtyFlags & 0x6L) != 0) {
// read dataViewModel::onEmailChanged
                dataViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDataViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDataViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentProfileDataBindingImpl.AfterTextChangedImpl3()) : mDataViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(dataViewModel));
// read dataViewModel::onCityChanged
                dataViewModelOnCityChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDataViewModelOnCityChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDataViewModelOnCityChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentProfileDataBindingImpl.AfterTextChangedImpl1()) : mDataViewModelOnCityChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(dataViewModel));
// read dataViewModel::onLastNameChanged
                dataViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDataViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDataViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentProfileDataBindingImpl.AfterTextChangedImpl4()) : mDataViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(dataViewModel));
// read dataViewModel::onPhoneChanged
                dataViewModelOnPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDataViewModelOnPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDataViewModelOnPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentProfileDataBindingImpl.AfterTextChangedImpl()) : mDataViewModelOnPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(dataViewModel));
// read dataViewModel::onStreetChanged
                dataViewModelOnStreetChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDataViewModelOnStreetChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDataViewModelOnStreetChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentProfileDataBindingImpl.AfterTextChangedImpl6()) : mDataViewModelOnStreetChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(dataViewModel));
// read dataViewModel::onNameChanged
                dataViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDataViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDataViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentProfileDataBindingImpl.AfterTextChangedImpl5()) : mDataViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(dataViewModel));
// read dataViewModel::onZipChanged
                dataViewModelOnZipChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDataViewModelOnZipChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDataViewModelOnZipChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentProfileDataBindingImpl.AfterTextChangedImpl2()) : mDataViewModelOnZipChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(dataViewModel));
            }
            // The LiveData is read again even on a profile-only change (0x1), since the
            // registration below needs the current instance.
            if (dataViewModel != null) {
                // read dataViewModel.profile
                dataViewModelProfile = dataViewModel.getProfile();
            }
            // Observes this LiveData under local field 0 and replaces any earlier registration;
            // passing null drops the observation.
            updateLiveDataRegistration(0, dataViewModelProfile);


            // getValue can be null before the LiveData holds a value, leaving every text field
            // null for this pass.
            if (dataViewModelProfile != null) {
                // read dataViewModel.profile.getValue()
                dataViewModelProfileValue = dataViewModelProfile.getValue();
            }


            // Address is pulled out here and read only through the separate null check below, so a
            // profile without an address still fills name, email and phone.
            if (dataViewModelProfileValue != null) {
                // read dataViewModel.profile.getValue().email
                dataViewModelProfileEmail = dataViewModelProfileValue.getEmail();
                // read dataViewModel.profile.getValue().lastName
                dataViewModelProfileLastName = dataViewModelProfileValue.getLastName();
                // read dataViewModel.profile.getValue().firstName
                dataViewModelProfileFirstName = dataViewModelProfileValue.getFirstName();
                // read dataViewModel.profile.getValue().address
                dataViewModelProfileAddress = dataViewModelProfileValue.getAddress();
                // read dataViewModel.profile.getValue().phone
                dataViewModelProfilePhone = dataViewModelProfileValue.getPhone();
            }


            if (dataViewModelProfileAddress != null) {
                // read dataViewModel.profile.getValue().address.street
                dataViewModelProfileAddressStreet = dataViewModelProfileAddress.getStreet();
                // read dataViewModel.profile.getValue().address.city
                dataViewModelProfileAddressCity = dataViewModelProfileAddress.getCity();
                // read dataViewModel.profile.getValue().address.zip
                dataViewModelProfileAddressZip = dataViewModelProfileAddress.getZip();
            }
        }
        // Same mask as above: every kind of change refreshes the text and reruns the validators.
        if ((dirtyFlags & 0x7L) != 0) {

            // On the first pass this text is set before any watcher exists, so filling the form
            // does not call the view model. On later profile-only passes the watchers are in
            // place, and a changed value does reach them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, dataViewModelProfileAddressStreet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, dataViewModelProfileAddressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, dataViewModelProfileEmail);
            // The validator gets the bound email and the message from R.string.validation_email on
            // every pass, so it follows each profile change.
            com.bridatia.claw.utils.DataBindingAdapterKt.emailValidator(this.emailInput, dataViewModelProfileEmail, emailInput.getResources().getString(R.string.validation_email));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, dataViewModelProfileFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, dataViewModelProfileLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, dataViewModelProfilePhone);
            // As with email, the phone validator gets the bound phone and
            // R.string.validation_phone on every pass.
            com.bridatia.claw.utils.DataBindingAdapterKt.phoneValidator(this.phoneInput, dataViewModelProfilePhone, phoneInput.getResources().getString(R.string.validation_phone));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zipInput, dataViewModelProfileAddressZip);
        }
        // Only a new view model or full invalidation reinstalls watchers. Each call sets just the
        // after-text-changed hook, with before, on-change and inverse binding null, and replaces
        // the watcher this adapter installed on that view before.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)dataViewModelOnStreetChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)dataViewModelOnCityChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)dataViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)dataViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)dataViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)dataViewModelOnPhoneChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.zipInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)dataViewModelOnZipChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }

    /**
     * Forwards edits of addressInput to onStreetChanged. Like the other six listener classes, it
     * holds the view model set by the latest full rebind.
     */
    public static class AfterTextChangedImpl6 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.address.vm.ProfileDataViewModel value;

        /**
         * Returns this only for a non-null view model, so executeBindings can hand the result
         * straight to setTextWatcher and install nothing when there is no model.
         */
        public FragmentProfileDataBindingImpl.AfterTextChangedImpl6 setValue(com.bridatia.claw.feature.address.vm.ProfileDataViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onStreetChanged(arg0);
        }
    }

    /**
     * Forwards edits of firstNameInput to onNameChanged.
     */
    public static class AfterTextChangedImpl5 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.address.vm.ProfileDataViewModel value;

        public FragmentProfileDataBindingImpl.AfterTextChangedImpl5 setValue(com.bridatia.claw.feature.address.vm.ProfileDataViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onNameChanged(arg0);
        }
    }

    /**
     * Forwards edits of lastNameInput to onLastNameChanged.
     */
    public static class AfterTextChangedImpl4 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.address.vm.ProfileDataViewModel value;

        public FragmentProfileDataBindingImpl.AfterTextChangedImpl4 setValue(com.bridatia.claw.feature.address.vm.ProfileDataViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onLastNameChanged(arg0);
        }
    }

    /**
     * Forwards edits of emailInput to onEmailChanged.
     */
    public static class AfterTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.address.vm.ProfileDataViewModel value;

        public FragmentProfileDataBindingImpl.AfterTextChangedImpl3 setValue(com.bridatia.claw.feature.address.vm.ProfileDataViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onEmailChanged(arg0);
        }
    }

    /**
     * Forwards edits of zipInput to onZipChanged.
     */
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.address.vm.ProfileDataViewModel value;

        public FragmentProfileDataBindingImpl.AfterTextChangedImpl2 setValue(com.bridatia.claw.feature.address.vm.ProfileDataViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onZipChanged(arg0);
        }
    }

    /**
     * Forwards edits of cityInput to onCityChanged.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.address.vm.ProfileDataViewModel value;

        public FragmentProfileDataBindingImpl.AfterTextChangedImpl1 setValue(com.bridatia.claw.feature.address.vm.ProfileDataViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onCityChanged(arg0);
        }
    }

    /**
     * Forwards edits of phoneInput to onPhoneChanged.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.address.vm.ProfileDataViewModel value;

        public FragmentProfileDataBindingImpl.AfterTextChangedImpl setValue(com.bridatia.claw.feature.address.vm.ProfileDataViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onPhoneChanged(arg0);
        }
    }
}
