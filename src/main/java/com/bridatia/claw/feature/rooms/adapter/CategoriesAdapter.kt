/*
 * Shows categories in a RecyclerView list, highlighting the selected one and reporting taps to an
 * OnCategoryClickListener. The selection lives in the adapter, not in the items, so only
 * changeSelectedCategory moves the highlight, and it redraws every row. Each bind then picks text
 * color, icon, background and marker from whether the row's id matches the selected category's id.
 */
package com.bridatia.claw.feature.rooms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.R
import com.bridatia.claw.databinding.ItemCategoryBinding
import com.bridatia.claw.utils.ViewUtils
import com.bridatia.remote.api.showcase.entity.Category

class CategoriesAdapter(
    private val clickListener: OnCategoryClickListener,
) : ListAdapter<Category, CategoriesAdapter.ViewHolder>(CategoryDiffCallback()) {

    /**
     * Compared by id during binding; null means no row is highlighted.
     */
    private var selectedCategory: Category? = null

    init {
        // Stable ids let RecyclerView keep row identity across the full redraws that selection
        // changes trigger; the ids come from getItemId.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)
        holder.bind(
            category,
            isSelected = category.id == selectedCategory?.id,
            clickListener,
        )
    }

    fun changeSelectedCategory(category: Category?) {
        // Skips the redraw when an equal selection is set again, including null followed by null.
        if(selectedCategory == category) return
        selectedCategory = category
        // Selection changes how every row looks, so all rows are rebound instead of only the old
        // and new positions.
        notifyDataSetChanged()
    }

    /**
     * Derives the id from the hash of the category id, so it follows the item when the list
     * reorders.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.hashCode().toLong()

    class ViewHolder(
        private val binding: ItemCategoryBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category, isSelected: Boolean, clickListener: OnCategoryClickListener) {
            val tintColor = getTintColor(isSelected)
            binding.categoryName.setTextColor(itemView.resources.getColor(tintColor))

            binding.categoryName.text = category.name

            // Icon resource names are built from arcademyId: for example, 7 gives ic_category_7,
            // or ic_category_7_selected when highlighted.
            val iconName = if (isSelected) {
                "ic_category_${category.arcademyId}_selected"
            } else {
                "ic_category_${category.arcademyId}"
            }
            // A null or 0 lookup result means there is no such drawable, so the generic stub icon
            // for the same state is used instead.
            ViewUtils.getDrawableId(binding.root.context, iconName)
                ?.takeIf { it != 0 }
                ?.let { binding.categoryIcon.setImageResource(it) }
                ?: binding.categoryIcon.setImageResource(
                    if (isSelected) R.drawable.ic_category_stub_selected else R.drawable.ic_category_stub
                )

            binding.itemBack.setBackgroundResource(
                if (isSelected) R.drawable.category_back_selected else R.drawable.category_back
            )

            // Uses invisible rather than gone, so the marker keeps its space and the row does not
            // change size when selected.
            binding.test.isInvisible = !isSelected
            itemView.setOnClickListener {
                clickListener.onCategoryClick(category)
            }
        }

        // Returns a color resource id, not a color; bind resolves it through resources.
        private fun getTintColor(isActivated: Boolean): Int {
            return if (isActivated) {
                R.color.red_bright
            } else {
                R.color.text_main
            }
        }
    }
}
