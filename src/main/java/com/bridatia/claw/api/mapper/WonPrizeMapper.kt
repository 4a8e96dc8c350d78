/*
 * Builds WonPrize entities from server responses, singly or for a list; a null name becomes an
 * empty string, and the expiry string goes through parseExpireDate.
 */
package com.bridatia.claw.api.mapper

import com.bridatia.claw.utils.withMillisFraction
import com.bridatia.remote.api.user.entity.WonPrize
import com.bridatia.remote.api.user.entity.WonPrizeStatus
import com.bridatia.remote.api.user.entity.WonPrizeType
import com.bridatia.remote.api.user.response.WonPrizeResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Status and type codes become their enums; the expiry date string becomes epoch milliseconds
 * (0 when the server sends none or it cannot be parsed).
 */
class WonPrizeMapper {

    fun map(response: List<WonPrizeResponse>): List<WonPrize> = response.map { map(it) }

    fun map(response: WonPrizeResponse): WonPrize = WonPrize(
        id = response.id,
        exchangePrice = response.exchangePrice,
        name = response.name ?: "",
        imageUri = response.imageUri,
        status = WonPrizeStatus.byValue(response.status),
        createdAt = response.createdAt,
        shopifyOrderId = response.shopifyOrderId,
        prizeType = WonPrizeType.byValue(response.prizeType),
        expiresAtTs = parseExpireDate(response.expiresAt),
        isExpired = response.isExpired
    )

    private fun parseExpireDate(date: String?): Long {
        // Null and empty strings return 0 before any parsing is tried, which is the same value a
        // parse failure gives.
        if (date.isNullOrEmpty()) return 0L
        return try {
            // Creates a new SimpleDateFormat on each call, since that class keeps mutable state
            // and is not thread-safe; Locale.US makes parsing independent of the device locale.
            SimpleDateFormat(WonPrize.EXPIRE_DATE_FORMAT, Locale.US).parse(date.withMillisFraction())?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }
}
