/*
 * Tracks in-flight JanusOperations by transaction id so JanusClient can route replies to them.
 * Operations are started as they are added and destroyed as they are removed.
 */
package com.bridatia.remote.janus

import com.bridatia.remote.janus.entity.JanusThrowable
import com.bridatia.remote.janus.entity.Response

class JanusOperationsManager {

    private val operations: HashMap<String, JanusOperation> = HashMap()

    /**
     * A duplicate transaction throws before the map changes or start runs, so the first operation
     * keeps its slot.
     */
    fun addAndStart(operation: JanusOperation) {
        val transaction = operation.transaction
        if (operations.containsKey(transaction)) {
            throw JanusThrowable("${JanusOperationsManager::class.simpleName} operation already added")
        }
        operations[transaction] = operation
        operation.start()
    }

    @Throws(JanusThrowable::class)
    operator fun get(response: Response?): JanusOperation? {
        if (response == null) {
            throw JanusThrowable("Janus bad response")
        }
        return operations[response.transaction]
    }

    /**
     * Removal goes by transaction, so it also drops any other operation stored under the same id.
     */
    fun remove(operation: JanusOperation) {
        operations.remove(operation.transaction)
        operation.destroy()
    }

    /**
     * Each operation is destroyed first, then the map is cleared in one step, so nothing is
     * removed while the loop runs.
     */
    fun removeAll() {
        for (operation in operations.values) {
            operation.destroy()
        }
        operations.clear()
    }
}
