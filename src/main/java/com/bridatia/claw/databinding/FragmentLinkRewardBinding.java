/*
 * Collects typed references to the link-reward fragment's views, among them three images, three
 * numbered texts and an included progress layout held as its own binding. inflate loads the layout
 * and forwards its root to bind. bind finds each required child by id, wraps the progress layout
 * in a ViewProgressFullParentBinding, and passes everything to the private constructor. Any absent
 * child stops binding with an exception naming it, so a returned instance holds non-null
 * references in every field.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.TripleTextView;

public final class FragmentLinkRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boardLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TripleTextView inviteButton;

  /**
   * Holds a nested binding rather than a view; it is built from the child found under
   * progress_layout.
   */
  @NonNull
  public final ViewProgressFullParentBinding progressLayout;

  @NonNull
  public final AppCompatImageView referralImage1;

  @NonNull
  public final AppCompatImageView referralImage2;

  @NonNull
  public final AppCompatImageView referralImage3;

  @NonNull
  public final TripleTextView text1;

  @NonNull
  public final TripleTextView text2;

  @NonNull
  public final TripleTextView text3;

  @NonNull
  public final TripleTextView title;

  private FragmentLinkRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boardLayout, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatImageView closeButton, @NonNull TripleTextView inviteButton,
      @NonNull ViewProgressFullParentBinding progressLayout,
      @NonNull AppCompatImageView referralImage1, @NonNull AppCompatImageView referralImage2,
      @NonNull AppCompatImageView referralImage3, @NonNull TripleTextView text1,
      @NonNull TripleTextView text2, @NonNull TripleTextView text3, @NonNull TripleTextView title) {
    this.rootView = rootView;
    this.boardLayout = boardLayout;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.inviteButton = inviteButton;
    this.progressLayout = progressLayout;
    this.referralImage1 = referralImage1;
    this.referralImage2 = referralImage2;
    this.referralImage3 = referralImage3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentLinkRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout root; when attaching
    // is requested, addView adds it afterwards and bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_link_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id naming the first
    // absent view. If body_text is absent, the message names body_text and the later views are
    // never searched. The block returns on success, so leaving it means a break happened.
    missingId: {
      id = R.id.board_layout;
      ConstraintLayout boardLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardLayout == null) {
        break missingId;
      }

      id = R.id.body_text;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.invite_button;
      TripleTextView inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // Found as a plain View because it is wrapped rather than stored directly; only its presence
      // is checked here.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The nested binding is built right away, before referral_image_1 and the later ids are
      // checked, so this call runs even if a later lookup then fails.
      ViewProgressFullParentBinding binding_progressLayout = ViewProgressFullParentBinding.bind(progressLayout);

      id = R.id.referral_image_1;
      AppCompatImageView referralImage1 = ViewBindings.findChildViewById(rootView, id);
      if (referralImage1 == null) {
        break missingId;
      }

      id = R.id.referral_image_2;
      AppCompatImageView referralImage2 = ViewBindings.findChildViewById(rootView, id);
      if (referralImage2 == null) {
        break missingId;
      }

      id = R.id.referral_image_3;
      AppCompatImageView referralImage3 = ViewBindings.findChildViewById(rootView, id);
      if (referralImage3 == null) {
        break missingId;
      }

      id = R.id.text_1;
      TripleTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TripleTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      TripleTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title;
      TripleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; otherwise a ClassCastException
      // is raised even though all twelve lookups succeeded.
      return new FragmentLinkRewardBinding((ConstraintLayout) rootView, boardLayout, bodyText,
          closeButton, inviteButton, binding_progressLayout, referralImage1, referralImage2,
          referralImage3, text1, text2, text3, title);
    }
    // Turns the id left by the break into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
