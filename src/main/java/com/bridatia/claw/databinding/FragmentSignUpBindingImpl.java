/*
 * Connects a sign-up form layout to a SignUpViewModel: email, password and password-confirm inputs
 * show the current value of the view model's signUpData LiveData, and edits flow back through
 * after-text-changed listeners. Setting the view model, a change in the LiveData, or invalidateAll
 * each sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits and runs only the blocks they select. The three nested listener holders are
 * created once, cached in fields, and re-pointed at whichever view model is current on each
 * rebind.
 */
package com.bridatia.claw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding {

    /**
     * Null, so mapBindings gets no include mapping; the progress layout at slot 5 is wrapped by id
     * in the private constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 14 of the bindings array. Slots 0 to 4 (root, container, and the
     * three inputs) are not listed here, and those are the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.text, 7);
        sViewsWithIds.put(R.id.error_text_l, 8);
        sViewsWithIds.put(R.id.error_text, 9);
        sViewsWithIds.put(R.id.top_barrier, 10);
        sViewsWithIds.put(R.id.pwd_input_l, 11);
        sViewsWithIds.put(R.id.pwd_confirm_input_l, 12);
        sViewsWithIds.put(R.id.sign_up_button, 13);
        sViewsWithIds.put(R.id.close_button, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private AfterTextChangedImpl mSignUpViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Like the field above it, these listener holders start null, are created on first use in
     * executeBindings and then reused, so each input keeps the same holder instance across
     * rebinds.
     */
    @Nullable
    private AfterTextChangedImpl1 mSignUpViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    @Nullable
    private AfterTextChangedImpl2 mSignUpViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    /**
     * The 15 passed to mapBindings is the size of the bindings array, covering slots 0 through 14
     * used by the private constructor.
     */
    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 tells the base class there is one observable slot, slot 0, which
     * updateLiveDataRegistration and onFieldChange both use for signUpData. Each view is cast from
     * its slot; if slot 5 is null the progress binding is null rather than an exception.
     */
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , bindings[5] != null ? com.bridatia.claw.databinding.ViewProgressFullParentBinding.bind((View) bindings[5]) : null
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.bridatia.claw.widget.TripleTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.bridatia.claw.widget.TripleTextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            );
        // The tags that located these views during mapping are cleared before the binding's own
        // root tag is set.
        this.containerData.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwdConfirmInput.setTag(null);
        this.pwdInput.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled before any variable or LiveData change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit only invalidateAll sets, and it lies in both masks used by
                // executeBindings (0x7 and 0x6), so a full invalidation refreshes both texts and
                // listeners. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which resets mDirtyFlags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 8 is accepted; any other id returns false so the caller knows this
        // layout has no such variable. A value of another type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 8 is the id of the signUpViewModel variable
        if (8 == variableId) {
            setSignUpViewModel((com.bridatia.claw.feature.auth.vm.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignUpViewModel(@Nullable com.bridatia.claw.feature.auth.vm.SignUpViewModel SignUpViewModel) {
        this.mSignUpViewModel = SignUpViewModel;
        synchronized(this) {
            // 0x2 falls in both masks, so a new view model, null included, re-reads the texts and
            // rebuilds the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; changes reported for any other slot are ignored and
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpViewModelSignUpData((androidx.lifecycle.LiveData<com.bridatia.claw.feature.auth.model.SignUpData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpViewModelSignUpData(androidx.lifecycle.LiveData<com.bridatia.claw.feature.auth.model.SignUpData> SignUpViewModelSignUpData, int fieldId) {
        // A LiveData change reports fieldId 0 and sets 0x1. That bit is in 0x7 but not in 0x6, so
        // only the texts are refreshed and the installed listeners are left as they are. Returning
        // true asks for a rebind.
        if (fieldId == 0) {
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
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost. For example, after only a
        // LiveData change dirtyFlags is 0x1: 0x1 & 0x7 is non-zero and 0x1 & 0x6 is zero.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelSignUpDataGetValuePwd = null;
        com.bridatia.claw.feature.auth.model.SignUpData signUpViewModelSignUpDataGetValue = null;
        com.bridatia.claw.feature.auth.vm.SignUpViewModel signUpViewModel = mSignUpViewModel;
        java.lang.String signUpViewModelSignUpDataGetValuePwdConfirm = null;
        java.lang.String signUpViewModelSignUpDataGetValueEmail = null;
        androidx.lifecycle.LiveData<com.bridatia.claw.feature.auth.model.SignUpData> signUpViewModelSignUpData = null;
        AfterTextChangedImpl signUpViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        AfterTextChangedImpl1 signUpViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        AfterTextChangedImpl2 signUpViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (signUpViewModel != null) {
                    // read signUpViewModel.signUpData
                    signUpViewModelSignUpData = signUpViewModel.getSignUpData();
                }
                // Called even when the LiveData is null, so slot 0 always tracks the current view
                // model's LiveData, or nothing when there is none.
                updateLiveDataRegistration(0, signUpViewModelSignUpData);

                if (signUpViewModelSignUpData != null) {
                    // read signUpViewModel.signUpData.getValue()
                    signUpViewModelSignUpDataGetValue = signUpViewModelSignUpData.getValue();
                }

                // With no view model, no LiveData or a null value, all three strings stay null and
                // are still passed to setText and to the validator below.
                if (signUpViewModelSignUpDataGetValue != null) {
                    // read signUpViewModel.signUpData.getValue().pwd
                    androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelSignUpDataGetValuePwd = signUpViewModelSignUpDataGetValue.getPwd();
                    // read signUpViewModel.signUpData.getValue().pwdConfirm
                    signUpViewModelSignUpDataGetValuePwdConfirm = signUpViewModelSignUpDataGetValue.getPwdConfirm();
                    // read signUpViewModel.signUpData.getValue().email
                    signUpViewModelSignUpDataGetValueEmail = signUpViewModelSignUpDataGetValue.getEmail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves all three listener locals null, so the watchers below
                // get no after-text-changed callback.
                if (signUpViewModel != null) {
                    // read signUpViewModel::onEmailChanged
                    if (this.mSignUpViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                        this.mSignUpViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl();
                    }
                    signUpViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = this.mSignUpViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(signUpViewModel);
                    // read signUpViewModel::onPwdChanged
                    if (this.mSignUpViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                        this.mSignUpViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1();
                    }
                    signUpViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = this.mSignUpViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(signUpViewModel);
                    // read signUpViewModel::onPwdConfirmChanged
                    if (this.mSignUpViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                        this.mSignUpViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl2();
                    }
                    signUpViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = this.mSignUpViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setValue(signUpViewModel);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, signUpViewModelSignUpDataGetValueEmail);
            // The email validator runs on every text refresh, with its message read from resources
            // each time.
            com.bridatia.claw.utils.DataBindingAdapterKt.emailValidator(this.emailInput, signUpViewModelSignUpDataGetValueEmail, this.emailInput.getResources().getString(R.string.validation_email));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdConfirmInput, signUpViewModelSignUpDataGetValuePwdConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdInput, androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelSignUpDataGetValuePwd);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each input gets its own holder: pwdConfirmInput forwards to onPwdConfirmChanged and
            // pwdInput to onPwdChanged. The before, on-change and inverse-binding slots are always
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)signUpViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdConfirmInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)signUpViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)signUpViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.bridatia.claw.feature.auth.vm.SignUpViewModel value;
        /**
         * Returns null for a null model, so executeBindings never installs a holder that has no
         * target. Because the instance is cached, changing its target here also redirects a
         * watcher already installed with it.
         */
        public AfterTextChangedImpl setValue(com.bridatia.claw.feature.auth.vm.SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onEmailChanged(arg0);
        }
    }
    /**
     * Same holder pattern as AfterTextChangedImpl, forwarding each edit to onPwdChanged.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.bridatia.claw.feature.auth.vm.SignUpViewModel value;
        public AfterTextChangedImpl1 setValue(com.bridatia.claw.feature.auth.vm.SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onPwdChanged(arg0);
        }
    }
    /**
     * Same holder pattern as AfterTextChangedImpl, forwarding each edit to onPwdConfirmChanged.
     */
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.bridatia.claw.feature.auth.vm.SignUpViewModel value;
        public AfterTextChangedImpl2 setValue(com.bridatia.claw.feature.auth.vm.SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onPwdConfirmChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
