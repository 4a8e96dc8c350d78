/*
 * Binds the fragment_order_tracking layout to typed, non-null references to its child views, so
 * callers reach each child without repeated lookups. Callers either inflate the layout through one
 * of the inflate overloads, which delegate to bind, or hand an already inflated root straight to
 * bind. bind looks up all 24 child ids in a fixed order under the root. It stops at the first one
 * that is absent and throws a NullPointerException naming it; otherwise it passes every view to
 * the private constructor. The resulting object holds only final references, so the set of bound
 * views never changes after binding.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

/**
 * Instances come only from bind, since the constructor is private, and each one keeps the whole
 * inflated view tree reachable through rootView.
 */
public final class FragmentOrderTrackingBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the supplied view to ConstraintLayout before storing it
   * here, and getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and non-null, because bind calls the constructor only
   * after all 24 lookups have succeeded.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatTextView deliveredCommentText;

  @NonNull
  public final AppCompatImageView deliveredDot;

  @NonNull
  public final AppCompatImageView deliveredIcon;

  @NonNull
  public final AppCompatTextView deliveredText;

  @NonNull
  public final AppCompatTextView orderNumText;

  @NonNull
  public final AppCompatTextView orderText;

  @NonNull
  public final AppCompatImageView orderedDot;

  @NonNull
  public final AppCompatImageView orderedIcon;

  @NonNull
  public final AppCompatTextView orderedText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView readyDot;

  @NonNull
  public final AppCompatImageView readyIcon;

  @NonNull
  public final AppCompatTextView readyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View sliderBack;

  @NonNull
  public final View sliderProgress;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final AppCompatImageView transitDot;

  @NonNull
  public final AppCompatImageView transitIcon;

  @NonNull
  public final AppCompatTextView transitText;

  /**
   * Stores the references it receives without checking them; the non-null guarantee comes from
   * bind, its only caller.
   */
  private FragmentOrderTrackingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout boardLayout, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView commentText, @NonNull AppCompatTextView deliveredCommentText,
      @NonNull AppCompatImageView deliveredDot, @NonNull AppCompatImageView deliveredIcon,
      @NonNull AppCompatTextView deliveredText, @NonNull AppCompatTextView orderNumText,
      @NonNull AppCompatTextView orderText, @NonNull AppCompatImageView orderedDot,
      @NonNull AppCompatImageView orderedIcon, @NonNull AppCompatTextView orderedText,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView readyDot,
      @NonNull AppCompatImageView readyIcon, @NonNull AppCompatTextView readyText,
      @NonNull RecyclerView recyclerView, @NonNull View sliderBack, @NonNull View sliderProgress,
      @NonNull TripleTextView title, @NonNull AppCompatImageView transitDot,
      @NonNull AppCompatImageView transitIcon, @NonNull AppCompatTextView transitText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.boardLayout = boardLayout;
    this.closeButton = closeButton;
    this.commentText = commentText;
    this.deliveredCommentText = deliveredCommentText;
    this.deliveredDot = deliveredDot;
    this.deliveredIcon = deliveredIcon;
    this.deliveredText = deliveredText;
    this.orderNumText = orderNumText;
    this.orderText = orderText;
    this.orderedDot = orderedDot;
    this.orderedIcon = orderedIcon;
    this.orderedText = orderedText;
    this.progressBar = progressBar;
    this.readyDot = readyDot;
    this.readyIcon = readyIcon;
    this.readyText = readyText;
    this.recyclerView = recyclerView;
    this.sliderBack = sliderBack;
    this.sliderProgress = sliderProgress;
    this.title = title;
    this.transitDot = transitDot;
    this.transitIcon = transitIcon;
    this.transitText = transitText;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to ConstraintLayout; the public fields
   * point at views below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls addView on it
   * directly.
   */
  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without attaching. Inflating with true would return parent instead of the layout root, so
    // attachment is done in the next step and root is always the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the same missing-view check applies whether or not the view
    // was attached.
    return bind(root);
  }

  /**
   * Looks up each child by id under rootView and returns a binding only if all of them are
   * present; any absent view makes it throw instead of returning a partly filled object.
   */
  @NonNull
  public static FragmentOrderTrackingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the return, falling through to the
    // error path. The label and the later local String share a name, which Java allows because
    // labels have their own namespace.
    missingId: {
      // id is updated before every lookup, so only the first missing view in this fixed order is
      // reported. For example, if both ready_dot and title are absent, the chain reaches ready_dot
      // first and the message names it.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.board_layout;
      ConstraintLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.comment_text;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.delivered_comment_text;
      AppCompatTextView deliveredCommentText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredCommentText == null) {
        break missingId;
      }

      id = R.id.delivered_dot;
      AppCompatImageView deliveredDot = ViewBindings.findChildViewById(rootView, id);
      if (deliveredDot == null) {
        break missingId;
      }

      id = R.id.delivered_icon;
      AppCompatImageView deliveredIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveredIcon == null) {
        break missingId;
      }

      id = R.id.delivered_text;
      AppCompatTextView deliveredText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredText == null) {
        break missingId;
      }

      id = R.id.order_num_text;
      AppCompatTextView orderNumText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumText == null) {
        break missingId;
      }

      id = R.id.order_text;
      AppCompatTextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.ordered_dot;
      AppCompatImageView orderedDot = ViewBindings.findChildViewById(rootView, id);
      if (orderedDot == null) {
        break missingId;
      }

      id = R.id.ordered_icon;
      AppCompatImageView orderedIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderedIcon == null) {
        break missingId;
      }

      id = R.id.ordered_text;
      AppCompatTextView orderedText = ViewBindings.findChildViewById(rootView, id);
      if (orderedText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ready_dot;
      AppCompatImageView readyDot = ViewBindings.findChildViewById(rootView, id);
      if (readyDot == null) {
        break missingId;
      }

      id = R.id.ready_icon;
      AppCompatImageView readyIcon = ViewBindings.findChildViewById(rootView, id);
      if (readyIcon == null) {
        break missingId;
      }

      id = R.id.ready_text;
      AppCompatTextView readyText = ViewBindings.findChildViewById(rootView, id);
      if (readyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slider_back;
      View sliderBack = ViewBindings.findChildViewById(rootView, id);
      if (sliderBack == null) {
        break missingId;
      }

      id = R.id.slider_progress;
      View sliderProgress = ViewBindings.findChildViewById(rootView, id);
      if (sliderProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transit_dot;
      AppCompatImageView transitDot = ViewBindings.findChildViewById(rootView, id);
      if (transitDot == null) {
        break missingId;
      }

      id = R.id.transit_icon;
      AppCompatImageView transitIcon = ViewBindings.findChildViewById(rootView, id);
      if (transitIcon == null) {
        break missingId;
      }

      id = R.id.transit_text;
      AppCompatTextView transitText = ViewBindings.findChildViewById(rootView, id);
      if (transitText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views; the cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentOrderTrackingBinding((ConstraintLayout) rootView, barrier, boardLayout,
          closeButton, commentText, deliveredCommentText, deliveredDot, deliveredIcon,
          deliveredText, orderNumText, orderText, orderedDot, orderedIcon, orderedText, progressBar,
          readyDot, readyIcon, readyText, recyclerView, sliderBack, sliderProgress, title,
          transitDot, transitIcon, transitText);
    }
    // Turns the numeric id left by the failed step into its full resource name, ending in
    // id/ready_dot in the example above, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so the caller either gets a complete binding or this exception
    // carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
