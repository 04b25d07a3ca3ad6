package com.torsatro.zudnyiorit.entity

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 舞蹈列表项数据模型
 * 用于封装舞蹈列表中的单个视频项信息
 */
data class DanceItem(
    @field:JsonName("id")
    val id: Long,
    @field:JsonName("resName")
    val resName: String,
    @field:JsonName("poster")
    val poster: String,
    @field:JsonName("videoUrl")
    val videoUrl: String,
    @field:JsonName("resDesc")
    val resDesc: String?,
    @field:JsonName("type")
    val type: String,
    @field:JsonName("resPosterId")
    val resPosterId: Long,
    @field:JsonName("createAt")
    val createAt: Long,
    @field:JsonName("updateAt")
    val updateAt: Long
) {
    fun toDanceBean(): DanceBean {
        return DanceBean(
            resName,
            poster,
            videoUrl
        )
    }
}
