/*
 * Shows coin packs in a RecyclerView list. ListAdapter compares submitted lists with
 * CoinsDiffCallback, and each row is a PackHolder that fills an ItemCoinPurchaseBinding from one
 * CoinPurchase. Taps on a row's buy button go to the PurchaseClickListener passed to the
 * constructor, along with the bound item. The adapter has only one view type, so onBindViewHolder
 * can cast every holder to PackHolder.
 */
package com.bridatia.claw.feature.coins

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bridatia.claw.R
import com.bridatia.claw.databinding.ItemCoinPurchaseBinding

class CoinsPurchaseAdapter(
    private val clickListener: PurchaseClickListener
) : ListAdapter<CoinPurchase, ViewHolder>(
    CoinsDiffCallback()
) {

    /**
     * The class is inner so it can reach the adapter's clickListener.
     */
    inner class PackHolder(private val binding: ItemCoinPurchaseBinding) : ViewHolder(binding.root) {

        fun bind(item: CoinPurchase) {
            binding.price.text = item.coins.toString()
            binding.buyButton.text =
                itemView.context.getString(R.string.real_money_amount_with_currency, item.realPrice)
            binding.moneyImage.setImageResource(item.image)
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            binding.buyButton.setOnClickListener {
                clickListener.onPurchaseClicked(item)
            }

            val coinsBonus = item.bonusCoins
            // Any bonus above zero shows the three bonus views and switches to the short labels;
            // for example, bonusCoins 50 shows "bonus", while 0 hides those views and keeps the
            // full exchange and shipping texts.
            val hasCoinsBonus = coinsBonus > 0

            // The text is set even when the view is hidden, so it is always current once it
            // becomes visible.
            binding.bonusTextValue.text = itemView.context.getString(R.string.bonus_coins, coinsBonus)
            binding.bonusTextValue.isVisible = hasCoinsBonus
            binding.bonusText.isVisible = hasCoinsBonus
            binding.bonusTextDivider.isVisible = hasCoinsBonus
            binding.exchangeText.setText(
                if (hasCoinsBonus) R.string.exchange_short else R.string.exchange
            )
            binding.shippingText.setText(
                if (hasCoinsBonus) R.string.free_shipping_short else R.string.free_shipping
            )
        }
    }

    interface PurchaseClickListener {
        fun onPurchaseClicked(coinPurchase: CoinPurchase)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        PackHolder(
            ItemCoinPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * The cast holds because onCreateViewHolder only creates PackHolder instances.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        (holder as PackHolder).bind(getItem(position))
}
