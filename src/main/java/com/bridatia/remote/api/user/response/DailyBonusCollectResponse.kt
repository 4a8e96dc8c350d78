/*
 * Carries a collected daily bonus's day number, amount, wallet and chest values.
 */
package com.bridatia.remote.api.user.response

data class DailyBonusCollectResponse(
    val dayNumber: Int,
    val amount: Int,
    val wallet: Long,
    val chest: Int,
)
