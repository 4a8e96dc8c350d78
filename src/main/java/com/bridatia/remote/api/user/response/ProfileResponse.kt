/*
 * Holds a user's profile as sent by the server: the contact and address fields and the level
 * bounds may be null, while the wallet, delivery count, status flags, referral id, experience,
 * level and profile version are always present.
 */
package com.bridatia.remote.api.user.response

data class ProfileResponse(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phone: String?,
    val address: String?,
    val city: String?,
    val country: String?,
    val state: String?,
    val zip: String?,
    val countryCode: String?,
    val provinceCode: String?,
    val wallet: Long,
    val freeDeliveryCount: Int,
    val isVip: Boolean,
    val isBlocked: Boolean,
    val isFirstTime: Boolean,
    val isEmailRewarded: Boolean,
    val refId: String,
    val experience: Int,
    val level: Int,
    val levelExperience: Int?,
    val nextLevelExperience: Int?,
    val profileVersion: Int,
    val isUserRich: Boolean,
)
