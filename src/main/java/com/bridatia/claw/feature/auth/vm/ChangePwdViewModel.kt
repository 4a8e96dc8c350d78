/*
 * Keeps a password-change form in LiveData and submits it. Editor callbacks copy each edited field
 * into one ChangePwdData, and setEmail restarts the form with just an email. changePwd validates
 * the current data, then either publishes an input error or runs the use case on the IO dispatcher
 * and publishes its Result on the main thread.
 */
package com.bridatia.claw.feature.auth.vm

import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.auth.model.ChangePwdData
import com.bridatia.claw.feature.auth.usecase.ChangePwdUseCase
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.input.InputValidator
import com.bridatia.remote.api.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ChangePwdViewModel(
    private val changePwdUseCase: ChangePwdUseCase,
    private val inputValidator: InputValidator
) : AppViewModel() {

    private val _changePwdData = MutableLiveData(ChangePwdData())
    /**
     * Emits only on real changes; as a derived LiveData it holds a value only while observed,
     * which changePwd reads.
     */
    val changePwdData: LiveData<ChangePwdData> = _changePwdData.distinctUntilChanged()

    private val _inputError = MutableLiveData<InputError?>()
    val inputError: LiveData<InputError?> get() = _inputError

    private val _changeResult = MutableLiveData<Result<Unit>>()
    val changeResult: LiveData<Result<Unit>> = _changeResult

    fun onEmailChanged(editable: Editable) {
        // The source is updated at once on the main thread, so a following edit builds on this
        // one.
        _changePwdData.value = _changePwdData.value?.copy(email = editable.toString())
    }

    fun onPwdChanged(editable: Editable) {
        _changePwdData.value = _changePwdData.value?.copy(pwd = editable.toString())
    }

    fun onPwdConfirmChanged(editable: Editable) {
        _changePwdData.value = _changePwdData.value?.copy(pwdConfirm = editable.toString())
    }

    fun onCodeChanged(editable: Editable) {
        _changePwdData.value = _changePwdData.value?.copy(code = editable.toString())
    }

    fun changePwd() {
        // With no value here, for instance when nothing observes changePwdData, the email error is
        // reported and nothing is sent.
        val pwdData = changePwdData.value ?: run {
            _inputError.value = InputError.Email
            return
        }
        val error = inputValidator.validateChangePwd(pwdData)
        if (error != null) {
            _inputError.value = error
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val result = changePwdUseCase(pwdData)
            // LiveData.value may only be set on the main thread, so the result is switched back
            // there first.
            withContext(Dispatchers.Main) {
                _changeResult.value = result
            }
        }
    }

    fun setEmail(email: String) {
        // Resets the other fields to their defaults; postValue applies this later on the main
        // thread, so any thread may call it.
        _changePwdData.postValue(ChangePwdData(email = email))
    }
}
