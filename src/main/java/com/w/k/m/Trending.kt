package com.w.k.m

/**
 * drawableId holds an Android drawable resource id.
 */
data class Trending(
    val drawableId: Int, // 图片id
    val title: String, // 标题
    val content: String // 内容
)
