/*
 * Base type for the item_room layout, exposing eight view fields and a bindable Prize variable.
 * The inflate and bind overloads all lead to ViewDataBinding's inflateInternal or bind with
 * R.layout.item_room. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). setPrize is abstract; the concrete subclass stores the
 * value in mPrize and schedules the text updates, and getPrize reads it back.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.R;
import com.bridatia.remote.api.showcase.entity.Prize;

public abstract class ItemRoomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView difficultyIcon;

  @NonNull
  public final AppCompatTextView difficultyText;

  @NonNull
  public final CardView imageFrame;

  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final AppCompatImageView moneyIcon;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatImageView prizeImage;

  @NonNull
  public final AppCompatTextView prizeNameText;

  /**
   * Written by the subclass's setPrize; null until a prize is assigned.
   */
  @Bindable
  protected Prize mPrize;

  protected ItemRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView difficultyIcon, AppCompatTextView difficultyText, CardView imageFrame,
      AppCompatImageView infoButton, AppCompatImageView moneyIcon, AppCompatTextView priceText,
      AppCompatImageView prizeImage, AppCompatTextView prizeNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.difficultyIcon = difficultyIcon;
    this.difficultyText = difficultyText;
    this.imageFrame = imageFrame;
    this.infoButton = infoButton;
    this.moneyIcon = moneyIcon;
    this.priceText = priceText;
    this.prizeImage = prizeImage;
    this.prizeNameText = prizeNameText;
  }

  /**
   * Implementations store the prize and mark the binding dirty so the next binding pass refreshes
   * the views.
   */
  public abstract void setPrize(@Nullable Prize prize);

  @Nullable
  public Prize getPrize() {
    return mPrize;
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_room through the data-binding machinery; root and attachToRoot have
    // the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates with no parent and unattached, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemRoomBinding>inflateInternal(inflater, R.layout.item_room, null, false, component);
  }

  @NonNull
  public static ItemRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_room, since the binding is looked up by
    // that layout id.
    return (ItemRoomBinding)bind(component, view, R.layout.item_room);
  }
}
