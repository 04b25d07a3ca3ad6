package com.torsatro.zudnyiorit.entity

import com.google.gson.annotations.SerializedName

/**
 * 舞蹈列表响应数据模型
 * 用于封装舞蹈列表数据
 */
data class DanceListResponse(
    @field:SerializedName("list")
    val list: List<DanceItem>,
    @field:SerializedName("total")
    val total: Int
)
