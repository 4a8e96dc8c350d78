package com.bridatia.claw.feature.prize_details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.databinding.ItemPrizeImageBinding
import com.bridatia.claw.utils.load

internal class PrizeImageAdapter : RecyclerView.Adapter<PrizeImageAdapter.ImageViewHolder>() {

    private var imageUrls: List<String> = emptyList()

    /**
     * Updates the content of this adapter. With two or more items, the last item is prepended and the first one
     * appended so the pager can wrap around.
     */
    fun submitList(imageUrls: List<String>) {
        // Example: [a, b, c] becomes [c, a, b, c, a], size 5, and position 1 is the first real
        // image. Lists of 0 or 1 items stay as they are.
        this.imageUrls = if (imageUrls.size < 2) imageUrls
        else listOf(imageUrls.last()) + imageUrls + listOf(imageUrls.first())
        // The whole list is replaced, so every item is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ItemPrizeImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::ImageViewHolder)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The position indexes the padded list, not the submitted one.
        holder.bind(imageUrls[position])
    }

    override fun getItemCount(): Int = imageUrls.size

    class ImageViewHolder(private val binding: ItemPrizeImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(url: String) {
            binding.imageItem.load(binding.root.context, url)
        }
    }
}
