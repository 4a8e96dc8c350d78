/*
 * Holds the continent and country chosen at onboarding; either may be null.
 */
package com.bridatia.remote.api.user.request

data class OnboardingBody (
        val continent: String?,
        val country: String?
)
