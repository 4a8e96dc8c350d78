/*
 * Holds the support form as one FeedbackMessage in LiveData. Once initialise runs, the profile
 * flow fills in its name and email. The edit callbacks then replace one field at a time.
 * sendMessage validates the current message and reports a failure through inputError. Otherwise it
 * builds an app and device info string and posts everything through the use case off the main
 * thread, and the Boolean outcome arrives in postResult. allIssues supplies the issue choices,
 * whose first entry is a placeholder that is sent as Other.
 */
package com.bridatia.claw.feature.support.vm

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.profile.usecase.GetProfileFlowUseCase
import com.bridatia.claw.feature.support.model.FeedbackMessage
import com.bridatia.claw.feature.support.usecase.PostFeedbackMessageUseCase
import com.bridatia.claw.utils.input.InputError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupportViewModel(
    private val getProfileFlowUseCase: GetProfileFlowUseCase,
    private val postFeedbackMessageUseCase: PostFeedbackMessageUseCase
) : AppViewModel() {

    private val _feedbackMessage = MutableLiveData(FeedbackMessage())
    /**
     * Observers are notified only when the message is not equal to the last one this LiveData
     * delivered.
     */
    val feedbackMessage: LiveData<FeedbackMessage> = _feedbackMessage.distinctUntilChanged()

    private val _inputError = MutableLiveData<InputError>()
    val inputError: LiveData<InputError> = _inputError

    private val _postResult = MutableLiveData<Boolean>()
    val postResult: LiveData<Boolean> = _postResult

    override fun initialise() {
        super.initialise()
        viewModelScope.launch {
            // Each profile emission overwrites name and overwrites email only when the profile has
            // one. The base is the filtered LiveData's current value or a blank FeedbackMessage,
            // and every other field is taken from that base.
            getProfileFlowUseCase().collect { profile ->
                _feedbackMessage.postValue((feedbackMessage.value ?: FeedbackMessage()).let {
                    it.copy(name = profile.getFullName()).let {
                        profile.email?.let { email ->
                            it.copy(email = email)
                        } ?: it
                    }
                })
            }
        }

    }

    fun onEmailChanged(editable: Editable) {
        // Edits copy the source value and set it at once on the main thread;
        // with no value, copy yields null and null is set.
        _feedbackMessage.value = _feedbackMessage.value?.copy(email = editable.toString())
    }

    fun onNameChanged(editable: Editable) {
        _feedbackMessage.value = _feedbackMessage.value?.copy(name = editable.toString())
    }

    fun onQuestionChanged(editable: Editable) {
        _feedbackMessage.value = _feedbackMessage.value?.copy(message = editable.toString())
    }

    /**
     * A null selection is stored as an empty string.
     */
    fun onIssueChanged(value: String?) {
        _feedbackMessage.value = _feedbackMessage.value?.copy(issueType = value.orEmpty())
    }

    fun sendMessage(context: Context) {
        // Reads the source rather than the filtered LiveData.
        val feedback = _feedbackMessage.value
        val error = feedback?.validate()
        // validate returns null when the message is valid; when there is no message at all,
        // inputError is set to null and nothing is posted.
        if (feedback == null || error != null) {
            _inputError.value = error
            return
        }

        var info: PackageInfo? = null
        try {
            info = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // If the package lookup failed, the build is reported as 0 and the name text says the info
        // was unavailable.
        val appVersion = info?.versionCode ?: 0
        val appVersionName = info?.versionName ?: "package info unavailable"
        val androidVersion = Build.VERSION.SDK_INT
        val vendor = Build.MANUFACTURER
        val model = Build.MODEL
        val deviceAdditionalInfo = "version: $appVersionName, build: $appVersion, Android SDK version: $androidVersion, deviceVendor: $vendor, deviceName: $model"
        // Sending while the placeholder is still selected reports the issue as Other.
        val issueType = if (feedback.issueType == TYPE_STUB) TYPE_OTHER else feedback.issueType
        // The network call runs on IO, and the result is set on Main so postResult observers
        // receive it through setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val result =  postFeedbackMessageUseCase(feedback.email, feedback.message, feedback.name, deviceAdditionalInfo, issueType)
            withContext(Dispatchers.Main) {
                _postResult.value = result
            }
        }
    }

    fun allIssues(): List<String> {
        // Builds a new list on each call: the placeholder at index 0, then the 11 ISSUE_TYPES,
        // then Other, 13 entries in all.
        return arrayListOf<String>().also {
            it.add(TYPE_STUB)
            it.addAll(ISSUE_TYPES)
            it.add(TYPE_OTHER)
        }
    }

    companion object {
        const val TYPE_STUB = "Tell us about your issue"
        const val TYPE_OTHER = "Other"
        val ISSUE_TYPES = listOf(
            "Game Glitch",
            "Black Screen",
            "Unaccounted Victory",
            "Shipment",
            "Transactions",
            "Delivery Request",
            "Prizes",
            "Free games/coins",
            "How to Play",
            "Referal Program",
            "Thank you for the App :)"
        )
    }
}
