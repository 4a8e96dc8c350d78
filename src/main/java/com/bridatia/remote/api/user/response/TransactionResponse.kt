/*
 * One transaction record with amounts and creation time kept as strings and its type as an integer
 * code.
 */
package com.bridatia.remote.api.user.response

data class TransactionResponse(
    val amount: String,
    val couponAmount: String,
    val transactionType: Int,
    val createdAt: String,
)
