package com.torsatro.zudnyiorit.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

// 字段名为 name/img/url；也可通过 title/thumb/videoUrl 这些计算属性访问。
data class DanceBean(
    val name: String,
    val img: String,
    val url: String
) : Serializable {

    // 统一的别名。
    val title: String get() = name // 标题别名（原始字段 name）。
    val thumb: String get() = img // 缩略图别名（原始字段 img）。
    val videoUrl: String get() = url // 视频地址别名（原始字段 url）。

    companion object {
        /**
         * 对字节数组做循环 XOR 后按 UTF-8 解码为字符串。
         */
        @JvmStatic
        fun decodeDanceText(apiData: ByteArray, apiKey: ByteArray): String {
            val decryptedBytes = xorDanceBytes(apiData, apiKey)
            return String(decryptedBytes, StandardCharsets.UTF_8)
        }

        /**
         * XOR 逐字节解密（原地修改 data）。
         * - key 循环使用：当 key 用完后重新从头开始
         */
        private fun xorDanceBytes(data: ByteArray, key: ByteArray): ByteArray {
            val len = data.size
            val keyLen = key.size
            var keyIdx = 0
            for (i in 0 until len) {
                if (keyIdx >= keyLen) keyIdx = 0
                data[i] = (data[i].toInt() xor key[keyIdx++].toInt()).toByte()
            }
            return data
        }
    }
}
