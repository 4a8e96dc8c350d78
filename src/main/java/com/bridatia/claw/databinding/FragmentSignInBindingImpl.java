/*
 * Concrete sign-in binding that keeps the email and password fields in step with SignInViewModel.
 * The constructor maps fourteen view slots, hands them to FragmentSignInBinding and requests a
 * full rebind. Three dirty bits drive executeBindings: the signInData LiveData changing (0x1), a
 * new view model (0x2) and a full rebind (0x4). Any of them rewrites both fields' text and the
 * email validator from the LiveData's current value. Only the last two reattach the
 * after-text-changed watchers that forward edits to onEmailChanged and onPwdChanged. The LiveData
 * is observed through local field 0, whose changes arrive in onFieldChange.
 */
package com.bridatia.claw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;

public class FragmentSignInBindingImpl extends FragmentSignInBinding {

    /**
     * No includes are recorded; the progress layout still gets slot 4 from sViewsWithIds and the
     * constructor wraps it itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot map for views without bound expressions. Slots 0 to 3 are missing here; those
        // four are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.error_text_l, 7);
        sViewsWithIds.put(R.id.error_text, 8);
        sViewsWithIds.put(R.id.top_barrier, 9);
        sViewsWithIds.put(R.id.registration_button, 10);
        sViewsWithIds.put(R.id.forgot_password_button, 11);
        sViewsWithIds.put(R.id.sign_in_button, 12);
        sViewsWithIds.put(R.id.close_button, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private AfterTextChangedImpl1 mSignInViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private AfterTextChangedImpl mSignInViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public FragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, holds the signInData LiveData registration.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , bindings[4] != null ? com.bridatia.claw.databinding.ViewProgressFullParentBinding.bind((View) bindings[4]) : null
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.bridatia.claw.widget.TripleTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.bridatia.claw.widget.TripleTextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            );
        this.containerData.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwdInput.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills both the text and the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x6 masks in executeBindings, so a full rebind runs
                // every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 7, telling the caller this binding has no such
        // variable.
        boolean variableSet = true;
        // 7 is the variable id of signInViewModel
        if (7 == variableId) {
            setSignInViewModel((com.bridatia.claw.feature.auth.vm.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignInViewModel(@Nullable com.bridatia.claw.feature.auth.vm.SignInViewModel SignInViewModel) {
        // Unlike the LiveData path, a new model sets bit 0x2, notifies property 7 and requests a
        // rebind, so both text and watchers are rebuilt on the next pass.
        this.mSignInViewModel = SignInViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the signInData LiveData; no other local field exists, so every other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSignInViewModelSignInData((androidx.lifecycle.LiveData<com.bridatia.claw.feature.auth.model.SignInData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignInViewModelSignInData(androidx.lifecycle.LiveData<com.bridatia.claw.feature.auth.model.SignInData> SignInViewModelSignInData, int fieldId) {
        // fieldId 0 means the whole value changed. Marking bit 0x1 and returning true tells the
        // caller the binding is dirty.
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
        // Snapshot and clear under the lock. A change that lands during this pass then sets new
        // bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSignInViewModelGetSignInDataPwd = null;
        com.bridatia.claw.feature.auth.model.SignInData signInViewModelGetSignInDataValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSignInViewModelGetSignInDataEmail = null;
        com.bridatia.claw.feature.auth.vm.SignInViewModel signInViewModel = mSignInViewModel;
        AfterTextChangedImpl1 androidDatabindingAdaptersEditTextOnTextChangedEventsignInViewModelGetSignInDataPwdandroidxDatabindingViewDataBindingDefaultAfterTextChangedSignInViewModewlOnPwdChanged = null;
        androidx.lifecycle.LiveData<com.bridatia.claw.feature.auth.model.SignInData> signInViewModelSignInData = null;
        AfterTextChangedImpl androidDatabindingAdaptersEditTextOnTextChangedEventsignInViewModelGetSignInDataEmailandroidxDatabindingViewDataBindingDefaultAfterTextChangedSignInViewModelOnEmailChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Each step of the read chain is null-checked. A missing model, LiveData or value
                // leaves both strings null, and the fields are then given null text.
                if (signInViewModel != null) {
                    // read signInViewModel.signInData
                    signInViewModelSignInData = signInViewModel.getSignInData();
                }
                // Moves the observer for local field 0 onto the current LiveData, or removes it
                // when there is none, so swapping the model also swaps what is watched.
                updateLiveDataRegistration(0, signInViewModelSignInData);


                if (signInViewModelSignInData != null) {
                    // read signInViewModel.signInData.getValue()
                    signInViewModelGetSignInDataValue = signInViewModelSignInData.getValue();
                }


                if (signInViewModelGetSignInDataValue != null) {
                    // read signInViewModel.signInData.getValue().pwd
                    androidxDatabindingViewDataBindingSafeUnboxSignInViewModelGetSignInDataPwd = signInViewModelGetSignInDataValue.getPwd();
                    // read signInViewModel.signInData.getValue().email
                    androidxDatabindingViewDataBindingSafeUnboxSignInViewModelGetSignInDataEmail = signInViewModelGetSignInDataValue.getEmail();
                }

            // Watchers depend only on which model is bound, so a LiveData change alone (bit 0x1)
            // skips this. Example: flags 0x1 give 0x1 & 0x7 = 1, so the text is refreshed, but 0x1
            // & 0x6 = 0, so the watchers stay.
            if ((dirtyFlags & 0x6L) != 0) {
                    // With no model, both watcher locals stay null and setTextWatcher is given no
                    // after-text callback.
                    if(signInViewModel != null) {
                        // read signInViewModel::onPwdChanged
                        androidDatabindingAdaptersEditTextOnTextChangedEventsignInViewModelGetSignInDataPwdandroidxDatabindingViewDataBindingDefaultAfterTextChangedSignInViewModewlOnPwdChanged = (((mSignInViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mSignInViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1()) : mSignInViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(signInViewModel));
                        // read signInViewModel::onEmailChanged
                        androidDatabindingAdaptersEditTextOnTextChangedEventsignInViewModelGetSignInDataEmailandroidxDatabindingViewDataBindingDefaultAfterTextChangedSignInViewModelOnEmailChanged = (((mSignInViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mSignInViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mSignInViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(signInViewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, androidxDatabindingViewDataBindingSafeUnboxSignInViewModelGetSignInDataEmail);

                // The validator gets the same email string and the message from
                // R.string.validation_email on every pass that sets the text.
                com.bridatia.claw.utils.DataBindingAdapterKt.emailValidator(this.emailInput, androidxDatabindingViewDataBindingSafeUnboxSignInViewModelGetSignInDataEmail, this.emailInput.getResources().getString(R.string.validation_email));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdInput, androidxDatabindingViewDataBindingSafeUnboxSignInViewModelGetSignInDataPwd);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the after-text-changed slot is filled; the before, on-change and inverse
            // listeners are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)androidDatabindingAdaptersEditTextOnTextChangedEventsignInViewModelGetSignInDataEmailandroidxDatabindingViewDataBindingDefaultAfterTextChangedSignInViewModelOnEmailChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)androidDatabindingAdaptersEditTextOnTextChangedEventsignInViewModelGetSignInDataPwdandroidxDatabindingViewDataBindingDefaultAfterTextChangedSignInViewModewlOnPwdChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.bridatia.claw.feature.auth.vm.SignInViewModel value;
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            // Calls the view model's password handler with the field's Editable; executeBindings
            // calls setValue only with a non-null model before installing this.
            value.onPwdChanged(editable); 
        }
        public AfterTextChangedImpl1 setValue(com.bridatia.claw.feature.auth.vm.SignInViewModel value) {
            this.value = value;
            // A null model yields null instead of this, so the caller would install no watcher
            // rather than one with no target.
            return value == null ? null : this;
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.bridatia.claw.feature.auth.vm.SignInViewModel value;
        @Override
        public void afterTextChanged(android.text.Editable editable) {
            // Email counterpart of AfterTextChangedImpl1, forwarding edits to onEmailChanged.
            value.onEmailChanged(editable); 
        }
        public AfterTextChangedImpl setValue(com.bridatia.claw.feature.auth.vm.SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signInViewModel.signInData
        flag 1 (0x2L): signInViewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
