/*
 * Builds showcase Prize and PrizeDetails entities from server responses, copying most fields
 * unchanged and converting the coded fields through the enums' byValue lookups.
 */
package com.bridatia.claw.api.mapper

import com.bridatia.remote.api.showcase.entity.GameDifficulty
import com.bridatia.remote.api.showcase.entity.Prize
import com.bridatia.remote.api.showcase.entity.PrizeDetails
import com.bridatia.remote.api.showcase.response.PrizeDetailsResponse
import com.bridatia.remote.api.showcase.response.PrizeResponse
import com.bridatia.remote.api.user.entity.WonPrizeType

/**
 * Difficulty strings and prize type codes become their enums (null when unknown).
 */
class PrizeMapper {

    /**
     * Each element goes through the single-prize map below, and order is kept.
     */
    fun map(response: List<PrizeResponse>): List<Prize> = response.map { map(it) }

    fun map(response: PrizeResponse): Prize = Prize(
        id = response.id,
        shopifyId = response.shopifyId,
        shopifyVariantId = response.shopifyVariantId,
        name = response.name,
        imageUri = response.imageUri,
        price = response.price,
        difficulty = GameDifficulty.byValue(response.difficulty),
        prizeType = WonPrizeType.byValue(response.prizeType)
    )

    /**
     * Details keep the description but carry no Shopify ids and no prize type; difficulty is the
     * only field converted, the same way as in map.
     */
    fun mapDetails(response: PrizeDetailsResponse): PrizeDetails = PrizeDetails(
        id = response.id,
        name = response.name,
        description = response.description,
        imageUri = response.imageUri,
        price = response.price,
        difficulty = GameDifficulty.byValue(response.difficulty)
    )
}
