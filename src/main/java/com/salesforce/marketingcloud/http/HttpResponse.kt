/*
 * Holds one HTTP result as an immutable value that can be assembled step by step through Builder,
 * or in one call through create for a local message and status, and passed between Android
 * components as a Parcelable. writeToParcel and HttpResponseCreator.createFromParcel must keep
 * exactly the same field order: status, body, message, sent time, received time, then a header
 * count followed by each key and its value list. isSuccessful and duration are worked out from the
 * stored fields on every read rather than stored themselves.
 */
package com.salesforce.marketingcloud.http

import android.os.Parcel
import android.os.Parcelable

/** Snapshot of a handled http response */
internal class HttpResponse(
    /** The status code returned by the server. */
    val statusCode: Int,
    /** The body as read from the server. */
    val body: String?,
    /** The corresponding message for the result. */
    val message: String?,
    /** Time (in Millis) when the request was sent. */
    val sentTime: Long,
    /** Time (in Millis) when the response was received. */
    val receivedTime: Long,
    /** headers associated with the response */
    val headers: Map<String, List<String>>
) : Parcelable {

    /**
     * True if the code is in [200..300), which means the request was successfully received,
     * understood, and accepted.
     */
    val isSuccessful: Boolean
        get() = statusCode in 200..299

    /**
     * Total time (in Millis) for an operation to be finished
     */
    val duration: Long
        get() = receivedTime - sentTime

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(statusCode)
            writeString(body)
            writeString(message)
            writeLong(sentTime)
            writeLong(receivedTime)
            // The header count goes before the entries so createFromParcel knows how many key and
            // list pairs to read back; adding or removing a written field here means changing the
            // reader in the same order.
            writeInt(headers.size)
            headers.forEach { entry ->
                writeString(entry.key)
                writeStringList(entry.value)
            }
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<HttpResponse> = HttpResponseCreator()
        fun newBuilder() = Builder()

        /**
         * Sent and received time share one timestamp, so duration is 0, body stays null and
         * headers are empty; for example create("timeout", 408) gives isSuccessful false.
         */
        @JvmStatic fun create(message: String, statusCode: Int): HttpResponse {
            val timestamp = System.currentTimeMillis()
            return newBuilder()
                .setStatusCode(statusCode)
                .setMessage(message)
                .setSentTime(timestamp)
                .setReceivedTime(timestamp)
                .build()
        }
    }

    class Builder {

        /**
         * Fields whose setters are never called keep these defaults (status 0, times 0, body and
         * message null), so build never fails for missing values.
         */
        private var statusCode: Int = 0
        private var body: String? = null
        private var message: String? = null
        private var sentTime: Long = 0
        private var receivedTime: Long = 0
        /**
         * Stays null until setHeaders is called; build swaps in an empty map so the built response
         * never has null headers.
         */
        private var headers: Map<String, List<String>>? = null

        fun setStatusCode(statusCode: Int): Builder = this.apply { this.statusCode = statusCode }
        fun setBody(body: String): Builder = this.apply { this.body = body }
        fun setHeaders(headers: Map<String, List<String>>): Builder =
            this.apply { this.headers = headers }

        fun setMessage(message: String): Builder = this.apply { this.message = message }
        fun setSentTime(sentTime: Long): Builder = this.apply { this.sentTime = sentTime }
        fun setReceivedTime(receivedTime: Long): Builder =
            this.apply { this.receivedTime = receivedTime }

        fun build(): HttpResponse =
            HttpResponse(statusCode, body, message, sentTime, receivedTime, headers ?: emptyMap())
    }

    class HttpResponseCreator : Parcelable.Creator<HttpResponse> {
        override fun createFromParcel(data: Parcel): HttpResponse {
            val statusCode = data.readInt()
            val body = data.readString()
            val message = data.readString()
            val sentTime = data.readLong()
            val receivedTime = data.readLong()
            val headersSize = data.readInt()
            // LinkedHashMap keeps headers in the order they were written, presized from the count
            // read just before.
            val headers: MutableMap<String?, List<String>?> = LinkedHashMap(headersSize)

            for (i in 0 until headersSize) {
                // Reads a key and then its list, mirroring the key then list order of
                // writeToParcel.
                headers[data.readString()] = data.createStringArrayList()
            }

            return HttpResponse(
                statusCode,
                body,
                message,
                sentTime,
                receivedTime,
                headers as Map<String, List<String>>
            )
        }

        override fun newArray(size: Int): Array<HttpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
