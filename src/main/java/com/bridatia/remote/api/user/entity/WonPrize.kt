/*
 * Holds one won prize with its price, status, type and expiry, plus delivery flags derived from
 * prizeType.
 */
package com.bridatia.remote.api.user.entity

data class WonPrize(
    val id: String,
    val exchangePrice: Long,
    val name: String,
    val imageUri: String?,
    val status: WonPrizeStatus?,
    val createdAt: String,
    val shopifyOrderId: Long,
    val prizeType: WonPrizeType?,
    val expiresAtTs: Long,
    val isExpired: Boolean
) {

    /**
     * Both flags are computed once at construction; a null prizeType makes both false.
     */
    val isFastDelivery = prizeType == WonPrizeType.FAST
    val isDigital = prizeType == WonPrizeType.DIGITAL

    companion object {
        /**
         * Date pattern with seven fractional-second digits and a numeric zone offset.
         */
        const val EXPIRE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ"
    }
}
