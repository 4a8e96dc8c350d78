/*
 * Turns the user repository's getGeoIpInfo call into a suspending callable, adding no logic.
 */
package com.bridatia.claw.feature.rooms.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class GetGeoIpUseCase(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke() = userRepository.getGeoIpInfo()
}
