package com.bridatia.claw.feature.history.adapter

import androidx.recyclerview.widget.DiffUtil

import com.bridatia.remote.api.user.entity.Transaction

class HistoryDepositDiffCallback : DiffUtil.ItemCallback<Transaction>() {

    /**
     * A transaction has no id, so rows are matched by their whole value.
     */
    override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean {
        return oldItem.amount == newItem.amount && oldItem.transactionType == newItem.transactionType
    }
}
