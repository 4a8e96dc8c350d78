/*
 * Holds a mutable postal address whose fields are all nullable and default to null, plus shared
 * placeholder province and country entries.
 */
package com.bridatia.claw.feature.address.model

import com.bridatia.remote.api.user.entity.Country
import com.bridatia.remote.api.user.entity.Province

data class Address(

        var street: String? = null,

        var city: String? = null,

        var country: String? = null,

        var state: String? = null,

        var zip: String? = null,

        var countryCode: String? = null,

        var provinceCode: String? = null
) {
    /**
     * Both stubs use "hint_"-prefixed values, and the country stub carries an empty province list.
     */
    companion object {
        val provinceStub = Province("hint_province", "Province", "hint_province")
        val countryStub = Country("hint_country", "Country", "hint_country", emptyList())
    }
}
