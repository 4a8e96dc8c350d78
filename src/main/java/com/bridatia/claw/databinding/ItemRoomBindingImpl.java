/*
 * Concrete binding for item_room that fills priceText and prizeNameText from the Prize variable.
 * setPrize and invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and, if either bit is set, writes the prize
 * name and price as text. The constructor maps the view tree into a nine-slot array, passes the
 * views to the superclass and calls invalidateAll so the first pass binds both text views.
 */
package com.bridatia.claw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.remote.api.showcase.entity.Prize;

public class ItemRoomBindingImpl extends ItemRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array for views without expressions. Slots 0, 1 and 2
    // (root, prizeNameText, priceText) are the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_frame, 3);
    sViewsWithIds.put(R.id.prize_image, 4);
    sViewsWithIds.put(R.id.info_button, 5);
    sViewsWithIds.put(R.id.money_icon, 6);
    sViewsWithIds.put(R.id.difficulty_icon, 7);
    sViewsWithIds.put(R.id.difficulty_text, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count, covering indices 0 through 8 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ItemRoomBinding's constructor order, not slot order; for example
    // difficultyIcon comes from slot 7 and prizeNameText from slot 1. The 0 is the local field
    // count, matching onFieldChange observing nothing.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (androidx.cardview.widget.CardView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags on the three views that carry binding expressions.
    this.mboundView0.setTag(null);
    this.priceText.setTag(null);
    this.prizeNameText.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass fills both texts even if setPrize is never called.
    // In that case the name is null and the price becomes "0".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending prize bit is dropped; 0x2 alone still passes the
        // 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial all-ones value, means a rebind is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not use, so generic callers can tell whether the
    // variable applied.
    boolean variableSet = true;
    // 6 is the binding id of the "prize" variable
    if (6 == variableId) {
      setPrize((com.bridatia.remote.api.showcase.entity.Prize) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrize(@Nullable Prize Prize) {
    this.mPrize = Prize;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the prize property, then schedules executeBindings through
    // requestRebind.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags in one locked step, so changes made during this pass set fresh
      // bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.bridatia.remote.api.showcase.entity.Prize prize = mPrize;
    java.lang.String prizePriceprizeNull = null;
    java.lang.String prizeName = null;
    // Stays 0 when prize is null, giving the text "0"; a prize whose getPrice returns 150 gives
    // "150".
    long prizePriceRaw = 0;

    // 0x3 covers flag 0 (prize changed) and flag 1 (invalidateAll), so either one triggers
    // recomputation.
    if ((dirtyFlags & 0x3L) != 0) {



            if (prize != null) {
                // read prize.name
                prizeName = prize.getName();
                // read prize.price
                prizePriceRaw = prize.getPrice();
            }


                // read String.valueOf(prizePriceRaw)
                prizePriceprizeNull = java.lang.String.valueOf(prizePriceRaw);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both texts are written under the same mask; prizeName may be null when no prize is set.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, prizePriceprizeNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeNameText, prizeName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): prize
      flag 1 (0x2L): null
    flag mapping end*/
}
