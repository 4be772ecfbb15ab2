package com.w.k.m

/**
 * GmtOffset is a Float so fractional-hour zones fit.
 */
data class TimeZone(
    val Code: String,
    val Name: String,
    val GmtOffset: Float,
    val IsDaylightSaving: Boolean,
    val NextOffsetChange: String
)
