/*
 * Holds one dance video entry read from JSON by Gson under the listed field names, and reduces it
 * to a DanceBean for display.
 */
package com.torsatro.zudnyiorit.entity

import com.google.gson.annotations.SerializedName

/**
 * 舞蹈列表项数据模型
 * 用于封装舞蹈列表中的单个视频项信息
 */
data class DanceItem(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("resName")
    val resName: String,
    @field:SerializedName("poster")
    val poster: String,
    @field:SerializedName("videoUrl")
    val videoUrl: String,
    @field:SerializedName("resDesc")
    val resDesc: String?,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("resPosterId")
    val resPosterId: Long,
    @field:SerializedName("createAt")
    val createAt: Long,
    @field:SerializedName("updateAt")
    val updateAt: Long
) {
    /**
     * Keeps only resName, poster and videoUrl, dropping the id, description, type, poster id and
     * timestamps. They are passed by position, so their order must match DanceBean's constructor.
     */
    fun toDanceBean(): DanceBean {
        return DanceBean(
            resName,
            poster,
            videoUrl
        )
    }
}
