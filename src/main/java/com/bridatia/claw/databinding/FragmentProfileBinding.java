/*
 * Binds the fragment_profile layout's views to typed fields. Both inflate methods load the layout
 * and pass its root to bind, which looks up each required child by id and wraps the sound and
 * toolbar subtrees in their own binding classes. It then builds one instance with final fields. If
 * any lookup fails, bind throws a NullPointerException naming the first missing id, so a layout
 * change that drops or renames an id shows up at bind time, before any field is read. getRoot
 * returns the ConstraintLayout root that bind casts the passed view to.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bridatia.claw.R;
import com.bridatia.claw.widget.toolbar.ProfileMenuItem;

import org.jetbrains.annotations.NotNull;

/**
 * View binding for {@link com.bridatia.claw.R.layout#fragment_profile}.
 */
public final class FragmentProfileBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the passed view to ConstraintLayout, so a layout whose root is
   * another view type fails there with a ClassCastException.
   */
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final AppCompatImageView banner;

  @NotNull
  public final ProfileMenuItem bonuses;

  @NotNull
  public final View divider;

  @NotNull
  public final LottieAnimationView dragonView;

  @NotNull
  public final ProfileMenuItem history;

  @NotNull
  public final LinearLayout layoutTermsBottom;

  @NotNull
  public final LinearLayout menuItemsLayout;

  @NotNull
  public final ProfileMenuItem prizeList;

  @NotNull
  public final LinearLayout referralLayout;

  @NotNull
  public final AppCompatTextView referralText;

  @NotNull
  public final ScrollView scroll;

  /**
   * Holds a nested binding rather than a view, like toolbar below; its children are reached
   * through that binding's own fields.
   */
  @NotNull
  public final ItemProfileSoundBinding sound;

  @NotNull
  public final ProfileMenuItem support;

  @NotNull
  public final AppCompatTextView textViewPrivacyPolicy;

  @NotNull
  public final AppCompatTextView textViewTermOfUse;

  @NotNull
  public final ViewToolbarProfileBinding toolbar;

  @NotNull
  public final FrameLayout topBannerLayout;

  @NotNull
  public final ProfileMenuItem userData;

  @NotNull
  public final AppCompatTextView version;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentProfileBinding(@NotNull ConstraintLayout rootView,
      @NotNull AppCompatImageView banner, @NotNull ProfileMenuItem bonuses, @NotNull View divider,
      @NotNull LottieAnimationView dragonView, @NotNull ProfileMenuItem history,
      @NotNull LinearLayout layoutTermsBottom, @NotNull LinearLayout menuItemsLayout,
      @NotNull ProfileMenuItem prizeList, @NotNull LinearLayout referralLayout,
      @NotNull AppCompatTextView referralText, @NotNull ScrollView scroll,
      @NotNull ItemProfileSoundBinding sound, @NotNull ProfileMenuItem support,
      @NotNull AppCompatTextView textViewPrivacyPolicy, @NotNull AppCompatTextView textViewTermOfUse,
      @NotNull ViewToolbarProfileBinding toolbar, @NotNull FrameLayout topBannerLayout,
      @NotNull ProfileMenuItem userData, @NotNull AppCompatTextView version) {
    this.rootView = rootView;
    this.banner = banner;
    this.bonuses = bonuses;
    this.divider = divider;
    this.dragonView = dragonView;
    this.history = history;
    this.layoutTermsBottom = layoutTermsBottom;
    this.menuItemsLayout = menuItemsLayout;
    this.prizeList = prizeList;
    this.referralLayout = referralLayout;
    this.referralText = referralText;
    this.scroll = scroll;
    this.sound = sound;
    this.support = support;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermOfUse = textViewTermOfUse;
    this.toolbar = toolbar;
    this.topBannerLayout = topBannerLayout;
    this.userData = userData;
    this.version = version;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentProfileBinding inflate(@NotNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentProfileBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; the parent is still used
    // to build layout params, and the view is added by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the root is already
    // in the parent.
    return bind(root);
  }

  @NotNull
  public static FragmentProfileBinding bind(@NotNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id that failed. A full
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // banner and version are absent, the message names banner.
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches.
      AppCompatImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bonuses;
      ProfileMenuItem bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dragon_view;
      LottieAnimationView dragonView = ViewBindings.findChildViewById(rootView, id);
      if (dragonView == null) {
        break missingId;
      }

      id = R.id.history;
      ProfileMenuItem history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.layout_terms_bottom;
      LinearLayout layoutTermsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsBottom == null) {
        break missingId;
      }

      id = R.id.menu_items_layout;
      LinearLayout menuItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsLayout == null) {
        break missingId;
      }

      id = R.id.prize_list;
      ProfileMenuItem prizeList = ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      id = R.id.referral_layout;
      LinearLayout referralLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralLayout == null) {
        break missingId;
      }

      id = R.id.referral_text;
      AppCompatTextView referralText = ViewBindings.findChildViewById(rootView, id);
      if (referralText == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sound;
      View sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }
      // The sound view is bound through its own binding class right away, so any check that class
      // makes runs before support and the later ids are looked up.
      ItemProfileSoundBinding binding_sound = ItemProfileSoundBinding.bind(sound);

      id = R.id.support;
      ProfileMenuItem support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      AppCompatTextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textViewTermOfUse;
      AppCompatTextView textViewTermOfUse = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermOfUse == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same as for sound: toolbar's nested binding is created here, before top_banner_layout,
      // user_data and version are checked.
      ViewToolbarProfileBinding binding_toolbar = ViewToolbarProfileBinding.bind(toolbar);

      id = R.id.top_banner_layout;
      FrameLayout topBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBannerLayout == null) {
        break missingId;
      }

      id = R.id.user_data;
      ProfileMenuItem userData = ViewBindings.findChildViewById(rootView, id);
      if (userData == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentProfileBinding((ConstraintLayout) rootView, banner, bonuses, divider,
          dragonView, history, layoutTermsBottom, menuItemsLayout, prizeList, referralLayout,
          referralText, scroll, binding_sound, support, textViewPrivacyPolicy, textViewTermOfUse,
          binding_toolbar, topBannerLayout, userData, version);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
