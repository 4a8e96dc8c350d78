/*
 * Maps the prize type codes 0 to 2 to constants, each with a display text; byValue turns a code
 * back into its constant, so 2 gives FAST and 3 gives null.
 */
package com.bridatia.remote.api.user.entity

enum class WonPrizeType (val value: Int, val text: String) {
    /**
     * Regular prize
     */
    REGULAR (0, "Regular"),
    /**
     * Digital prize
     */
    DIGITAL (1, "Digital"),
    /**
     * Regular fast prize
     */
    FAST (2, "RegularFast");

    companion object {
        fun byValue(value: Int): WonPrizeType? {
            for (v in values()) {
                if (v.value == value) {
                    return v
                }
            }
            return null
        }
    }
}
