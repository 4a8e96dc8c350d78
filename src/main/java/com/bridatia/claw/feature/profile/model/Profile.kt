/*
 * Holds a player's profile data with mutable defaults and builds a display name from the first and
 * last names.
 */
package com.bridatia.claw.feature.profile.model

import com.bridatia.claw.feature.address.model.Address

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
    		var profileVersion: Int = 0,
    		var isUserRich: Boolean = false,
) {

    fun getFullName(): String {
		val FullName = StringBuilder()

        if (!firstName.isNullOrBlank())
			FullName.append(firstName)

		// The space is added only after a first name, so a lone last name such as "Lee" has no
		// leading space.
		FullName.isNotEmpty().takeIf{ it }?.also{ FullName.append(" ") }

        if (!lastName.isNullOrBlank()) {
			FullName.append(lastName)
		}

        // If both names are null or blank, the builder stays empty and the result falls back to
        // "unknown player".
        return FullName.takeIf{ it.isNotEmpty() }
				?.run{ FullName.toString() } ?: "unknown player"
	}
}
