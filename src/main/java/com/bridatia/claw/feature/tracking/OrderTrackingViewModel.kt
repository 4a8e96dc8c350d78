/*
 * Fetches order tracking data and reshapes a status's per-stage messages into lists grouped by
 * date for display. getTrackingInfo runs the use case and publishes its result through
 * trackingData. groupMessages is a separate pure transformation that the caller applies to a
 * Status it already holds.
 */
package com.bridatia.claw.feature.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.tracking.usecase.OrderTrackingUseCase
import com.bridatia.remote.api.user.entity.TrackingData
import com.bridatia.remote.api.user.response.Status
import com.bridatia.remote.api.user.response.StatusMessageNonNull
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderTrackingViewModel(
    private val orderTrackingUseCase: OrderTrackingUseCase
) : AppViewModel() {
    private val _trackingData = MutableLiveData<TrackingData>()
    val trackingData: LiveData<TrackingData> = _trackingData

    fun getTrackingInfo(shopifyId: Long) {
        // The use case runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val data = orderTrackingUseCase(shopifyId)
            withContext(Dispatchers.Main) {
                _trackingData.postValue(data)
            }
        }
    }

    /**
     * Stages are joined from ordered through exception, and groupBy keeps first-seen key order, so
     * groups follow the order in which each day first appears.
     */
    fun groupMessages(status: Status): List<MessageGroup> =
        listOf(
            status.ordered.all,
            status.order_ready.all,
            status.in_transit.all,
            status.out_for_delivery.all,
            status.delivered.all,
            status.exception.all
        ).asSequence()
            .flatten()
            .map {
                // Parsing throws on a datetime not in the expected pattern, and the day-level UI
                // format drops time and offset, so entries from the same day share one key.
                val date = TRACKTOR_DATE_FORMAT.parse(it.datetime)
                val newDate = UI_DATE_FORMAT.format((date))
                // A null message becomes empty and is then filtered out, so such entries never
                // reach a group.
                StatusMessageNonNull(
                    message = it.message ?: "",
                    datetime = newDate
                )
            }
            .filter { it.message.isNotEmpty() }.toList()
            .groupBy { it.datetime }
            .map { item ->
                MessageGroup(item.key, item.value.map { it.message })
            }

    companion object {
        private val TRACKTOR_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
        private val UI_DATE_FORMAT = SimpleDateFormat("MMM d yyyy")
    }
}
