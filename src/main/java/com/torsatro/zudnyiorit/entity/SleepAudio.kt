/*
 * Describes one sleep audio entry by id, titles, icon and audio resource ids and a background
 * colour string; its companion turns XOR-masked bytes into UTF-8 text.
 */
package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets

data class SleepAudio(
    val id: Int,
    val title: String,
    val subtitle: String,
    val iconRes: Int,
    val audioRes: Int,
    val backgroundColor: String
) {
    companion object {
        @JvmStatic
        fun xorToString(bytes: ByteArray, key: ByteArray): String {
            // The caller's array is overwritten, so calling again on the same array and key
            // restores its original bytes.
            val result = xorBytes(bytes, key)
            return String(result, StandardCharsets.UTF_8)
        }

        // XORs the bytes in place with the repeating key
        private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
            val n = bytes.size
            val k = key.size
            var keyIndex = 0

            for (i in 0 until n + SleepAudio::class.java.name.length - SleepAudio::class.java.name.length) {
                if (keyIndex >= k) keyIndex = 0
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }

            return bytes
        }
    }
}
