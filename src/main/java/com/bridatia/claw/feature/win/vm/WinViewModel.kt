/*
 * Adds review-popup checks to the prize exchange view model; the two review use cases stay here,
 * and the exchange use case goes to the parent constructor.
 */
package com.bridatia.claw.feature.win.vm

import com.bridatia.claw.feature.exchange.vm.ExchangePrizeViewModel
import com.bridatia.claw.feature.exchange.usecase.ExchangePrizeUseCase
import com.bridatia.claw.feature.win.usecase.ReviewAskedUseCase
import com.bridatia.claw.feature.win.usecase.ShouldAskReviewUseCase

class WinViewModel(
    private val shouldAskReviewUseCase: ShouldAskReviewUseCase,
    private val reviewAskedUseCase: ReviewAskedUseCase,
    exchangePrizeUseCase: ExchangePrizeUseCase,
) : ExchangePrizeViewModel(exchangePrizeUseCase) {

    /**
     * Always passes true to the review check; ShouldAskReviewUseCase decides what that argument
     * means.
     */
    fun shouldShowReviewPopup(): Boolean = shouldAskReviewUseCase(true)

    fun setReviewAsked() {
        reviewAskedUseCase()
    }
}
