/*
 * Collection result carrying day, Int amount, chest and a wider Long wallet value.
 */
package com.bridatia.claw.feature.daily_bonus.model

data class DailyBonusCollected(
    val dayNumber: Int,
    val amount: Int,
    val wallet: Long,
    val chest: Int,
)
