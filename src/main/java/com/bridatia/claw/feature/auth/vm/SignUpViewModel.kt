/*
 * Keeps a sign-up form's email, password and confirmation in a LiveData that the edit handlers
 * update by copying it on the main thread. signUp reads the distinct view and reports a null value
 * as an email error and any validator error as it stands. Otherwise it runs the use case on the IO
 * dispatcher and publishes its Result on the main thread.
 */
package com.bridatia.claw.feature.auth.vm

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.auth.model.SignUpData
import com.bridatia.claw.feature.auth.usecase.SignUpUseCase
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.input.InputValidator
import com.bridatia.remote.api.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SignUpViewModel(
    private val signUpUseCase: SignUpUseCase,
    private val inputValidator: InputValidator
) : AppViewModel() {

    private val _signUpData = MutableLiveData<SignUpData>(SignUpData())
    val signUpData = _signUpData.distinctUntilChanged()

    private val _inputError = MutableLiveData<InputError>()
    val inputError: LiveData<InputError> get() = _inputError

    private val _signUpResult = MutableLiveData<Result<Unit>>()
    val signUpResult: LiveData<Result<Unit>> get() = _signUpResult

    fun onEmailChanged(editable: Editable) {
        _signUpData.value = _signUpData.value?.copy(email = editable.toString())
    }

    fun onPwdChanged(editable: Editable) {
        _signUpData.value = _signUpData.value?.copy(pwd = editable.toString())
    }

    fun onPwdConfirmChanged(editable: Editable) {
        // Copies the source, as the other edit handlers do, and sets it at once.
        _signUpData.value = _signUpData.value?.copy(pwdConfirm = editable.toString())
    }

    fun signUp() {
        val user = signUpData.value ?: run {
            _inputError.value = InputError.Email
            return
        }
        val error = inputValidator.validateSignUp(user)

        if (error != null) {
            _inputError.value = error
            return
        }

        // There is no guard against a request already in flight, so two calls send two requests.
        // The one that finishes later sets the final value.
        viewModelScope.launch(Dispatchers.IO) {
            val result = signUpUseCase(user)
            withContext(Dispatchers.Main) {
                _signUpResult.value = result
            }
        }
    }

    fun setEmail(email: String?) {
        if (email != null) {
            // This builds a fresh SignUpData from the email alone, so the password and
            // confirmation fall back to their defaults. Being posted, it lands after, and
            // overwrites, any edits set in between.
            _signUpData.postValue(SignUpData(email))
        }
    }
}
