package com.bridatia.claw.feature.address.model

import com.bridatia.remote.api.user.entity.Country

/**
 * Current country options in spinner representation.
 *
 * @param countries all countries of the options
 * @param selectedIndex index of the currently selected country in the [countries] collection
 */
data class CountryOptions(
    val countries: List<Country>,
    val selectedIndex: Int,
)
