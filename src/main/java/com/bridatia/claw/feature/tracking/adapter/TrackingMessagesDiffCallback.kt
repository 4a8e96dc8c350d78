package com.bridatia.claw.feature.tracking.adapter

import androidx.recyclerview.widget.DiffUtil

import com.bridatia.claw.feature.tracking.MessageGroup

class TrackingMessagesDiffCallback : DiffUtil.ItemCallback<MessageGroup>() {

    /**
     * Groups are matched by their display date, which is unique within one tracking list.
     */
    override fun areItemsTheSame(oldItem: MessageGroup, newItem: MessageGroup): Boolean {
        return oldItem.date == newItem.date
    }

    override fun areContentsTheSame(oldItem: MessageGroup, newItem: MessageGroup): Boolean {
        return oldItem.messages == newItem.messages
    }
}
