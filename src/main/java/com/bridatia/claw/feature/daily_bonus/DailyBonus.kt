/*
 * Immutable value pairing an integer amount with an integer chest, with no range checks.
 */
package com.bridatia.claw.feature.daily_bonus

data class DailyBonus(
    val amount: Int,
    val chest: Int,
)
