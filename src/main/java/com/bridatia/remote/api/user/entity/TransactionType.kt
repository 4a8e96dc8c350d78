/*
 * Maps numeric transaction codes to constants that carry display labels. byValue turns a code back
 * into its constant, giving null when no constant matches.
 */
package com.bridatia.remote.api.user.entity

enum class TransactionType(val value: Int, val text: String) {
    WELCOME_BONUS(1, "Welcome bonus"),
    PAY(2, "Payment"),
    EXCHANGE(3, "Exchange"),
    ADMIN_CHANGE(4, "Admin change"),
    REFUND(5, "Refund"),
    COUPON(6, "Coupon"),
    FREE_GAMES(7, "Free games"),
    REFERRAL_REWARD(8, "Referral reward"),
    MARKETING_REWARD(9, "Marketing reward"),
    CANCELLED(10, "Cancelled"),
    DEBIT(11, "Debit"),
    EMAIL_REWARD(12, "Email reward"),
    DELIVERY(13, "Delivery"),
    CARD_PAY(14, "Card pay"),
    DAILY_BONUS(15, "Daily bonus"),
    NEW_LEVEL_BONUS(16, "New level bonus"),
    EMAIL_REG_BONUS(17, "Email registration bonus"),
    ;

    companion object {
        /**
         * Scans the entries in order and returns the first whose value matches. For example, 15
         * gives DAILY_BONUS and 99 gives null.
         */
        fun byValue(value: Int): TransactionType? {
            for (entry in values()) {
                if (entry.value == value) return entry
            }
            return null
        }
    }

}
