/*
 * Holds one province's id, name and code, as nested inside Country.
 */
package com.bridatia.remote.api.user.entity

data class Province(
    val id: String,
    val name: String,
    val code: String
)
