/*
 * Implements the digital delivery form binding: it maps the layout's views into an array, tracks
 * which inputs changed in a bit mask, and on each rebind copies the profile's first name, last
 * name and email into the three text fields while wiring their after-text callbacks to the view
 * model. Setting the model or invalidating sets bits and requests a rebind; executeBindings then
 * reads and clears the mask under a lock and redoes only the parts whose bits are set. Changes to
 * the profile LiveData arrive through onFieldChange, which sets the profile bit so the text is
 * refreshed.
 */
package com.bridatia.claw.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.delivery.vm.DigitalDeliveryViewModel;

public class FragmentDigitalDeliveryFormBindingImpl extends FragmentDigitalDeliveryFormBinding  {

    /**
     * No included layout is declared here, so the progress layout is found as a plain view by its
     * ID and wrapped in its own binding in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array filled by mapBindings. Slots 0 to 3 are not
        // listed; they hold the root container and the three text inputs, whose tags are cleared
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_layout, 4);
        sViewsWithIds.put(R.id.board_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.prize_back, 7);
        sViewsWithIds.put(R.id.prize_image, 8);
        sViewsWithIds.put(R.id.consent_layout, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
        sViewsWithIds.put(R.id.order_button, 11);
        sViewsWithIds.put(R.id.close_button, 12);
        sViewsWithIds.put(R.id.star_1, 13);
        sViewsWithIds.put(R.id.star_2, 14);
        sViewsWithIds.put(R.id.star_3, 15);
        sViewsWithIds.put(R.id.star_4, 16);
        sViewsWithIds.put(R.id.star_5, 17);
        sViewsWithIds.put(R.id.star_6, 18);
        sViewsWithIds.put(R.id.star_7, 19);
    }
    // listeners
    private AfterTextChangedImpl2 mDeliveryViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    /**
     * Each listener object is created the first time a model is bound and then reused, with
     * setValue pointing it at the current model, so a new model does not allocate a new watcher.
     */
    private AfterTextChangedImpl mDeliveryViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    private AfterTextChangedImpl1 mDeliveryViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 20-slot array, one slot for each index from 0 to 19 used
     * by the private constructor.
     */
    public FragmentDigitalDeliveryFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDigitalDeliveryFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, since the profile LiveData is the only observed
        // field, and unpacks each slot by its index. The progress slot is wrapped with
        // ViewProgressFullParentBinding.bind when present and is otherwise passed as null.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.bridatia.claw.widget.TripleTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , bindings[4] != null ? ViewProgressFullParentBinding.bind((android.view.View) bindings[4]) : null
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (com.bridatia.claw.widget.TripleTextView) bindings[6]
            );
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.orderDeliveryContainer.setTag(null);
        // setRootTag stores this binding on root so that it can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the fields are filled
        // once even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes both the 0x7 and 0x6 tests in
                // executeBindings, so every part is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether profile 0x1, model 0x2 or full 0x4, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable ID for deliveryViewModel, the same ID passed to notifyPropertyChanged
        // below; any other ID returns false to tell the caller that this layout has no such
        // variable.
        if (4 == variableId) {
            setDeliveryViewModel((DigitalDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryViewModel(@Nullable DigitalDeliveryViewModel DeliveryViewModel) {
        this.mDeliveryViewModel = DeliveryViewModel;
        synchronized(this) {
            // Bit 0x2 records a new model and passes both the text and listener tests in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 4 changed, then schedules the rebind
        // that applies it.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile LiveData registered by updateLiveDataRegistration(0, ...)
        // in executeBindings; no other field ID is tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryViewModelProfile((androidx.lifecycle.LiveData<com.bridatia.claw.feature.profile.model.Profile>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeliveryViewModelProfile(androidx.lifecycle.LiveData<com.bridatia.claw.feature.profile.model.Profile> DeliveryViewModelProfile, int fieldId) {
        // Sets bit 0x1, which only the 0x7 text tests read, so the listeners are left as they are;
        // returning true tells the base class to schedule a rebind.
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
        // Copies and clears the mask under the lock, so a change arriving during the view updates
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deliveryViewModelProfileFirstName = null;
        androidx.lifecycle.LiveData<com.bridatia.claw.feature.profile.model.Profile> deliveryViewModelProfile = null;
        com.bridatia.claw.feature.profile.model.Profile deliveryViewModelProfileGetValue = null;
        java.lang.String deliveryViewModelProfileLastName = null;
        java.lang.String deliveryViewModelProfileEmail = null;
        com.bridatia.claw.feature.delivery.vm.DigitalDeliveryViewModel deliveryViewModel = mDeliveryViewModel;
        AfterTextChangedImpl deliveryViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        AfterTextChangedImpl1 deliveryViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;
        AfterTextChangedImpl2 deliveryViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = null;

        // For example, after setDeliveryViewModel the mask is 0x2, which passes this 0x7 test and
        // the 0x6 test; after a profile change alone it is 0x1, which passes only this test.
        if ((dirtyFlags & 0x7L) != 0) {



                if (deliveryViewModel != null) {
                    // read deliveryViewModel.profile
                    deliveryViewModelProfile = deliveryViewModel.getProfile();
                }
                // Registers field 0 again on every pass, so the binding observes whichever
                // LiveData the current model returns; with null it stops observing.
                updateLiveDataRegistration(0, deliveryViewModelProfile);


                if (deliveryViewModelProfile != null) {
                    // read deliveryViewModel.profile.getValue()
                    deliveryViewModelProfileGetValue = deliveryViewModelProfile.getValue();
                }


                // If the model, its LiveData or the LiveData's value is null, the three strings
                // stay null and the text fields are set to null.
                if (deliveryViewModelProfileGetValue != null) {
                    // read deliveryViewModel.profile.getValue().firstName
                    deliveryViewModelProfileFirstName = deliveryViewModelProfileGetValue.getFirstName();
                    // read deliveryViewModel.profile.getValue().lastName
                    deliveryViewModelProfileLastName = deliveryViewModelProfileGetValue.getLastName();
                    // read deliveryViewModel.profile.getValue().email
                    deliveryViewModelProfileEmail = deliveryViewModelProfileGetValue.getEmail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model all three listeners stay null, and setValue also returns null
                // for a null model.
                if (deliveryViewModel != null) {
                    // read (deliveryViewModel::onLastNameChanged)
                    deliveryViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDeliveryViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDeliveryViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl()) : mDeliveryViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(deliveryViewModel));
                    // read (deliveryViewModel::onNameChanged)
                    deliveryViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDeliveryViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDeliveryViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl1()) : mDeliveryViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(deliveryViewModel));
                    // read (deliveryViewModel::onEmailChanged)
                    deliveryViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = (((mDeliveryViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) ? (mDeliveryViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl2()) : mDeliveryViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged).setValue(deliveryViewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, deliveryViewModelProfileEmail);
            // Called after setText on the same field with the same email and the validation_email
            // string.
            com.bridatia.claw.utils.DataBindingAdapterKt.emailValidator(this.emailInput, deliveryViewModelProfileEmail, this.emailInput.getResources().getString(R.string.validation_email));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, deliveryViewModelProfileFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, deliveryViewModelProfileLastName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the after-text callback is supplied, with null for the others and for the
            // inverse listener; when the model is null a null watcher is passed, which removes the
            // previously tracked one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnEmailChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)deliveryViewModelOnLastNameChangedAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * Set by setValue in executeBindings; afterTextChanged calls straight through to it.
         */
        private DigitalDeliveryViewModel value;
        public AfterTextChangedImpl setValue(DigitalDeliveryViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings install no watcher at all, so
            // afterTextChanged never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Watcher for the last-name field; it passes the Editable on unchanged.
            this.value.onLastNameChanged(editable);
        }
    }
    public static class AfterTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private DigitalDeliveryViewModel value;
        public AfterTextChangedImpl1 setValue(DigitalDeliveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Watcher for the first-name field; it passes the Editable to onNameChanged unchanged.
            this.value.onNameChanged(editable);
        }
    }
    public static class AfterTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private DigitalDeliveryViewModel value;
        public AfterTextChangedImpl2 setValue(DigitalDeliveryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Watcher for the email field; it passes the Editable to onEmailChanged unchanged.
            this.value.onEmailChanged(editable);
        }
    }
}
