package com.w.k.m

/**
 * One cell of a details grid; drawableId holds an Android drawable resource id.
 */
data class DailyItem(
    val drawableId: Int,
    val title: String,
    val value: String
)
