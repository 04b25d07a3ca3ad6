/*
 * Carries a generic response of an integer code, a message and a nullable payload, bound by Gson
 * to the JSON keys code, message and data; its static helper XORs bytes with a repeating key and
 * reads them as UTF-8.
 */
package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets
import com.google.gson.annotations.SerializedName

/**
 * @FileName: ApiResponse
 * @Description: 通用 API 返回结构。
 */
data class ApiResponse<T>(
    @field:SerializedName("code")
    val code: Int,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("data")
    val data: T?
) {
    companion object {
        /**
         * 对字节数组做循环 XOR 后按 UTF-8 解码为字符串。
         */
        @JvmStatic
        fun decodeApiText(apiData: ByteArray, apiKey: ByteArray): String {
            val decryptedBytes = xorApiBytes(apiData, apiKey)
            return String(decryptedBytes, StandardCharsets.UTF_8)
        }

        /**
         * XOR 逐字节解密（原地修改 data）。
         * - key 循环使用：当 key 用完后重新从头开始
         */
        private fun xorApiBytes(data: ByteArray, key: ByteArray): ByteArray {
            val len = data.size
            val keyLen = key.size
            var keyIdx = 0
            for (i in 0 until len) {
                // Wraps the key: with a 3-byte key, data bytes 0 to 4 use key bytes 0, 1, 2, 0, 1;
                // an empty key with non-empty data makes key[0] throw.
                if (keyIdx >= keyLen) keyIdx = 0
                data[i] = (data[i].toInt() xor key[keyIdx++].toInt()).toByte()
            }
            return data
        }
    }
}
