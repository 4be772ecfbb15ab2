/*
 * Holds an optional station whose only data is a url string.
 */
package com.w.k.m.aqi

data class SearchData(val station: Station?) {
    data class Station(val url: String)
}
