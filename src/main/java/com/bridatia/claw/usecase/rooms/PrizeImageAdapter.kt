/*
 * RecyclerView adapter that shows prize images from a list of URLs, one item per stored URL, each
 * loaded into the item's image view through the load extension. submitList replaces the whole
 * list, padding lists of two or more with copies of the ends, then redraws every item.
 * onBindViewHolder reads the padded list by position.
 */
package com.bridatia.claw.usecase.rooms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.databinding.ItemPrizeImageBinding
import com.bridatia.claw.utils.load

class PrizeImageAdapter() : RecyclerView.Adapter<PrizeImageAdapter.ImageViewHolder>() {

    private var imageUrls: List<String> = emptyList()

    fun submitList(imageUrls: List<String>) {
        // For [a, b, c] the stored list becomes [c, a, b, c, a]; lists of zero or one URL stay as
        // given.
        this.imageUrls = if (imageUrls.size >= 2) {
            listOf(imageUrls.last()) + imageUrls + listOf(imageUrls.first())
        } else {
            imageUrls
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemPrizeImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUrl = imageUrls[position]

        holder.bind(imageUrl)
    }

    override fun getItemCount(): Int = imageUrls.size


    class ImageViewHolder(private val binding: ItemPrizeImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String) {
            binding.imageItem.load(binding.root.context, url)
        }
    }
}
