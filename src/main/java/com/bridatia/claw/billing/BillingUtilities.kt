/*
 * Extensions that find a purchase by SKU in a purchase list that may be null.
 */
package com.bridatia.claw.billing

import com.android.billingclient.api.Purchase

fun List<Purchase>?.purchaseForSku(sku: String): Purchase? {
    this?.forEach { listItemPurchase ->
        if (listItemPurchase.sku == sku) {
            // The first match wins, and a null list or no match gives null.
            return listItemPurchase
        }
    }
    return null
}

fun List<Purchase>?.hasPurchase(sku: String) = purchaseForSku(sku) != null
