/*
 * Shows deposit transactions as rows in a RecyclerView. Lists handed to submitList are diffed by
 * HistoryDepositDiffCallback. onCreateViewHolder inflates a row binding for a ViewHolder, and
 * onBindViewHolder passes the item at that position to bind.
 */
package com.bridatia.claw.feature.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.databinding.ViewHistoryDepositBinding
import com.bridatia.remote.api.user.entity.Transaction

class HistoryDepositAdapter :
    ListAdapter<Transaction, HistoryDepositAdapter.ViewHolder>(
        HistoryDepositDiffCallback()
    ) {

    class ViewHolder(private val itemBinding: ViewHistoryDepositBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Transaction?) {
            itemBinding.apply {
                // With the safe calls, a null item, type or text leaves the label null, which
                // shows as empty, rather than throwing.
                textViewType.text = item?.transactionType?.text
                textViewAmount.text = item?.amount
                // The date view is hidden on every row, so each row shows only type and amount.
                textViewDate.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ViewHistoryDepositBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
