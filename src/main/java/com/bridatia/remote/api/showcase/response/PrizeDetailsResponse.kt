/*
 * Holds prize details with two image lists and difficulty as nullable plain text.
 */
package com.bridatia.remote.api.showcase.response

data class PrizeDetailsResponse(
    val id: String,
    val name: String?,
    val description: String?,
    val imageUri: List<String>?,
    val image2Uri: List<String>?,
    val price: Long,
    val difficulty: String?
)
