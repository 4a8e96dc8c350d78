/*
 * Shows won prizes as rows that all use one item layout, with a holder type chosen from each
 * prize's status. getItemViewType maps the status to a view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder hands the item to it. Every holder first fills name, date
 * and image in the base bind, then shows its own section and routes its buttons to the click
 * listener.
 */
package com.bridatia.claw.feature.goodies

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bridatia.claw.R
import com.bridatia.claw.databinding.ItemWonPrizeBinding
import com.bridatia.claw.utils.load
import com.bridatia.claw.utils.withMillisFraction
import com.bridatia.remote.api.user.entity.WonPrize
import com.bridatia.remote.api.user.entity.WonPrizeStatus

import java.text.ParsePosition
import java.text.SimpleDateFormat

class GoodiesListAdapter(
        private val clickListener: GoodiesClickListener
) : ListAdapter<WonPrize, GoodiesListAdapter.BaseViewHolder>(GoodiesDiffCallback()) {

    companion object {
        /**
         * Server timestamps are read with this pattern after withMillisFraction reshapes the raw
         * string; both formats are shared by every holder.
         */
        private val SERVER_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ")
        private val UI_DATE_FORMAT = SimpleDateFormat("d MMMM")
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val ACTIVE = 0
        private const val EXCHANGED = 1
        private const val SENT = 2
    }

    abstract class BaseViewHolder(
            private val binding: ItemWonPrizeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        open fun bind(wonPrize: WonPrize) = with(binding) {
            name.text = wonPrize.name
            // The raw server string stays as the label if parsing below fails.
            time.text = wonPrize.createdAt
            // This ParsePosition overload returns null instead of throwing on text it cannot
            // parse, which the null check relies on.
            val createdAt = SERVER_DATE_FORMAT.parse(wonPrize.createdAt.withMillisFraction(), ParsePosition(0))
            if (createdAt != null) {
                time.text = itemView.context.getString(R.string.date_win_with_date,
                        UI_DATE_FORMAT.format(createdAt))
            }

            icon.load(binding.root.context, wonPrize.imageUri)
        }
    }

    inner class ActiveViewHolder(
            private val itemBinding: ItemWonPrizeBinding
    ) : BaseViewHolder(itemBinding) {
        override fun bind(wonPrize: WonPrize) {
            super.bind(wonPrize)
            // Holders are reused only for rows of the same view type, so setting this section
            // visible and never hiding it keeps each type consistent.
            itemBinding.deliveryLayout.isVisible = true

            itemBinding.deliveryButton.setOnClickListener {
                clickListener.onDeliveryClicked(wonPrize)
            }

            itemBinding.exchangeButton.setOnClickListener {
                clickListener.onExchangeClicked(wonPrize)
            }
        }
    }

    inner class ExchangedViewHolder(
            private val itemBinding: ItemWonPrizeBinding
    ) : BaseViewHolder(itemBinding) {
        override fun bind(wonPrize: WonPrize) {
            super.bind(wonPrize)
            itemBinding.exchangedLayout.isVisible = true
            itemBinding.valueText.text = wonPrize.exchangePrice.toString()
        }
    }

    inner class SentViewHolder(
            private val itemBinding: ItemWonPrizeBinding
    ) : BaseViewHolder(itemBinding) {
        override fun bind(wonPrize: WonPrize) {
            super.bind(wonPrize)
            itemBinding.statusButton.isVisible = true
            itemBinding.statusButton.setOnClickListener {
                clickListener.onTrackingDetailClicked(wonPrize)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Not attached to the parent here because RecyclerView adds the row view itself.
        val binding = ItemWonPrizeBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return when (viewType) {
            EXCHANGED -> ExchangedViewHolder(binding)
            SENT -> SentViewHolder(binding)
            else -> ActiveViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        val status = getItem(position).status
        // For example, EXCHANGED gives 1 and builds an ExchangedViewHolder, while any status not
        // listed falls to ACTIVE (0) with delivery and exchange buttons.
        return when (status) {
            WonPrizeStatus.EXCHANGED -> EXCHANGED

            WonPrizeStatus.ORDERED,
            WonPrizeStatus.DELIVERED,
            WonPrizeStatus.WAITING,
            WonPrizeStatus.MAN_DELIVERED -> SENT

            else -> ACTIVE
        }
    }
}
