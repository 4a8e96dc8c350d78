/*
 * Checks an email locally and, if it passes, submits it through the update use case on the IO
 * dispatcher. Invalid input sets inputError at once and nothing is sent. Otherwise the use case's
 * Boolean result is posted to postResult back on the main thread.
 */
package com.bridatia.claw.feature.email_reward

import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.usecase.profile.UpdateEmailUseCase
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.input.InputValidator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailRewardViewModel(private val updateEmailUseCase: UpdateEmailUseCase) : AppViewModel() {
    val inputError: LiveData<InputError>
        get() = _inputError
    private val _inputError = MutableLiveData<InputError>()
    val postResult: LiveData<Boolean>
        get() = _postResult
    private val _postResult = MutableLiveData<Boolean>()

    fun updateEmail(text: Editable?) {
        // A null Editable becomes the text "null" here and is then checked like any other input.
        val email = text.toString()
        if (!InputValidator.isEmailValid(email)) {
            // Setting the same Email value again still notifies observers, so every invalid
            // attempt shows the error again.
            _inputError.value = InputError.Email
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = updateEmailUseCase(email)
            // LiveData.value may only be set on the main thread, so the result is switched back
            // there before it is posted.
            withContext(Dispatchers.Main) {
                _postResult.value = result
            }
        }
    }
}
