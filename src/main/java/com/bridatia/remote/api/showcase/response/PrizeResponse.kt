/*
 * Holds a prize summary: one image string, two extra Long ids and an Int prizeType.
 */
package com.bridatia.remote.api.showcase.response

data class PrizeResponse(
    val id: String,
    val shopifyId: Long,
    val shopifyVariantId: Long,
    val name: String?,
    val imageUri: String?,
    val price: Long,
    val difficulty: String?,
    val prizeType: Int
)
