/*
 * Concrete binding for fragment_game with no variables or observed fields. It only resolves the
 * eighteen views once and keeps the minimal dirty-flag bookkeeping that ViewDataBinding expects.
 * The constructor maps every view by id into an 18-slot array, hands them to the base constructor,
 * clears the root's tag and invalidates. After that, executeBindings simply clears the flag.
 */
package com.bridatia.claw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;

public class FragmentGameBindingImpl extends FragmentGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. Slot 0 is the root and is not listed; the other seventeen are
     * found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surface_view_renderer, 1);
        sViewsWithIds.put(R.id.surface_view_renderer_top, 2);
        sViewsWithIds.put(R.id.switch_camera_button, 3);
        sViewsWithIds.put(R.id.video_stub, 4);
        sViewsWithIds.put(R.id.toolbar_back, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.game_timer, 7);
        sViewsWithIds.put(R.id.toolbar_line, 8);
        sViewsWithIds.put(R.id.prize_motion_layout, 9);
        sViewsWithIds.put(R.id.prize_layout, 10);
        sViewsWithIds.put(R.id.prize_image, 11);
        sViewsWithIds.put(R.id.prize_name_text, 12);
        sViewsWithIds.put(R.id.loading_text, 13);
        sViewsWithIds.put(R.id.loading_text_detail, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.control_panel, 16);
        sViewsWithIds.put(R.id.level_bonus_view, 17);
    }

    public FragmentGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: index 0 for the root, plus indices 1 to 17 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so no slot is ever reported to
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.bridatia.claw.widget.controls.ControlPanel) bindings[16]
            , (com.bridatia.claw.widget.timer.TimerView) bindings[7]
            , (com.bridatia.claw.widget.viewpager.LevelBonusView) bindings[17]
            , (com.bridatia.claw.widget.TripleTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.bridatia.claw.widget.CircleImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.webrtc.SurfaceViewRenderer) bindings[1]
            , (org.webrtc.SurfaceViewRenderer) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.bridatia.claw.widget.toolbar.ToolbarView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clears the tag on rootLayout, which is the same view as root, before setRootTag ties
        // root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single invalidate-all bit; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no observed fields, every change is reported as not needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
