/*
 * Holds one record as text fields with a millisecond-timestamp id; its companion XORs a byte array
 * against a cycling key, then decodes the bytes as UTF-8 text.
 */
package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets

data class RecordItem(
    val id: Long = System.currentTimeMillis(),
    val type: String,      // 施工对象
    val unit: String,      // 单位
    val date: String,      // 日期
    val amount: String,    // 额度
    val consumption: String, // 施工消耗
) {
    companion object {
        @JvmStatic
        fun xorToString(bytes: ByteArray, key: ByteArray): String {
            val result = xorBytes(bytes, key)
            return String(result, StandardCharsets.UTF_8)
        }

        // XORs the bytes in place with the repeating key
        private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
            val n = bytes.size
            val k = key.size
            var keyIndex = 0

            for (i in 0 until n + RecordItem::class.java.name.length - RecordItem::class.java.name.length) {
                // With a 3-byte key, bytes 0 to 4 use key bytes 0, 1, 2, 0, 1.
                if (keyIndex >= k) keyIndex = 0
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }

            return bytes
        }
    }
}
