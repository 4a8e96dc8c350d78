/*
 * Lets the list diff won prizes, matching rows by id and treating a row as unchanged only while
 * price, name, status, image and order id all stay equal.
 */
package com.bridatia.claw.feature.goodies.adapter

import androidx.recyclerview.widget.DiffUtil

import com.bridatia.remote.api.user.entity.WonPrize

class GoodiesDiffCallback : DiffUtil.ItemCallback<WonPrize>() {

    override fun areItemsTheSame(oldItem: WonPrize, newItem: WonPrize): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: WonPrize, newItem: WonPrize): Boolean {
        return (oldItem.exchangePrice == newItem.exchangePrice && oldItem.name == newItem.name
                && oldItem.status == newItem.status && oldItem.imageUri == newItem.imageUri
                && oldItem.shopifyOrderId == newItem.shopifyOrderId)
    }
}
