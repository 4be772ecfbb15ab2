/*
 * Pairs a name with a float value and holds no parcel logic.
 */
package com.w.k.m.aqi

data class AqiItem(
    val name: String,
    val value: Float
)
