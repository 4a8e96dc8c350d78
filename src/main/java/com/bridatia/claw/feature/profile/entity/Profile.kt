/*
 * Holds a player's mutable profile data (contact details, address, wallet balance, VIP and reward
 * flags, experience and level) and derives a display name from the name fields.
 */
package com.bridatia.claw.feature.profile.entity

import com.bridatia.claw.feature.address.entity.Address

data class Profile(
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var address: Address = Address(),
    var wallet: Long = 0,
    var isVip: Boolean = false,
    var isEmailRewarded: Boolean = false,
    var refId: String? = null,
    var experience: Int = 0,
    var level: Int = 0,
    var levelExperience: Int? = null,
    var nextLevelExperience: Int? = null,
    var profileVersion: Int = 0
) {
    /**
     * Joins the non-blank name parts, so "Ann" and "Lee" give "Ann Lee"; when both are null or
     * blank it returns "unknown player".
     */
    fun getFullName(): String {
        return buildString {
            if (firstName.isNullOrBlank().not()) {
                append(firstName)
            }
            // isNotEmpty checks the builder, so the space is added only after a first name was
            // appended.
            if (isNotEmpty()) {
                append(" ")
            }
            if (lastName.isNullOrBlank().not()) {
                append(lastName)
            }
        }.ifEmpty { "unknown player" }
    }
}
