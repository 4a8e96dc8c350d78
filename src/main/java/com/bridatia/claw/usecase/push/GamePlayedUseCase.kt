package com.bridatia.claw.usecase.push

import com.bridatia.claw.feature.profile.UserRepository

/**
 * Expression body, so callers get saveGamePlayed's result unchanged.
 */
class GamePlayedUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Сохраняет информацию о том, что пользователь сыграл хотя бы 1 раз.
     */
    operator fun invoke() = userRepository.saveGamePlayed()
}
