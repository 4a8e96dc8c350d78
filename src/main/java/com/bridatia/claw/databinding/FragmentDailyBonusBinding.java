/*
 * Keeps references to the daily-bonus layout's sixteen named child views and its ConstraintLayout
 * root. inflate builds the tree without letting the inflater attach it and passes the root to
 * bind. bind resolves the children one at a time and returns a filled instance, or throws at the
 * first id it cannot find. Nothing changes after construction.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentDailyBonusBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TripleTextView amount;

  @NonNull
  public final AppCompatImageView beam;

  /**
   * Declared as a ConstraintLayout, so the view under board_layout must be of that class when
   * findChildViewById's result is assigned here.
   */
  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatImageView chest;

  @NonNull
  public final AppCompatImageView chestSmall;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView coins;

  @NonNull
  public final AppCompatTextView dayNum;

  @NonNull
  public final LinearLayout daysLayout;

  @NonNull
  public final AppCompatImageView desk;

  @NonNull
  public final AppCompatImageView key;

  @NonNull
  public final AppCompatTextView nextDay;

  @NonNull
  public final TripleTextView okButton;

  @NonNull
  public final AppCompatImageView stars;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TripleTextView title;

  /**
   * Private, so instances come only from bind, which passes in all sixteen children after checking
   * that each is non-null.
   */
  private FragmentDailyBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripleTextView amount, @NonNull AppCompatImageView beam,
      @NonNull ConstraintLayout boardLayout, @NonNull AppCompatImageView chest,
      @NonNull AppCompatImageView chestSmall, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView coins, @NonNull AppCompatTextView dayNum,
      @NonNull LinearLayout daysLayout, @NonNull AppCompatImageView desk,
      @NonNull AppCompatImageView key, @NonNull AppCompatTextView nextDay,
      @NonNull TripleTextView okButton, @NonNull AppCompatImageView stars,
      @NonNull AppCompatTextView textView, @NonNull TripleTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.beam = beam;
    this.boardLayout = boardLayout;
    this.chest = chest;
    this.chestSmall = chestSmall;
    this.closeButton = closeButton;
    this.coins = coins;
    this.dayNum = dayNum;
    this.daysLayout = daysLayout;
    this.desk = desk;
    this.key = key;
    this.nextDay = nextDay;
    this.okButton = okButton;
    this.stars = stars;
    this.textView = textView;
    this.title = title;
  }

  /**
   * Returns the view bind received; it contains every view held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters from a parent.
   */
  @NonNull
  public static FragmentDailyBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater size the root for that parent
   * without adding it. The explicit addView that follows runs only when attachToParent is true,
   * and then parent must be non-null.
   */
  @NonNull
  public static FragmentDailyBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyBonusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup leaves the labeled block, skipping the constructor call and landing on the
    // throw with id still set.
    missingId: {
      id = R.id.amount;
      TripleTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.beam;
      AppCompatImageView beam = ViewBindings.findChildViewById(rootView, id);
      if (beam == null) {
        break missingId;
      }

      id = R.id.board_layout;
      ConstraintLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.chest;
      AppCompatImageView chest = ViewBindings.findChildViewById(rootView, id);
      if (chest == null) {
        break missingId;
      }

      // For example, if chest_small is the only absent id, every lookup from amount through chest
      // succeeds. id then becomes R.id.chest_small, the null check breaks out, and the later views
      // are never looked up.
      id = R.id.chest_small;
      AppCompatImageView chestSmall = ViewBindings.findChildViewById(rootView, id);
      if (chestSmall == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coins;
      AppCompatImageView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.day_num;
      AppCompatTextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.days_layout;
      LinearLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.desk;
      AppCompatImageView desk = ViewBindings.findChildViewById(rootView, id);
      if (desk == null) {
        break missingId;
      }

      id = R.id.key;
      AppCompatImageView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.next_day;
      AppCompatTextView nextDay = ViewBindings.findChildViewById(rootView, id);
      if (nextDay == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TripleTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.stars;
      AppCompatImageView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      // The text_view and title lookups come last, so either is reported only when every earlier
      // id was found.
      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list. Swapping two views
      // of the same type, such as chest and chestSmall, still compiles but binds the wrong view.
      return new FragmentDailyBonusBinding((ConstraintLayout) rootView, amount, beam, boardLayout,
          chest, chestSmall, closeButton, coins, dayNum, daysLayout, desk, key, nextDay, okButton,
          stars, textView, title);
    }
    // getResourceName converts the int id to its resource name, so the message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
