/*
 * Holds an amount kept as text and a transaction type that may be null.
 */
package com.bridatia.remote.api.user.entity

data class Transaction(
    val amount: String,
    val transactionType: TransactionType?
)
