/*
 * Pairs an icon resource, a name and a URL; its companion XOR-decodes byte arrays to UTF-8
 * strings.
 */
package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets

data class VestJumpApp(val icon: Int, val name: String, val url: String){
    companion object {
        @JvmStatic
        fun xorToString(bytes: ByteArray, key: ByteArray): String {
            val result = xorBytes(bytes, key)
            // Byte sequences that are not valid UTF-8 come out as replacement characters rather
            // than failing.
            return String(result, StandardCharsets.UTF_8)
        }

        // XORs the bytes in place with the repeating key
        private fun xorBytes(bytes: ByteArray, key: ByteArray): ByteArray {
            val n = bytes.size
            val k = key.size
            var keyIndex = 0

            for (i in 0 until n + VestJumpApp::class.java.name.length - VestJumpApp::class.java.name.length) {
                // An empty key throws on the first byte of non-empty input; empty input returns an
                // empty string.
                if (keyIndex >= k) keyIndex = 0
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }

            return bytes
        }
    }
}
