package com.bridatia.claw.feature.rooms.adapter

import androidx.recyclerview.widget.DiffUtil

import com.bridatia.remote.api.showcase.entity.Prize

class PrizeDiffCallback : DiffUtil.ItemCallback<Prize>() {

    /**
     * Rooms are matched by prize id.
     */
    override fun areItemsTheSame(oldItem: Prize, newItem: Prize): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Prize is a data class, so equality covers name, image, price and difficulty.
     */
    override fun areContentsTheSame(oldItem: Prize, newItem: Prize): Boolean {
        return oldItem == newItem
    }
}
