/*
 * Holds a country with its id, name, code and nested provinces.
 */
package com.bridatia.remote.api.user.entity

data class Country(
    val id: String,
    val name: String,
    val code: String,
    val provinces: List<Province>
)
