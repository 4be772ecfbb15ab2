/*
 * Maps a location search result from its JSON into Kotlin classes through Gson, using the
 * SerializedName keys. Every constructor parameter has a default, so each class has a no-argument
 * constructor, and a key absent from the JSON leaves an empty string, 0.0 or null.
 */
package com.w.k.m

import com.google.gson.annotations.SerializedName

/**
 * A location from the location search, whose JSON names are PascalCase.
 */
data class Location(
    @SerializedName("Key") val key: String = "",
    @SerializedName("LocalizedName") val localizedName: String = "",
    @SerializedName("EnglishName") val englishName: String = "",
    @SerializedName("GeoPosition") val geoPosition: GeoPosition? = null,
    @SerializedName("AdministrativeArea") val administrativeArea: Area? = null,
    @SerializedName("Country") val country: Area? = null,
    @SerializedName("TimeZone") val timeZone: TimeZone? = null
)

data class GeoPosition(
    @SerializedName("Latitude") val latitude: Double = 0.0,
    @SerializedName("Longitude") val longitude: Double = 0.0
)

/**
 * Serves both the administrative area and the country, and reads only their localized names.
 */
data class Area(
    @SerializedName("LocalizedName") val localizedName: String = ""
)
