/*
 * Displays coin purchase offers in a RecyclerView, one card per CoinPurchase. ListAdapter diffs
 * each submitted list with CoinsDiffCallback. onCreateViewHolder inflates an
 * ItemCoinPurchaseBinding into a PackHolder, and onBindViewHolder hands the item at that position
 * to PackHolder.bind. Taps on a card's buy button go to the PurchaseClickListener passed to the
 * constructor.
 */
package com.bridatia.claw.feature.coins.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.R
import com.bridatia.claw.databinding.ItemCoinPurchaseBinding
import com.bridatia.claw.feature.coins.model.CoinPurchase

class CoinsPurchaseAdapter(private val clickListener: PurchaseClickListener) :
    ListAdapter<CoinPurchase, RecyclerView.ViewHolder>(CoinsDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ItemCoinPurchaseBinding =
            ItemCoinPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PackHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as PackHolder).bind(item)
    }

    inner class PackHolder(private val binding: ItemCoinPurchaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CoinPurchase) {
            with(binding) {
                price.text = item.coins.toString()
                buyButton.text = itemView.context.getString(
                    R.string.real_money_amount_with_currency,
                    item.realPrice
                )
                moneyImage.setImageResource(item.image)

                // The listener is replaced on every bind, so a recycled holder reports the item it
                // shows now rather than one it showed earlier.
                buyButton.setOnClickListener {
                    clickListener.onPurchaseClicked(item)
                }

                val bonusCoins = item.bonusCoins
                // For example, a 250-coin pack has 0 bonus, so its bonus views are hidden and the
                // long exchange and shipping texts are used; a 1000-coin pack with 75 bonus shows
                // them and uses the short texts.
                val hasBonus = bonusCoins > 0
                bonusTextValue.text =
                    itemView.context.getString(R.string.bonus_coins, bonusCoins)

                bonusTextValue.isVisible = hasBonus
                bonusText.isVisible = hasBonus
                // The bonus text is formatted on every bind even when it stays hidden, so a
                // recycled card never keeps an old value.
                bonusTextDivider.isGone = !hasBonus

                exchangeText.setText(if (hasBonus) R.string.exchange_short else R.string.exchange)
                shippingText.setText(if (hasBonus) R.string.free_shipping_short else R.string.free_shipping)
            }
        }
    }

    interface PurchaseClickListener {
        fun onPurchaseClicked(coinPurchase: CoinPurchase)
    }

}
