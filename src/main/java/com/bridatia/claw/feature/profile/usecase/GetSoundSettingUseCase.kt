/*
 * Exposes the repository's Boolean sound-setting flow unchanged, and ProfileViewModel collects it
 * into its soundSetting LiveData.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

import kotlinx.coroutines.flow.Flow

class GetSoundSettingUseCase(private val userRepository: UserRepository) {
    operator fun invoke(): Flow<Boolean> {
        return userRepository.getSoundSetting()
    }
}
