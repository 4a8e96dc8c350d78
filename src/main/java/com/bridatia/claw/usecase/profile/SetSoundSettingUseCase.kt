/*
 * Takes no argument and calls switchSoundSetting, so the repository is never given a target value.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class SetSoundSettingUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke() = userRepository.switchSoundSetting()
}
