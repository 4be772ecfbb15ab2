/*
 * Holds a mutable status string and an optional list of SearchData.
 */
package com.w.k.m.aqi

data class AqiSearch(
    var status: String,
    val data: List<SearchData>?
)
