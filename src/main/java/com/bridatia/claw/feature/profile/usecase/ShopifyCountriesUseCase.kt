/*
 * Suspends on the repository's Shopify country lookup and returns its list of Country entities
 * unchanged.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.remote.api.user.entity.Country

class ShopifyCountriesUseCase(private val userRepository: UserRepository) {

    suspend operator fun invoke(): List<Country> {
        return userRepository.getShopifyCountries()
    }
}
