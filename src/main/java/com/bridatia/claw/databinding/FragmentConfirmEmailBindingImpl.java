/*
 * Concrete binding that keeps the code input in step with a ConfirmEmailViewModel. Setting the
 * view model, or a change in its code LiveData, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and writes the code value into
 * codeInput. When the model itself changed, it also installs a text watcher that forwards each
 * edit to onConfirmCodeChanged.
 */
package com.bridatia.claw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;

public class FragmentConfirmEmailBindingImpl extends FragmentConfirmEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array that mapBindings fills; slots 3 to 11 are found by id,
     * and the constructor reads each slot at these same indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.error_text_l, 6);
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.top_barrier, 8);
        sViewsWithIds.put(R.id.resend_text, 9);
        sViewsWithIds.put(R.id.confirm_button, 10);
        sViewsWithIds.put(R.id.close_button, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A single listener, reused across rebinds and pointed at the current view model by setValue
     * rather than reallocated on each pass.
     */
    @Nullable
    private AfterTextChangedImpl afterTextChangedListener;

    // Dirty flags: 0x1 code, 0x2 view model, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConfirmEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the code LiveData, which is registered as
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.bridatia.claw.widget.TripleTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (bindings[3] != null) ? com.bridatia.claw.databinding.ViewProgressFullParentBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.bridatia.claw.widget.TripleTextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            );
        // Slots 0 to 2 are absent from sViewsWithIds, so the root, containerData and codeInput are
        // found through their view tags; those tags are cleared once mapping is done.
        this.codeInput.setTag(null);
        this.containerData.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from the full-invalidation bit, so the first pass writes both the text and the
        // watcher even before any view model is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because 0x4 alone already satisfies both masks that
     * executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 2 is recognised; any other id returns false and changes nothing. The
     * argument is cast, so a value of the wrong type fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setConfirmEmailViewModel((com.bridatia.claw.feature.auth.vm.ConfirmEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the rebind that follows reads the new
     * model. notifyPropertyChanged uses the same id 2 that setVariable accepts.
     */
    @Override
    public void setConfirmEmailViewModel(@Nullable com.bridatia.claw.feature.auth.vm.ConfirmEmailViewModel ConfirmEmailViewModel) {
        this.mConfirmEmailViewModel = ConfirmEmailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmEmailViewModelCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the code bit 0x1 and returns true, which signals that a rebind is
     * needed; any other fieldId returns false.
     */
    private boolean onChangeConfirmEmailViewModelCode(androidx.lifecycle.LiveData<java.lang.String> ConfirmEmailViewModelCode, int fieldId) {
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
        // The flags are copied and zeroed in one locked step, so a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bridatia.claw.feature.auth.vm.ConfirmEmailViewModel confirmEmailViewModel = mConfirmEmailViewModel;
        androidx.lifecycle.LiveData<java.lang.String> confirmEmailViewModelCode = null;
        java.lang.String confirmEmailViewModelCodeGetValue = null;
        AfterTextChangedImpl confirmationModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // Any dirty bit rereads code. Re-registering local field 0 each time moves observation to
        // the current model's LiveData, or to nothing when the model is null.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                        if (confirmEmailViewModel != null) {
                            // read confirmEmailViewModel::onConfirmCodeChanged
                            confirmationModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((afterTextChangedListener == null) ? (afterTextChangedListener = new AfterTextChangedImpl()) : afterTextChangedListener).setValue(confirmEmailViewModel));
                        }
            }


                    // read confirmEmailViewModel.code
                    confirmEmailViewModelCode = (confirmEmailViewModel != null) ? confirmEmailViewModel.getCode() : null;

                    updateLiveDataRegistration(0, confirmEmailViewModelCode);


                    // read confirmEmailViewModel.code.getValue()
                    confirmEmailViewModelCodeGetValue = (confirmEmailViewModelCode != null) ? confirmEmailViewModelCode.getValue() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, confirmEmailViewModelCodeGetValue);
        }
        // For example, a code change alone gives dirtyFlags 0x1: 0x1 & 0x7 is 1, so the text is
        // set, but 0x1 & 0x6 is 0, so the watcher stays as it is. Setting the model gives 0x2,
        // which runs both steps.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)confirmationModelOnConfirmCodeChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    /**
     * Bridges the after-text callback to the view model. setValue returns null for a null model,
     * so no watcher is built around a null value.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.bridatia.claw.feature.auth.vm.ConfirmEmailViewModel value;
        public AfterTextChangedImpl setValue(com.bridatia.claw.feature.auth.vm.ConfirmEmailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onConfirmCodeChanged(arg0); 
        }
    }
}
