package com.w.k.m

/**
 * A weather warning; start and end are in seconds.
 */
data class Alert(
    val sender_name: String = "",
    val event: String = "",
    val start: Long = 0,
    val end: Long = 0,
    val description: String = ""
) : SerialParcelable {
    companion object {
        @JvmField
        val CREATOR = SerialCreator(Alert::class.java)
    }
}
