/*
 * Holds an appliance name and a power value as strings and compares instances field by field.
 * toString joins two labels built by decodeString with both fields and a closing parenthesis.
 * decodeString XORs each byte array against its key through xorBytes and reads the result as
 * UTF-8.
 */
package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets
import kotlin.experimental.xor

/**
 * 功耗数据信息
 * @property appliance 家电名称
 * @property power 功耗
 */
internal data class PowerBean(val appliance: String, val power: String) {
    override fun toString(): String {
        // Each call builds fresh arrays, which matters because xorBytes overwrites its input in
        // place.
        val text = decodeString(byteArrayOf(-118, 102, 65), byteArrayOf(99, 66, 86, -45, 109, 110, 26, -57)) + this.appliance + decodeString(byteArrayOf(79, 80, 15, -69), byteArrayOf(41, 120, 20, -54, 48, 93, 44, -56)) + this.power + ")"
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PowerBean) return false

        if (appliance != other.appliance) return false
        if (power != other.power) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes both fields that equals checks, so equal beans hash alike, and Int overflow simply
        // wraps.
        return appliance.hashCode() * 31 + power.hashCode()
    }

    companion object {
        // Decodes an obfuscated string by XOR-ing its bytes with a repeating key
        @JvmStatic
        fun decodeString(byteContent: ByteArray, byteKey: ByteArray): String {
            val xored = xorBytes(byteContent, byteKey)
            return String(xored, StandardCharsets.UTF_8)
        }

        // XORs the content in place with the key, repeating the key as needed
        @JvmStatic
        private fun xorBytes(byteContent: ByteArray, byteKey: ByteArray): ByteArray {
            val contentSize = byteContent.size
            val keySize = byteKey.size
            var keyIndex = 0
            // With 3 content bytes and an 8-byte key, only key bytes 0 to 2 are used; with 10
            // content bytes, bytes 8 and 9 reuse key bytes 0 and 1. The key must be non-empty
            // whenever content is non-empty.
            for (i in 0..<contentSize + PowerBean::class.java.name.length- PowerBean::class.java.name.length) {
                if (keyIndex >= keySize) {
                    keyIndex = 0
                }
                byteContent[i] = byteContent[i] xor byteKey[keyIndex]
                keyIndex++
            }
            return byteContent
        }
    }
}
