/*
 * Inflates one of three view-binding layouts, chosen by the page index stored in its arguments;
 * OnboardingAdapter creates one fragment per position through newInstance.
 */
package com.bridatia.claw.feature.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bridatia.claw.databinding.ItemOnboarding1Binding
import com.bridatia.claw.databinding.ItemOnboarding2Binding
import com.bridatia.claw.databinding.ItemOnboarding3Binding

/**
 * Shows one onboarding page: the layout item_onboarding_<page + 1>.
 */
class OnboardingPageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = when (arguments?.getInt(ARG_PAGE) ?: 0) {
        // Only the root view is returned; the binding is not kept, so there is nothing to clear in
        // onDestroyView.
        0 -> ItemOnboarding1Binding.inflate(inflater, container, false).root
        1 -> ItemOnboarding2Binding.inflate(inflater, container, false).root
        else -> ItemOnboarding3Binding.inflate(inflater, container, false).root
    }

    companion object {
        /** Two pages: OnboardingFragment's Next finishes from the second page, which reads "Start". */
        const val PAGE_COUNT = 2
        private const val ARG_PAGE = "page"

        /**
         * The page goes into arguments, which the system restores when it re-creates the fragment;
         * a constructor parameter would be lost.
         */
        fun newInstance(page: Int): OnboardingPageFragment = OnboardingPageFragment().apply {
            arguments = Bundle().apply { putInt(ARG_PAGE, page) }
        }
    }
}
