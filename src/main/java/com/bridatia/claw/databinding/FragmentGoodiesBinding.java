/*
 * Binds the views of the goodies fragment layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and hands the resulting root
 * to bind, which finds each required child by id and then builds the instance. bind can also be
 * called directly on a view inflated elsewhere. Fields are set only in the private constructor, so
 * a binding either holds every view or is never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentGoodiesBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TripleTextView title;

  @NonNull
  public final TripleTextView tryButton;

  private FragmentGoodiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardLayout, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView emptyText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TripleTextView title,
      @NonNull TripleTextView tryButton) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.closeButton = closeButton;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tryButton = tryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentGoodiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply, but attach is always false here so the
    // inflater returns the layout root rather than the parent; addView below attaches it when
    // asked, and bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_goodies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup sets id before its null check, so a break leaves id naming the first absent
    // view; with board_layout present and close_button absent, the message names close_button. The
    // block ends in a return, so the code after it runs only through a break.
    missingId: {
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

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_button;
      TripleTextView tryButton = ViewBindings.findChildViewById(rootView, id);
      if (tryButton == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even when every child was found.
      return new FragmentGoodiesBinding((ConstraintLayout) rootView, boardLayout, closeButton,
          emptyText, progressBar, recyclerView, title, tryButton);
    }
    // Turns the numeric id left by the break back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
