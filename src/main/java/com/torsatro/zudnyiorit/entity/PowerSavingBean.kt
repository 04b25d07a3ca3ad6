/*
 * Pairs a title with a mutable content string and compares instances on both. toString labels each
 * field with text from decodeString. decodeString XORs a byte array with a key in xorBytes and
 * decodes the bytes as UTF-8.
 */
package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets
import kotlin.experimental.xor

/**
 * 省电指南数据类
 * @property title 主标题
 * @property content 子标题
 */
internal data class PowerSavingBean(val title: String, var content: String) {
    override fun toString(): String {
        val text = decodeString(byteArrayOf(-98, 25, -8, 10), byteArrayOf(-15, 120, -103, 96, 82, 40, -121, 52)) + this.title + decodeString(byteArrayOf(-52, -111, -119, -55), byteArrayOf(-67, -9, -25, -91, 54, 72, -13, 92)) + this.content + ")"
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PowerSavingBean) return false

        if (title != other.title) return false
        // Because content is a var, two instances that are equal now can stop being equal once
        // either content is reassigned.
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Because content feeds the hash, an instance held in a hash-based set or used as a map
        // key must not have content reassigned, or lookups will miss it.
        return title.hashCode() * 31+ content.hashCode()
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
            // Bytes are read and written in the same array, so the caller's content array comes
            // back holding the decoded bytes, and the returned reference is that same array.
            val contentSize = byteContent.size
            val keySize = byteKey.size
            var keyIndex = 0
            for (i in 0..<contentSize + PowerSavingBean::class.java.name.length- PowerSavingBean::class.java.name.length) {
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
