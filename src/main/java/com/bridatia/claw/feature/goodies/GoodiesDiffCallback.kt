/*
 * Lets the prize list's diffing match won prizes by id and decide whether a matched row needs
 * rebinding.
 */
package com.bridatia.claw.feature.goodies

import androidx.recyclerview.widget.DiffUtil

import com.bridatia.remote.api.user.entity.WonPrize

class GoodiesDiffCallback : DiffUtil.ItemCallback<WonPrize>() {
    override fun areItemsTheSame(oldItem: WonPrize, newItem: WonPrize): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Only price, name, status, image and order id are compared, so a change to any other field
     * leaves the row as it was drawn.
     */
    override fun areContentsTheSame(oldItem: WonPrize, newItem: WonPrize): Boolean {
        return (
                oldItem.exchangePrice == newItem.exchangePrice && oldItem.name == newItem.name
                && oldItem.status == newItem.status
                        && oldItem.imageUri == newItem.imageUri
                        && oldItem.shopifyOrderId == newItem.shopifyOrderId
                )
    }
}
