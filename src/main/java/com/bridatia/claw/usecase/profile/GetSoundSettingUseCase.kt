/*
 * Reads getSoundSetting synchronously; SetSoundSettingUseCase is the paired writer and calls
 * switchSoundSetting.
 */
package com.bridatia.claw.usecase.profile

import com.bridatia.claw.feature.profile.UserRepository

class GetSoundSettingUseCase(
    private val userRepository: UserRepository
) {
    operator fun invoke() = userRepository.getSoundSetting()
}
