/*
 * Keeps the support form's three text inputs in step with a support view model. Three things each
 * set a bit in mDirtyFlags and ask for a rebind: setting the view model, a change in its observed
 * feedback message LiveData, or a full invalidation. executeBindings then takes and clears those
 * bits under the lock and uses them to decide what to refresh. Any bit refreshes the inputs' texts
 * from the current feedback message and re-registers the LiveData. Only a new view model or a full
 * invalidation rebuilds the text watchers, which pass edits to the view model through three small
 * cached listener objects.
 */
package com.bridatia.claw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;

public class FragmentSupportBindingImpl extends FragmentSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-bearing view to its slot in the 11-entry array from mapBindings; slots 0 to 3
     * are not listed here and hold the root and the three text inputs, which the constructor reads
     * from those slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_data, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.issue_layout, 6);
        sViewsWithIds.put(R.id.issue_spinner, 7);
        sViewsWithIds.put(R.id.down_arrow, 8);
        sViewsWithIds.put(R.id.send_button, 9);
        sViewsWithIds.put(R.id.close_button, 10);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // AfterTextChanged callbacks
    private FragmentSupportBindingImpl.AfterTextChangedImpl2 mSupportViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private FragmentSupportBindingImpl.AfterTextChangedImpl mSupportViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private FragmentSupportBindingImpl.AfterTextChangedImpl1 mSupportViewModelOnQuestionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    public FragmentSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots from the view tree, and the private constructor
        // reads every field from that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field: the feedback message
        // LiveData, registered as local field 0 in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (com.bridatia.claw.widget.TripleTextView) bindings[9]
                , (com.bridatia.claw.widget.TripleTextView) bindings[5]
                );
        // Once the root and the three inputs are held in fields, their tags are reset to null.
        this.emailInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameInput.setTag(null);
        this.questionInput.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with the invalidate-all flag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4 passes both masks in
                // executeBindings, so every step runs anyway: 0x4 & 0x7 = 0x4 and 0x4 & 0x6 = 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag still set means executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this binding's own setter reports through notifyPropertyChanged; any other
        // id leaves the binding untouched and returns false.
        if (9 == variableId) {
            setSupportViewModel((com.bridatia.claw.feature.support.vm.SupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSupportViewModel(@Nullable com.bridatia.claw.feature.support.vm.SupportViewModel SupportViewModel) {
        this.mSupportViewModel = SupportViewModel;
        synchronized(this) {
            // Bit 0x2 passes both masks, so the next pass re-reads the feedback message and also
            // rebuilds the watchers for the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, through updateLiveDataRegistration in
        // executeBindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSupportViewModelFeedbackMessage((androidx.lifecycle.LiveData<com.bridatia.claw.feature.support.model.FeedbackMessage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSupportViewModelFeedbackMessage(androidx.lifecycle.LiveData<com.bridatia.claw.feature.support.model.FeedbackMessage> SupportViewModelFeedbackMessage, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true reports a relevant change to the base
        // class.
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
        // Copying and clearing under the lock means a flag set after this point is kept for the
        // next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackMessageName = null;
        androidx.lifecycle.LiveData<com.bridatia.claw.feature.support.model.FeedbackMessage> feedbackMessage = null;
        com.bridatia.claw.feature.support.model.FeedbackMessage feedbackMessageValue = null;
        java.lang.String feedbackMessageEmail = null;
        java.lang.String feedbackMessageMessage = null;
        FragmentSupportBindingImpl.AfterTextChangedImpl supportViewModelOnNameChanged = null;
        FragmentSupportBindingImpl.AfterTextChangedImpl1 supportViewModelOnQuestionChanged = null;
        FragmentSupportBindingImpl.AfterTextChangedImpl2 supportViewModelOnEmailChanged = null;
        com.bridatia.claw.feature.support.vm.SupportViewModel supportViewModel = mSupportViewModel;

        // Example: a LiveData update sets only 0x1, which passes this mask (0x1 & 0x7 = 0x1) but
        // fails the 0x6 mask below, so the texts refresh while the current watchers stay attached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (supportViewModel != null) {
                    // read supportViewModel.feedbackMessage
                    feedbackMessage = supportViewModel.getFeedbackMessage();
                }
                // Runs even when feedbackMessage is null, so the observation under local field 0
                // always follows the current view model's LiveData.
                updateLiveDataRegistration(0, feedbackMessage);


                if (feedbackMessage != null) {
                    // read supportViewModel.feedbackMessage.getValue()
                    feedbackMessageValue = feedbackMessage.getValue();
                }


                // With no view model, no LiveData or no current value, the three strings stay null
                // and are still written to the inputs below.
                if (feedbackMessageValue != null) {
                    // read supportViewModel.feedbackMessage.getValue().getName()
                    feedbackMessageName = feedbackMessageValue.getName();
                    // read supportViewModel.feedbackMessage.getValue().getEmail()
                    feedbackMessageEmail = feedbackMessageValue.getEmail();
                    // read supportViewModel.feedbackMessage.getValue().getMessage()
                    feedbackMessageMessage = feedbackMessageValue.getMessage();
                }
        }
        // The listener stubs are created once per binding and reused; each pass only points them
        // at the current view model through setValue.
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model the three listener locals stay null, so the watchers below get no
            // after-text callback.
            if (supportViewModel != null) {
                // read SupportViewModel::onNameChanged
                supportViewModelOnNameChanged = (((mSupportViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mSupportViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentSupportBindingImpl.AfterTextChangedImpl()) : mSupportViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(supportViewModel));
                // read SupportViewModel::onQuestionChanged
                supportViewModelOnQuestionChanged = (((mSupportViewModelOnQuestionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mSupportViewModelOnQuestionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentSupportBindingImpl.AfterTextChangedImpl1()) : mSupportViewModelOnQuestionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(supportViewModel));
                // read SupportViewModel::onEmailChanged
                supportViewModelOnEmailChanged = (((mSupportViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mSupportViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new FragmentSupportBindingImpl.AfterTextChangedImpl2()) : mSupportViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(supportViewModel));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, feedbackMessageEmail);
            // The validator receives the email input, the same email text just set, and the
            // validation_email string resource.
            com.bridatia.claw.utils.DataBindingAdapterKt.emailValidator(this.emailInput, feedbackMessageEmail, this.emailInput.getResources().getString(R.string.validation_email));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, feedbackMessageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionInput, feedbackMessageMessage);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each input gets only an after-text callback; the before-text, on-change and
            // inverse-binding slots are null, so edits go to the view model but no inverse binding
            // is set up.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)supportViewModelOnEmailChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)supportViewModelOnNameChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.questionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)supportViewModelOnQuestionChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.bridatia.claw.feature.support.vm.SupportViewModel value;
        /**
         * Stores the target and returns this stub, or null when the target is null, so the result
         * can go straight to setTextWatcher.
         */
        public AfterTextChangedImpl setValue(com.bridatia.claw.feature.support.vm.SupportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Passes the input's Editable to the model's name handler; value must be non-null by
            // the time a callback arrives.
            this.value.onNameChanged(arg0);
        }
    }
    /**
     * Same pattern as AfterTextChangedImpl but forwards to onQuestionChanged; executeBindings
     * attaches it to questionInput.
     */
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.bridatia.claw.feature.support.vm.SupportViewModel value;
        public AfterTextChangedImpl1 setValue(com.bridatia.claw.feature.support.vm.SupportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onQuestionChanged(arg0);
        }
    }
    /**
     * Same pattern again, forwarding to onEmailChanged; executeBindings attaches it to emailInput.
     */
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.bridatia.claw.feature.support.vm.SupportViewModel value;
        public AfterTextChangedImpl2 setValue(com.bridatia.claw.feature.support.vm.SupportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            this.value.onEmailChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): supportViewModel.feedbackMessage
        flag 1 (0x2L): supportViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
