/*
 * Gson model of a time zone; its name property reads the JSON key "Name".
 */
package com.w.k.m

import com.google.gson.annotations.SerializedName

data class TimeZone(
    val Code: String,
    @SerializedName("Name") val name: String,
    val GmtOffset: Float,
    val IsDaylightSaving: Boolean,
    val NextOffsetChange: String
)
