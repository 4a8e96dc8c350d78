/*
 * Holds eleven profile and address fields for a user update; each may be null, so a caller can
 * leave any of them unset.
 */
package com.bridatia.remote.api.user.request

data class UpdateUserBody (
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
        val provinceCode: String?
)
