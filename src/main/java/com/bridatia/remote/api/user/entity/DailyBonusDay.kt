/*
 * Holds one day of the daily bonus list, with accrued and available flags.
 */
package com.bridatia.remote.api.user.entity

data class DailyBonusDay(
    val dayNumber: Int,
    val isAccrued: Boolean,
    val isAvailable: Boolean
)
