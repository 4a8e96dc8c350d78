/*
 * Pairs granted coin and delivery coupon counts with the full user profile.
 */
package com.bridatia.remote.api.user.response

data class ProfileRewardResponse(
    val coins: Long,
    val deliveryCouponsCount: Int,
    val profile: ProfileResponse,
)
