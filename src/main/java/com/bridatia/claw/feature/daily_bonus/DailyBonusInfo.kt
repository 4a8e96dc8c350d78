/*
 * Holds a day's bonus state; availability bounds are nullable, unparsed strings, amount a Long.
 */
package com.bridatia.claw.feature.daily_bonus

data class DailyBonusInfo(
    val dayNumber: Int,
    val amount: Long,
    val availableFrom: String?,
    val availableTo: String?,
    val lastBonusDayNumber: Int,
)
