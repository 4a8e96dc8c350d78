/*
 * Showcase category whose checks compare arcademyId with fixed ids; TOP_CATEGORY is a built-in
 * instance.
 */
package com.bridatia.remote.api.showcase.entity

data class Category(
    val id: String,
    val name: String?,
    val arcademyId: String?
) {
    /**
     * TOP_CATEGORY's arcademyId is "top", so this matches "top". A null arcademyId makes every
     * check false.
     */
    fun isTop() = arcademyId == Category.TOP_CATEGORY.arcademyId
    fun isVip() = VIP_CATEGORY_ARC_ID == arcademyId
    fun isForNewbies() = NEWBIES_CATEGORY_ARC_ID == arcademyId
    fun isFastDelivery() = FAST_DELIVERY_CATEGORY_ARC_ID == arcademyId

    companion object {
        /**
         * The name and arcademyId are both "top", so the built-in category displays "top" as its
         * name.
         */
        val TOP_CATEGORY = Category(id = "top_category_id", name = TOP_CATEGORY_ARC_ID, arcademyId = TOP_CATEGORY_ARC_ID)
        const val TOP_CATEGORY_ARC_ID = "top"
        const val DIGITAL_GOODS_ARC_ID = "digital_goods"
        const val VIP_CATEGORY_ARC_ID = "vip"
        const val NEWBIES_CATEGORY_ARC_ID = "newbies"
        const val FAST_DELIVERY_CATEGORY_ARC_ID = "fast_delivery"
    }
}
