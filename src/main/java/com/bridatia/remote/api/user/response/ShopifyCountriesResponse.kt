/*
 * Wraps the list of countries decoded from a JSON countries field.
 */
package com.bridatia.remote.api.user.response

import com.bridatia.remote.api.user.entity.Country

data class ShopifyCountriesResponse(
    val countries: List<Country>,
)
