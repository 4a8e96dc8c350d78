/*
 * Gives the argument-free navigation action from onboarding to the rooms list as NavDirections
 * built from that action's id alone.
 */
package com.bridatia.claw.feature.onboarding.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bridatia.claw.R

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class OnboardingFragmentDirections private constructor() {
    companion object {
        fun actionOnboardingToRoomsList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_onboarding_to_rooms_list)
    }
}
