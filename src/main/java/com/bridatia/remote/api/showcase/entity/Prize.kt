/*
 * Showcase prize with Shopify product and variant ids, price, and optional difficulty and type.
 */
package com.bridatia.remote.api.showcase.entity

import com.bridatia.remote.api.user.entity.WonPrizeType

data class Prize(
    val id: String,
    val shopifyId: Long,
    val shopifyVariantId: Long,
    val name: String?,
    val imageUri: String?,
    val price: Long,
    val difficulty: GameDifficulty?,
    val prizeType: WonPrizeType?
) {
    /**
     * Set once at construction; a null prizeType gives false. It is outside equals and copy.
     */
    val isDigital: Boolean = this.prizeType == WonPrizeType.DIGITAL
}
