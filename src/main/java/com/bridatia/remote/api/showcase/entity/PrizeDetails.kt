/*
 * Holds one prize's details, with difficulty typed as GameDifficulty instead of text.
 */
package com.bridatia.remote.api.showcase.entity

data class PrizeDetails(
    val id: String,
    val name: String?,
    val description: String?,
    val imageUri: List<String>?,
    val price: Long,
    val difficulty: GameDifficulty?
)
