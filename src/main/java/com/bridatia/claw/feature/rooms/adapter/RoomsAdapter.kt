/*
 * Shows prizes as rows in a RecyclerView and forwards taps to an OnPrizeClickListener. Each bind
 * hands the prize to the data-bound layout, loads its image and shows or hides the difficulty
 * badge. It then installs click handlers that pass along the prize and the adapter position it was
 * bound at.
 */
package com.bridatia.claw.feature.rooms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.databinding.ItemRoomBinding
import com.bridatia.claw.feature.prize_details.DifficultyRes
import com.bridatia.claw.utils.load
import com.bridatia.remote.api.showcase.entity.Prize

class RoomsAdapter(
    private val onRoomClicked: OnPrizeClickListener,
) : ListAdapter<Prize, RoomsAdapter.ViewHolder>(PrizeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onRoomClicked, position)
    }

    class ViewHolder(
        private val binding: ItemRoomBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(prize: Prize, onRoomClicked: OnPrizeClickListener, position: Int) {
            // Sets the layout's data binding variable; the views below are filled in by code.
            binding.prize = prize
            binding.prizeImage.load(binding.root.context, prize.imageUri)

            val difficulty = prize.difficulty
            // Views are recycled, so both branches must set visibility; a null difficulty hides
            // the icon and text but keeps their space.
            if (difficulty != null) {
                binding.difficultyIcon.setImageResource(DifficultyRes.icon(difficulty))
                binding.difficultyText.setText(DifficultyRes.text(difficulty))
                binding.difficultyIcon.isInvisible = false
                binding.difficultyText.isInvisible = false
            } else {
                binding.difficultyIcon.isInvisible = true
                binding.difficultyText.isInvisible = true
            }

            binding.root.setOnClickListener { onRoomClicked.onPrizeClick(prize, position) }

            // A long press is an alternative to the info button; returning true consumes the
            // event, so no plain click fires afterwards.
            binding.root.setOnLongClickListener {
                onRoomClicked.onPrizeInfoClick(prize, position)
                true
            }

            binding.infoButton.setOnClickListener {
                onRoomClicked.onPrizeInfoClick(prize, position)
            }
        }
    }
}
