/*
 * Holds typed references to the views of the fragment_onboarding layout: a next button, a view
 * pager and its page indicator. The inflate methods inflate the layout without attaching it
 * through the inflater and then call bind. bind finds each child by id and throws a
 * NullPointerException naming the first missing one. The root must be a ConstraintLayout for the
 * final cast to succeed.
 */
package com.bridatia.claw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridatia.claw.R;
import com.bridatia.claw.widget.viewpager.OutOfBoundsViewPager;
import com.rd.PageIndicatorView;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final OutOfBoundsViewPager viewPager;

  @NonNull
  public final PageIndicatorView viewPagerIndicator;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nextBtn, @NonNull OutOfBoundsViewPager viewPager,
      @NonNull PageIndicatorView viewPagerIndicator) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while a non-null parent still
    // supplies layout parameters; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.next_btn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      OutOfBoundsViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This id uses a different naming style from the others; the lookup depends only on the id
      // matching the layout.
      id = R.id.viewPagerIndicator;
      PageIndicatorView viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, nextBtn, viewPager,
          viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
