/*
 * Displays a money amount as plain decimal text. It has only the two-argument constructor used by
 * XML inflation.
 */
package com.bridatia.claw.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bridatia.claw.databinding.ViewWalletBinding

class WalletView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ViewWalletBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAmount(amount: Long) {
        binding.money.text = amount.toString()
    }
}
