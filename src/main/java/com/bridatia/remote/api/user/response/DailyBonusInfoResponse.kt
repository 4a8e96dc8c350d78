/*
 * Carries daily bonus details, including the nullable availableFrom and availableTo strings.
 */
package com.bridatia.remote.api.user.response

data class DailyBonusInfoResponse(
    val dayNumber: Int,
    val lastBonusDayNumber: Int,
    val amount: Long,
    val chest: Int,
    val availableFrom: String?,
    val availableTo: String?,
)
