package com.bridatia.claw.usecase.geoip

import com.bridatia.claw.feature.profile.UserRepository

class GetGeoIpUseCase(
    private val userRepository: UserRepository
) {

    /**
     * Suspending; the repository's result is returned unchanged to the caller.
     */
    suspend operator fun invoke() = userRepository.getGeoIpInfo()
}
