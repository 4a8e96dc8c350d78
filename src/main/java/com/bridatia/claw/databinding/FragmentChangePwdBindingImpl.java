/*
 * Keeps the change-password form in step with a view model: it reads form data from the view
 * model's LiveData into four text inputs and forwards each edit back through an after-text
 * watcher. State is tracked in mDirtyFlags, a bitmask set under the object lock by
 * setChangePwdViewModel, invalidateAll and LiveData change callbacks; each of these then asks for
 * a rebind, and executeBindings takes and clears the mask and redoes only the work its set bits
 * call for. The LiveData is observed through local field slot 0, re-registered on each pass so it
 * follows the current view model. Watcher objects are cached per callback and reused across
 * passes.
 */
package com.bridatia.claw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.BR;
import com.bridatia.claw.R;

public class FragmentChangePwdBindingImpl extends FragmentChangePwdBinding {

    /**
     * No included layouts are declared; the included progress layout is reached through slot 6 of
     * the id map and wrapped in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array; slots 0 to 5 go to the root,
        // containerData and the four inputs, as the constructor's casts show, giving 15 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.error_text_l, 8);
        sViewsWithIds.put(R.id.error_text, 9);
        sViewsWithIds.put(R.id.top_barrier, 10);
        sViewsWithIds.put(R.id.pwd_input_l, 11);
        sViewsWithIds.put(R.id.pwd_confirm_input_l, 12);
        sViewsWithIds.put(R.id.save_button, 13);
        sViewsWithIds.put(R.id.close_button, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private AfterTextChangedImpl mChangePwdViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Each cached listener lives as long as the binding and only has its view model swapped in
     * executeBindings.
     */
    private AfterTextChangedImpl2 mChangePwdViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private AfterTextChangedImpl1 mChangePwdViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private AfterTextChangedImpl3 mChangePwdViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public FragmentChangePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count; mapBindings walks the tree and fills the array by tag and by the
        // id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChangePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, used for the changePwdData
        // LiveData. Argument order must match the base constructor; bindings[6] is wrapped as the
        // progress binding and stays null if that view was absent.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , bindings[6] != null ? ViewProgressFullParentBinding.bind((android.view.View) bindings[6]) : null
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.bridatia.claw.widget.TripleTextView) bindings[13]
            , (com.bridatia.claw.widget.TripleTextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            );
        // Clearing these tags removes the markers mapBindings used to find the bound views.
        this.codeInput.setTag(null);
        this.containerData.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pwdConfirmInput.setTag(null);
        this.pwdInput.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Sets bit 0x4 so the first pass treats everything as changed, watchers included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 alone matches both the 0x7 and 0x6 masks in
                // executeBindings, so any other bits it replaces add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the lock matches the writers of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id this class passes to notifyPropertyChanged for the view model; any
        // other id is reported as not handled, and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setChangePwdViewModel((com.bridatia.claw.feature.auth.vm.ChangePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangePwdViewModel(@Nullable com.bridatia.claw.feature.auth.vm.ChangePwdViewModel ChangePwdViewModel) {
        this.mChangePwdViewModel = ChangePwdViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the LiveData and rebuild the watchers for the
            // new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the changePwdData LiveData registered in executeBindings; no other
                // slot exists, so other ids return false.
                return onChangeChangePwdViewModelChangePwdData((androidx.lifecycle.LiveData<com.bridatia.claw.feature.auth.model.ChangePwdData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePwdViewModelChangePwdData(androidx.lifecycle.LiveData<com.bridatia.claw.feature.auth.model.ChangePwdData> ChangePwdViewModelChangePwdData, int fieldId) {
        // Only a whole-value change counts; returning true tells the base class to schedule a
        // rebind with bit 0x1 set.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Reading and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String changePwdDataCode = null;
        java.lang.String changePwdDataValue = null;
        java.lang.String changePwdDataValueGetValue = null;
        AfterTextChangedImpl changePwdViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        AfterTextChangedImpl2 changePwdViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        AfterTextChangedImpl1 changePwdViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        java.lang.String changePwdDataPwdConfirm = null;
        AfterTextChangedImpl3 changePwdViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        com.bridatia.claw.feature.auth.model.ChangePwdData changePwdDataValue1 = null;
        java.lang.String changePwdDataCodeJavaLangString = null;
        com.bridatia.claw.feature.auth.vm.ChangePwdViewModel changePwdViewModel = mChangePwdViewModel;
        androidx.lifecycle.LiveData<com.bridatia.claw.feature.auth.model.ChangePwdData> changePwdViewModelChangePwdData = null;
        java.lang.String changePwdDataEmail = null;
        java.lang.String changePwdDataPwdJavaLangString = null;
        java.lang.String changePwdDataEmailJavaLangString = null;

        // Any of the three bits re-reads the data; for example a new LiveData value sets only 0x1,
        // and 0x1 & 0x7 is non-zero, so the texts refresh.
        if ((dirtyFlags & 0x7L) != 0) {

                if (changePwdViewModel != null) {
                    // read changePwdViewModel.changePwdData
                    changePwdViewModelChangePwdData = changePwdViewModel.getChangePwdData();
                }
                // Re-registering on every pass moves the observer to the current view model's
                // LiveData; with a null view model the slot is released.
                updateLiveDataRegistration(0, changePwdViewModelChangePwdData);


                if (changePwdViewModelChangePwdData != null) {
                    // read changePwdViewModel.changePwdData.getValue()
                    changePwdDataValue1 = changePwdViewModelChangePwdData.getValue();
                }


                // A null LiveData or a null value leaves all four strings null, so the inputs are
                // set from null below.
                if (changePwdDataValue1 != null) {
                    // read changePwdViewModel.changePwdData.getValue().code
                    changePwdDataCodeJavaLangString = changePwdDataValue1.getCode();
                    // read changePwdViewModel.changePwdData.getValue().pwdConfirm
                    changePwdDataPwdConfirm = changePwdDataValue1.getPwdConfirm();
                    // read changePwdViewModel.changePwdData.getValue().pwd
                    changePwdDataPwdJavaLangString = changePwdDataValue1.getPwd();
                    // read changePwdViewModel.changePwdData.getValue().email
                    changePwdDataEmailJavaLangString = changePwdDataValue1.getEmail();
                }
        }
        // changePwdDataValue ends up holding pwdConfirm and changePwdDataValueGetValue holding
        // pwd; the setText calls below pair them with pwdConfirmInput and pwdInput.
        if ((dirtyFlags & 0x7L) != 0) {

                // read changePwdData.code
                changePwdDataCode = changePwdDataCodeJavaLangString;
                // read changePwdData.pwdConfirm
                changePwdDataValue = changePwdDataPwdConfirm;
                // read changePwdData.pwd
                changePwdDataValueGetValue = changePwdDataPwdJavaLangString;
                // read changePwdData.email
                changePwdDataEmail = changePwdDataEmailJavaLangString;
        }
        // Watchers depend only on the view model, so a LiveData-only change (0x1 & 0x6 is zero)
        // skips this block and leaves them attached.
        if ((dirtyFlags & 0x6L) != 0) {

                // Each cached Impl gets the new view model through setValue and returns itself;
                // with a null view model the four locals stay null and the watchers are removed
                // below.
                if (changePwdViewModel != null) {
                    // read changePwdViewModel::onCodeChanged
                    changePwdViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mChangePwdViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mChangePwdViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mChangePwdViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(changePwdViewModel));
                    // read changePwdViewModel::onPwdChanged
                    changePwdViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mChangePwdViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mChangePwdViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1()) : mChangePwdViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(changePwdViewModel));
                    // read changePwdViewModel::onEmailChanged
                    changePwdViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mChangePwdViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mChangePwdViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl2()) : mChangePwdViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(changePwdViewModel));
                    // read changePwdViewModel::onPwdConfirmChanged
                    changePwdViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mChangePwdViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mChangePwdViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl3()) : mChangePwdViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(changePwdViewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText returns early when the content is unchanged, so if
            // the view model writes typed text back into the LiveData the round trip does not
            // reset the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, changePwdDataCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, changePwdDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdConfirmInput, changePwdDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdInput, changePwdDataValueGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setTextWatcher removes the watcher it last recorded for this view before adding the
            // new one, so rebinding never stacks watchers; only the after-text callback is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, changePwdViewModelOnCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged
                    , (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, changePwdViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged
                    , (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdConfirmInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, changePwdViewModelOnPwdConfirmChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged
                    , (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, changePwdViewModelOnPwdChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged
                    , (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public static class AfterTextChangedImpl3 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        /**
         * Holds the view model that receives pwdConfirm edits.
         */
        private com.bridatia.claw.feature.auth.vm.ChangePwdViewModel value;
        public AfterTextChangedImpl3 setValue(com.bridatia.claw.feature.auth.vm.ChangePwdViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller attach no watcher, so a
            // watcher is attached only while value is non-null.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onPwdConfirmChanged(arg0);
        }
    }
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.auth.vm.ChangePwdViewModel value;
        public AfterTextChangedImpl2 setValue(com.bridatia.claw.feature.auth.vm.ChangePwdViewModel value) {
            this.value = value;
            // Same null rule as the other Impl classes; a null view model yields no email watcher.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onEmailChanged(arg0);
        }
    }
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.auth.vm.ChangePwdViewModel value;
        public AfterTextChangedImpl1 setValue(com.bridatia.claw.feature.auth.vm.ChangePwdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onPwdChanged(arg0);
        }
    }
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.auth.vm.ChangePwdViewModel value;
        public AfterTextChangedImpl setValue(com.bridatia.claw.feature.auth.vm.ChangePwdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onCodeChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changePwdViewModel.changePwdData
        flag 1 (0x2L): changePwdViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
