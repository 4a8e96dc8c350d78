/*
 * Holds one code/name entry of the countries JSON list that Gson parses.
 */
package com.bridatia.claw.feature.address.model

data class CountryCodeISO(
    val Code: String,
    val Name: String,
)
