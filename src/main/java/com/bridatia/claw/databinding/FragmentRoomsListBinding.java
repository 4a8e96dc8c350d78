/*
 * View binding for the rooms-list layout. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order and wraps the included toolbar and
 * experience-bubble layouts in their own binding classes. The result holds final references to
 * those parts and the root ConstraintLayout. A missing view ends bind with a NullPointerException
 * that names its resource.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.timer.ExpireTimerSideView;

public final class FragmentRoomsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categories;

  /**
   * Binding of the included bubble layout, not the bubble view itself.
   */
  @NonNull
  public final ViewExperienceBubbleBinding experienceBubble;

  @NonNull
  public final ExpireTimerSideView expireTimer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rooms;

  @NonNull
  public final ViewToolbarMainBinding toolbar;

  private FragmentRoomsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categories, @NonNull ViewExperienceBubbleBinding experienceBubble,
      @NonNull ExpireTimerSideView expireTimer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rooms, @NonNull ViewToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.categories = categories;
    this.experienceBubble = experienceBubble;
    this.expireTimer = expireTimer;
    this.progressBar = progressBar;
    this.rooms = rooms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself, so bind always receives the layout's
    // own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rooms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each failed lookup breaks out of this block past the return, leaving id on the view that was
    // missing. Example: if categories is found but experience_bubble is not, id is
    // R.id.experience_bubble and the message names that resource.
    missingId: {
      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.experience_bubble;
      View experienceBubble = ViewBindings.findChildViewById(rootView, id);
      if (experienceBubble == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested bind always gets a view.
      ViewExperienceBubbleBinding binding_experienceBubble = ViewExperienceBubbleBinding.bind(experienceBubble);

      id = R.id.expire_timer;
      ExpireTimerSideView expireTimer = ViewBindings.findChildViewById(rootView, id);
      if (expireTimer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rooms;
      RecyclerView rooms = ViewBindings.findChildViewById(rootView, id);
      if (rooms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarMainBinding binding_toolbar = ViewToolbarMainBinding.bind(toolbar);

      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentRoomsListBinding((ConstraintLayout) rootView, categories,
          binding_experienceBubble, expireTimer, progressBar, rooms, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
