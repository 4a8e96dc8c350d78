/*
 * Suspending wrapper that returns getShopifyCountries from the user repository unchanged.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class ShopifyCountriesUseCase(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke() = userRepository.getShopifyCountries()
}
