/*
 * Decides whether a special-offer product id should be offered after coins arrive, using a stored
 * timestamp. A stored -1 stops all offers. A timestamp that is 0, in the future or more than seven
 * days old is reset to now and saved. The offer is returned only within thirty minutes of the
 * stored time, and the product id comes from the last purchased sku.
 */
package com.bridatia.claw.feature.coins

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.usecase.purchase.GetPurchaseSkuUseCase
import com.bridatia.claw.usecase.special_offer.GetSpecialOfferTsUseCase
import com.bridatia.claw.usecase.special_offer.SetSpecialOfferTsUseCase
import timber.log.Timber

class CoinsReceivedViewModel(
  private val getSpecialOfferTsUseCase: GetSpecialOfferTsUseCase,
  private val setSpecialOfferTsUseCase: SetSpecialOfferTsUseCase,
  private val getPurchaseSkuUseCase: GetPurchaseSkuUseCase
) : AppViewModel() {
  fun getSpecialOfferData(): String? {
    var offerShownTs = getSpecialOfferTsUseCase.invoke()
    // -1 marks an offer that has already been used
    if (offerShownTs == -1L) {
      Timber.d("SpecialOfferData: offer already user, waiting for 7 days")
      return null
    }

    Timber.d("SpecialOfferData: offerShownTs initial $offerShownTs")

    val currentTs = System.currentTimeMillis()
    // Example: with a stamp eight days old, it is reset to now and the offer shows. With a stamp
    // ten minutes old, it is kept and the offer shows. With a stamp two days old, it is kept and
    // null is returned until seven days have passed.
    if (offerShownTs == 0L || offerShownTs > currentTs || currentTs - offerShownTs > 1000L * 60 * 60 * 24 * 7) {
      offerShownTs = System.currentTimeMillis()
      setSpecialOfferTsUseCase.invoke(offerShownTs)
      Timber.d("SpecialOfferData: offerShownTs updated $offerShownTs")
    }

    val canBeShown = currentTs - offerShownTs < 1000L * 60 * 30

    return if (canBeShown) {
      getOfferData()
    } else {
      Timber.d("SpecialOfferData: waiting for 7 days for next offer")
      null
    }
  }

  private fun getOfferData(): String {
    val purchaseSku = getPurchaseSkuUseCase.invoke()
    // A missing sku, or one not in COIN_PACKS, falls back to the default promo id. A listed sku
    // such as "500_coins_new" becomes "500_coins_promo_new".
    if (purchaseSku.isNullOrEmpty() || !CoinPurchase.COIN_PACKS.contains(purchaseSku)) return "250_coins_promo_new"
    return "${purchaseSku.removeSuffix("_new")}_promo_new"
  }
}
