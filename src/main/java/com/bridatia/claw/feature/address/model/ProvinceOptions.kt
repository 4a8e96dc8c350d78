package com.bridatia.claw.feature.address.model

import com.bridatia.remote.api.user.entity.Province

/**
 * Current province options in spinner representation.
 *
 * @param provinces all provinces of the options
 * @param selectedIndex index of the currently selected province in the [provinces] collection
 */
data class ProvinceOptions(
    val provinces: List<Province>,
    val selectedIndex: Int,
)
