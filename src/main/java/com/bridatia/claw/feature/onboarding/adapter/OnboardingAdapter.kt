package com.bridatia.claw.feature.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bridatia.claw.feature.onboarding.ui.OnboardingPageFragment

/**
 * One page per onboarding layout (item_onboarding_1, item_onboarding_2). Only the visible page is resumed.
 */
class OnboardingAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = OnboardingPageFragment.PAGE_COUNT

    override fun getItem(position: Int): Fragment = OnboardingPageFragment.newInstance(position)
}
