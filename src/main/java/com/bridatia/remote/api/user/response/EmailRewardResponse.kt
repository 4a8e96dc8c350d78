/*
 * Carries a free games count together with the accompanying ProfileResponse.
 */
package com.bridatia.remote.api.user.response

data class EmailRewardResponse(
    val freeGamesCount: Int,
    val profile: ProfileResponse
)
