/*
 * Renders Transaction rows in a RecyclerView. ListAdapter diffs each submitted list with
 * HistoryDepositDiffCallback, a ViewHolder wraps each inflated row binding, and the item at each
 * position is bound into it.
 */
package com.bridatia.claw.feature.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.databinding.ViewHistoryDepositBinding
import com.bridatia.remote.api.user.entity.Transaction

class HistoryDepositAdapter : ListAdapter<Transaction, HistoryDepositAdapter.ViewHolder>(HistoryDepositDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        val binding = ViewHistoryDepositBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(private val itemBinding: ViewHistoryDepositBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * For a null transaction, or null fields, the type and amount text become null and show as
         * empty. The date view is hidden for every item.
         */
        fun bind(transaction: Transaction?) {
            itemBinding.textViewType.text = transaction?.transactionType?.text
            itemBinding.textViewAmount.text = transaction?.amount
            itemBinding.textViewDate.visibility = View.GONE
        }
    }
}
