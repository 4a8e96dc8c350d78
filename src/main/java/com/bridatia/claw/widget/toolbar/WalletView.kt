/*
 * Shows a wallet amount as a plain number. It has only the two-argument constructor that XML
 * inflation uses.
 */
package com.bridatia.claw.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bridatia.claw.databinding.ViewWalletBinding

class WalletView(
    context: Context,
    attrs: AttributeSet?
): LinearLayout(context, attrs) {

    private var binding: ViewWalletBinding = ViewWalletBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * The amount is printed with toString, so there is no grouping or currency symbol; for
     * example, 12500 shows as "12500".
     */
    fun setAmount(amount: Long) {
        binding.money.text = amount.toString()
    }
}
