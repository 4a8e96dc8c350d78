/*
 * Binds ForgotPwdViewModel to the forgot-password layout: the email LiveData is pushed into
 * emailInput together with an email validator, and edits in emailInput are forwarded to the view
 * model's onEmailChanged. Changes are tracked as bits in mDirtyFlags, set by invalidateAll,
 * setForgotPwdViewModel and the LiveData observer. requestRebind schedules executeBindings, which
 * takes and clears the bits under the lock and updates only what those bits affect. The
 * constructor maps the views once, clears their binding tags and invalidates everything, so the
 * first pass binds every expression.
 */
package com.bridatia.claw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;

public class FragmentForgotPwdBindingImpl extends FragmentForgotPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here; they are the
     * tagged views (root, containerData, emailInput) whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.error_text_l, 6);
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.top_barrier, 8);
        sViewsWithIds.put(R.id.send_button, 9);
        sViewsWithIds.put(R.id.close_button, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Watcher created on the first bind and re-pointed at the current view model on later binds.
     */
    @Nullable
    private AfterTextChangedImpl emailTextWatcher;

    public FragmentForgotPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, one for each index 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the email LiveData observer registered in
        // executeBindings. progressLayout is wrapped in its own binding only when slot 3 is
        // non-null.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , bindings[3] != null ? com.bridatia.claw.databinding.ViewProgressFullParentBinding.bind((android.view.View) bindings[3]) : null
            , (com.bridatia.claw.widget.TripleTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.bridatia.claw.widget.TripleTextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.containerData.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every flag bit. invalidateAll narrows them to the
        // invalidate-all bit 0x4, which is inside both executeBindings masks, so the first pass
        // refreshes the text, the validator and the watcher.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the forgotPwdViewModel variable
        if (5 == variableId) {
            // A null argument is accepted and clears the model; the next pass then drops the
            // LiveData observer and the watcher.
            setForgotPwdViewModel((com.bridatia.claw.feature.auth.vm.ForgotPwdViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller knows this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgotPwdViewModel(@Nullable com.bridatia.claw.feature.auth.vm.ForgotPwdViewModel ForgotPwdViewModel) {
        this.mForgotPwdViewModel = ForgotPwdViewModel;
        synchronized(this) {
            // Flag 0x2 makes executeBindings re-read the email LiveData and rebuild the watcher
            // for the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPwdViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the LiveData value itself, marks flag 0x1. Returning true tells the base
     * class that a rebind is needed.
     */
    private boolean onChangeForgotPwdViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> ForgotPwdViewModelEmail, int fieldId) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits and trigger another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bridatia.claw.feature.auth.vm.ForgotPwdViewModel forgotPwdViewModel = mForgotPwdViewModel;
        java.lang.String forgotPwdViewModelEmailGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> forgotPwdViewModelEmail = null;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged forgotPwdViewModelOnEmailChangedJavaLangObjectAndroidTextEditableAndroidViewView1AfterTextChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (forgotPwdViewModel != null) {
                    // read forgotPwdViewModel.email
                    forgotPwdViewModelEmail = forgotPwdViewModel.getEmail();
                }
                // Re-registers slot 0 on every pass. With a null model this passes null, which
                // drops the observer on the old LiveData.
                updateLiveDataRegistration(0, forgotPwdViewModelEmail);


                if (forgotPwdViewModelEmail != null) {
                    // read forgotPwdViewModel.email.getValue()
                    forgotPwdViewModelEmailGetValue = forgotPwdViewModelEmail.getValue();
                }
        }
        // Mask 0x7: any flag refreshes the text and reruns emailValidator. For example, an email
        // change sets 0x1; 0x1 & 0x7 is non-zero, so the text updates, while the watcher block
        // below (mask 0x6) is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, forgotPwdViewModelEmailGetValue);
            com.bridatia.claw.utils.DataBindingAdapterKt.emailValidator(this.emailInput, forgotPwdViewModelEmailGetValue, this.emailInput.getResources().getString(R.string.validation_email));
        }
        // Runs only when the model changed or everything was invalidated, because the watcher
        // depends on the model itself, not on the email value.
        if ((dirtyFlags & 0x6L) != 0) {
                if (forgotPwdViewModel != null) {
                    // read forgotPwdViewModel::onEmailChanged
                    forgotPwdViewModelOnEmailChangedJavaLangObjectAndroidTextEditableAndroidViewView1AfterTextChanged = (((emailTextWatcher == null) ? (emailTextWatcher = new AfterTextChangedImpl()) : emailTextWatcher).setValue(forgotPwdViewModel));
                }

            // With a null model the AfterTextChanged argument is null, so no afterTextChanged
            // callback is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)forgotPwdViewModelOnEmailChangedJavaLangObjectAndroidTextEditableAndroidViewView1AfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.bridatia.claw.feature.auth.vm.ForgotPwdViewModel value;
        public AfterTextChangedImpl setValue(com.bridatia.claw.feature.auth.vm.ForgotPwdViewModel value) {
            this.value = value;
            // Returning null for a null model makes executeBindings install no watcher, so
            // afterTextChanged is reached only with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            value.onEmailChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forgotPwdViewModel.email
        flag 1 (0x2L): forgotPwdViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
