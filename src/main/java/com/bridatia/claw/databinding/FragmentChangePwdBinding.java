/*
 * Declares the typed view fields and the view-model slot for the fragment_change_pwd layout, plus
 * static entry points that create it. Every inflate and bind path hands the layout id to
 * ViewDataBinding, which builds the concrete subclass; that subclass supplies
 * setChangePwdViewModel and the expression updates. The overloads without a component argument
 * fill in DataBindingUtil's default component, so both forms reach the same internal call. Callers
 * set the view model after creation, and getChangePwdViewModel returns null until then.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.claw.feature.auth.vm.ChangePwdViewModel;
import com.bridatia.claw.widget.TripleTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentChangePwdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatEditText codeInput;

    @NonNull
    public final ConstraintLayout containerData;

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final FrameLayout errorTextL;

    /**
     * Binding for the included progress layout rather than a single view; its own fields reach the
     * included views.
     */
    @NonNull
    public final ViewProgressFullParentBinding progressLayout;

    @NonNull
    public final TextInputEditText pwdConfirmInput;

    @NonNull
    public final TextInputLayout pwdConfirmInputL;

    @NonNull
    public final TextInputEditText pwdInput;

    @NonNull
    public final TextInputLayout pwdInputL;

    @NonNull
    public final TripleTextView saveButton;

    @NonNull
    public final TripleTextView title;

    @NonNull
    public final Barrier topBarrier;

    /**
     * Holds the bound view model; the subclass setter writes it and marks it dirty so the next
     * binding pass re-reads it.
     */
    @Bindable
    protected ChangePwdViewModel mChangePwdViewModel;

    protected FragmentChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatImageView closeButton, AppCompatEditText codeInput,
                                       ConstraintLayout containerData, AppCompatEditText emailInput,
                                       AppCompatTextView errorText, FrameLayout errorTextL,
                                       ViewProgressFullParentBinding progressLayout,
                                       TextInputEditText pwdConfirmInput, TextInputLayout pwdConfirmInputL,
                                       TextInputEditText pwdInput, TextInputLayout pwdInputL,
                                       TripleTextView saveButton, TripleTextView title, Barrier topBarrier) {
        // _localFieldCount tells the base class how many observable slots the subclass watches, so
        // it can size its listener storage.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.codeInput = codeInput;
        this.containerData = containerData;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.errorTextL = errorTextL;
        this.progressLayout = progressLayout;
        this.pwdConfirmInput = pwdConfirmInput;
        this.pwdConfirmInputL = pwdConfirmInputL;
        this.pwdInput = pwdInput;
        this.pwdInputL = pwdInputL;
        this.saveButton = saveButton;
        this.title = title;
        this.topBarrier = topBarrier;
    }

    /**
     * Implemented by the subclass, which stores the value, sets a dirty bit and schedules a
     * rebind; passing null makes the next pass clear the bound texts and remove the watchers.
     */
    public abstract void setChangePwdViewModel(@Nullable ChangePwdViewModel changePwdViewModel);

    @Nullable
    public ChangePwdViewModel getChangePwdViewModel() {
        return mChangePwdViewModel;
    }

    @NonNull
    public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true and root is non-null, the inflated
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding object created for it, cast
        // to this type.
        return ViewDataBinding.<FragmentChangePwdBinding>inflateInternal(inflater, R.layout.fragment_change_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentChangePwdBinding>inflateInternal(inflater, R.layout.fragment_change_pwd, null, false, component);
    }

    @NonNull
    public static FragmentChangePwdBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from fragment_change_pwd.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the matching binding class; the cast assumes the
        // view came from this layout.
        return (FragmentChangePwdBinding)bind(component, view, R.layout.fragment_change_pwd);
    }
}
