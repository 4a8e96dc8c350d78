/*
 * Lists MessageGroup items in a ListAdapter, which uses TrackingMessagesDiffCallback to decide
 * which rows changed. Each row shows the group's date. The row's message views are rebuilt in code
 * on every bind: one text view per message, with thin dividers between them.
 */
package com.bridatia.claw.feature.tracking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.R
import com.bridatia.claw.databinding.ItemTrackingInfoBinding
import com.bridatia.claw.feature.tracking.MessageGroup

class TrackingMessagesAdapter : ListAdapter<MessageGroup, TrackingMessagesAdapter.ViewHolder>(TrackingMessagesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemTrackingInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(private val binding: ItemTrackingInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so the layout is cleared first. Without this, messages from a
         * previously bound group would pile up.
         */
        fun bind(messageGroup: MessageGroup) = binding.run {
            // Dimensions come back as float pixels and are truncated to whole pixels for the
            // layout params.
            val dividerHeight = root.resources.getDimension(R.dimen.divider_height).toInt()
            val dividerMargin = root.resources.getDimension(R.dimen.divider_margin).toInt()
            dateText.text = messageGroup.date
            messagesLayout.removeAllViews()
            messageGroup.messages.forEach { message ->
                if (messagesLayout.childCount > 0) {
                    val divider = View(root.context)
                    divider.layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight).apply {
                            setMargins(0, dividerMargin, 0, dividerMargin)
                        }
                    divider.setBackgroundColor(root.resources.getColor(R.color.bg_color2))
                    messagesLayout.addView(divider)
                }
                // Each message gets its own view inflated from view_message and is appended in
                // list order.
                val textView = (LayoutInflater.from(root.context).inflate(R.layout.view_message, null) as AppCompatTextView).apply {
                    text = message
                }
                messagesLayout.addView(textView)
            }
        }
    }
}
