package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.experimental.xor

/**
 * 备忘录节点
 * @property id 标识id
 * @property time 日期
 * @property type 类型
 * @property content 备忘内容
 */
internal data class NoteItem(val id: String = UUID.randomUUID().toString(),
                             val time: Long = System.currentTimeMillis(),
                             val type: Int,
                             var content: String
){

    override fun equals(other: Any?): Boolean {
        if (other is NoteItem) {
            return this.id == other.id
        }
        return false
    }

    // Equality is by id only, so the hash must depend on id only as well
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        val text = decodeString(byteArrayOf(98, 18, 107, 25), byteArrayOf(91, 7, 62, 100, 38, 27, 126, 93)) + this.id + decodeString(byteArrayOf(91, 13, 70, 44), byteArrayOf(31, 97, 34, 88, 87, 85, 57, 83)) + this.time + decodeString(byteArrayOf(10, 105, 98, 120), byteArrayOf(119, 68, 35, 20, 21, 60, 99, 21)) + this.type + decodeString(byteArrayOf(109, 112, 69, 18, 38, 95), byteArrayOf(7, 35, 60, 118, 87, 49, 0, 0)) + this.content + ")"
        return text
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
            for (i in 0..<contentSize + NoteItem::class.java.name.length- NoteItem::class.java.name.length) {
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
