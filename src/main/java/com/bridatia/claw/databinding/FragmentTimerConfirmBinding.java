/*
 * Wraps the fragment_timer_confirm layout in a holder with one final field per required view: a
 * LinearLayout board, a bonus-percent text view and four TripleTextView children. inflate builds
 * the view tree and delegates to bind, which resolves every id below the root and either returns a
 * complete holder or throws. A successful holder never carries a null field, so callers can use
 * them directly.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentTimerConfirmBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boardLayout;

  @NonNull
  public final TripleTextView noButton;

  @NonNull
  public final AppCompatTextView textViewBonusPercent;

  @NonNull
  public final TripleTextView timerText;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final TripleTextView yesButton;

  private FragmentTimerConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boardLayout, @NonNull TripleTextView noButton,
      @NonNull AppCompatTextView textViewBonusPercent, @NonNull TripleTextView timerText,
      @NonNull TripleTextView title, @NonNull TripleTextView yesButton) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.noButton = noButton;
    this.textViewBonusPercent = textViewBonusPercent;
    this.timerText = timerText;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout parameters from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // bind requires; parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_timer_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching, so a break leaves id naming the view that was not
    // found; no later lookup runs after a miss.
    missingId: {
      id = R.id.board_layout;
      LinearLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.no_button;
      TripleTextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.textViewBonusPercent;
      AppCompatTextView textViewBonusPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewBonusPercent == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TripleTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes_button;
      TripleTextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // All six children were found; the root must itself be a ConstraintLayout or the cast fails
      // with ClassCastException.
      return new FragmentTimerConfirmBinding((ConstraintLayout) rootView, boardLayout, noButton,
          textViewBonusPercent, timerText, title, yesButton);
    }
    // If timer_text is missing, the message ends with the resource name for id/timer_text, which
    // points straight at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
