package com.bridatia.claw.feature.coins.adapter

import androidx.recyclerview.widget.DiffUtil

import com.bridatia.claw.feature.coins.model.CoinPurchase

class CoinsDiffCallback : DiffUtil.ItemCallback<CoinPurchase>() {

    /**
     * Packs are matched by their store SKU.
     */
    override fun areItemsTheSame(oldItem: CoinPurchase, newItem: CoinPurchase): Boolean {
        return oldItem.skuDetails.sku == newItem.skuDetails.sku
    }

    /**
     * Every other shown value is derived from the SKU, so only the price can differ.
     */
    override fun areContentsTheSame(oldItem: CoinPurchase, newItem: CoinPurchase): Boolean {
        return oldItem.realPrice == newItem.realPrice
    }
}
