/*
 * Takes no value, and each call asks the repository to switch the sound setting.
 */
package com.bridatia.claw.feature.profile.usecase

import com.bridatia.claw.feature.profile.repo.UserRepository

class SetSoundSettingUseCase(private val userRepository: UserRepository) {
    operator fun invoke() {
        userRepository.switchSoundSetting()
    }
}
