/*
 * Shows won prizes in a RecyclerView, where each row gets the name, the win date, an image and
 * controls chosen by the prize's status. ListAdapter diffs submitted lists with
 * GoodiesDiffCallback. onBindViewHolder hands the click listener and the adapter's date parser to
 * ViewHolder.bind. bind first resets the recycled row and then takes exactly one status branch,
 * which turns on only the views it needs.
 */
package com.bridatia.claw.feature.goodies.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bridatia.claw.R
import com.bridatia.claw.databinding.ItemWonPrizeBinding
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.claw.utils.load
import com.bridatia.claw.utils.withMillisFraction
import com.bridatia.remote.api.user.entity.WonPrize
import com.bridatia.remote.api.user.entity.WonPrizeStatus

import java.text.ParseException
import java.text.SimpleDateFormat

class GoodiesListAdapter(
    val clickListener: GoodiesClickListener
) : ListAdapter<WonPrize, GoodiesListAdapter.ViewHolder>(GoodiesDiffCallback()) {

    /**
     * Parses createdAt after withMillisFraction. One instance belongs to each adapter and is
     * passed to every holder on bind.
     */
    private val expireDateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ")

    companion object {
        // Display pattern with an unpadded day and the full month name in the default locale, for
        // example 5 March, held once in the companion for all adapters.
        private val UI_DATE_FORMAT = SimpleDateFormat("d MMMM")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWonPrizeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // ViewHolder is a nested class, not an inner one, so it cannot reach adapter fields and
        // the parser has to be passed in.
        holder.bind(item, clickListener, expireDateFormatter)
    }

    class ViewHolder(
        private val binding: ItemWonPrizeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            wonPrize: WonPrize,
            clickListener: GoodiesClickListener,
            expireDateFormatter: SimpleDateFormat,
        ) {
            // Holders are reused for other prizes, so any views and tints turned on by an earlier
            // bind must be cleared before this branch runs.
            resetView()
            binding.name.text = wonPrize.name
            // The raw createdAt stays as the shown text unless the parsing below yields a date.
            binding.time.text = wonPrize.createdAt
            // A parse failure becomes null, so a bad timestamp falls back to the raw text instead
            // of failing the bind.
            val date = try {
                expireDateFormatter.parse(wonPrize.createdAt.withMillisFraction())
            } catch (e: ParseException) {
                null
            }
            if (date != null) {
                val innerDate = UI_DATE_FORMAT.format(date)
                val text = itemView.context.getString(R.string.date_win_with_date, innerDate)
                binding.time.text = text
            }
            binding.icon.load(itemView.context, wonPrize.imageUri)
            when (wonPrize.status) {
                WonPrizeStatus.EXCHANGED -> {
                    updateForExchanged(wonPrize.exchangePrice.toString())
                }

                WonPrizeStatus.ORDERED, WonPrizeStatus.DELIVERED,
                WonPrizeStatus.WAITING, WonPrizeStatus.MAN_DELIVERED -> {
                    updateForSent(wonPrize, clickListener)
                }

                WonPrizeStatus.EXPIRED -> {
                    updateForExpired()
                }

                else -> {
                    // Statuses not listed above fall back to the prize's own expiry flag before
                    // the delivery and exchange actions are offered.
                    if (wonPrize.isExpired) {
                        updateForExpired()
                    } else {
                        updateForDefaultOptions(wonPrize, clickListener)
                    }
                }
            }
        }

        private fun updateForDefaultOptions(
            wonPrize: WonPrize,
            clickListener: GoodiesClickListener
        ) {
            binding.deliveryLayout.visibility = View.VISIBLE
            binding.deliveryButton.setOnClickListener { clickListener.onDeliveryClicked(wonPrize) }
            binding.exchangeButton.setOnClickListener { clickListener.onExchangeClicked(wonPrize) }
            // Milliseconds left until expiry. For example, an expiresAtTs one day ahead gives
            // 86,400,000, which is formatted by msToDaysStringShort. A zero or negative result
            // leaves the timer hidden as resetView left it.
            val expireAfter = wonPrize.expiresAtTs - System.currentTimeMillis()
            if (expireAfter > 0L) {
                binding.timerBack.visibility = View.VISIBLE
                binding.timerText.visibility = View.VISIBLE
                binding.timerText.text = ViewUtils.msToDaysStringShort(expireAfter)
            }
        }

        private fun updateForSent(
            wonPrize: WonPrize,
            clickListener: GoodiesClickListener
        ) {
            binding.statusButton.visibility = View.VISIBLE
            // The listener is set again on each bind, so a reused row reports the prize it now
            // shows.
            binding.statusButton.setOnClickListener { clickListener.onTrackingDetailClicked(wonPrize) }
        }

        /**
         * Receives the exchange price already converted to text.
         */
        private fun updateForExchanged(exchanged: String) {
            binding.exchangedLayout.visibility = View.VISIBLE
            binding.valueText.text = exchanged
        }

        /**
         * Dims the icon to half opacity and greys the name and time; resetView restores all three
         * on the next bind.
         */
        private fun updateForExpired() {
            binding.expiredText.visibility = View.VISIBLE
            binding.icon.alpha = 0.5f
            binding.name.setTextColor(ContextCompat.getColor(binding.root.context, R.color.bg_color4_50))
            binding.time.setTextColor(ContextCompat.getColor(binding.root.context, R.color.bg_color4_50))
        }

        /**
         * Returns the row to its base look: every status view gone, the icon fully opaque and the
         * default text colours.
         */
        private fun resetView() {
            listOf(
                binding.exchangedLayout,
                binding.statusButton,
                binding.deliveryLayout,
                binding.timerBack,
                binding.timerText,
                binding.expiredText,
            ).forEach { it.visibility = View.GONE }
            binding.icon.alpha = 1f
            binding.name.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_main))
            binding.time.setTextColor(ContextCompat.getColor(binding.root.context, R.color.bg_color4))
        }
    }
}
