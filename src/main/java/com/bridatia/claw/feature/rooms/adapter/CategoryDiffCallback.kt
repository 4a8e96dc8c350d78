package com.bridatia.claw.feature.rooms.adapter

import androidx.recyclerview.widget.DiffUtil

import com.bridatia.remote.api.showcase.entity.Category

class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {

    /**
     * Categories are matched by id.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Category is a data class, so equality covers every shown field.
     */
    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem == newItem
    }
}
