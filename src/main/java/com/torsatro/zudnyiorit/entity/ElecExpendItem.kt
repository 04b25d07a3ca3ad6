package com.torsatro.zudnyiorit.entity

/**
 * 表示单个电能消耗记录
 * @param device 设备名称
 * @param consumption 消耗电量
 */
data class ElecExpendItem(
    val device: String,
    val consumption: String
)
