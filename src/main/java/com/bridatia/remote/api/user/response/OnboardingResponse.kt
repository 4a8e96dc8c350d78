/*
 * Carries a welcome bonus amount as a Long alongside a ProfileResponse.
 */
package com.bridatia.remote.api.user.response

data class OnboardingResponse(
    val welcomeBonusAmount: Long,
    val profile: ProfileResponse
)
