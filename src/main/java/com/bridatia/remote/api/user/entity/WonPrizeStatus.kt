/*
 * Maps the integer status codes 1 to 7 of a won prize to named constants, each with a display
 * text; byValue turns a code back into its constant.
 */
package com.bridatia.remote.api.user.entity

enum class WonPrizeStatus (val value: Int, val text: String) {
    /**
     * Won
     */
    WON (1, "Won"),
    /**
     * Exchanged prize
     */
    EXCHANGED (2, "Exchange"),
    /**
     * Ordered
     */
    ORDERED (3, "Ordered"),
    /**
     * Delivered
     */
    DELIVERED (4, "Devivered"),
    /**
     * Waiting
     */
    WAITING (5, "Waiting"),
    /**
     * Manually delivered
     */
    MAN_DELIVERED (6, "ManuallyDelivered"),
    /**
     * Expired
     */
    EXPIRED (7, "Expired");

    companion object {
        /**
         * Checks the constants in declaration order and returns the first whose value matches; an
         * unknown code such as 0 or 8 returns null instead of throwing.
         */
        fun byValue(value: Int): WonPrizeStatus? {
            for (v in values()) {
                if (v.value == value) {
                    return v
                }
            }
            return null
        }
    }
}
