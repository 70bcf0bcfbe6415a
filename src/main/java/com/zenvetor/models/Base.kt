/*
 * Holds the status code and message that Gson reads from a JSON reply.
 */
package com.zenvetor.models

import androidx.annotation.Keep
import com.zenvetor.ws.WsModel
import com.google.gson.annotations.SerializedName

@Keep
data class Base(
    @SerializedName("status_code") val statusCode: Integer,
    @SerializedName("message") val message: String
) : WsModel
