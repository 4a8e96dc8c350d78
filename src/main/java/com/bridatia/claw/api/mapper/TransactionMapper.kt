package com.bridatia.claw.api.mapper

import com.bridatia.remote.api.user.entity.Transaction
import com.bridatia.remote.api.user.entity.TransactionType
import com.bridatia.remote.api.user.response.TransactionResponse

/**
 * The numeric transaction type becomes a TransactionType (null for an unknown code).
 */
class TransactionMapper {

    fun map(response: List<TransactionResponse>): List<Transaction> = response.map { map(it) }

    fun map(response: TransactionResponse): Transaction = Transaction(
        amount = response.amount,
        transactionType = TransactionType.byValue(response.transactionType)
    )
}
