/*
 * Display values for one AQI reading: text, color, level index and arc progress.
 */
package com.w.k.m.aqi

data class AqiBean(
    /**
     * 数据描述
     */
    val pollution: String,
    /**
     * 颜色描述
     */
    val airColor: Int,
    /**
     * AQI等级序号（0-5），AQI不是数字时为-1
     */
    val index: Int,
    /**
     * 弧形进度条
     */
    val progress: Int
)
