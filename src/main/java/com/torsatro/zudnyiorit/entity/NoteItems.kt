/*
 * Wraps an insertion-ordered set of NoteItem nodes and replaces the data-class equals, hashCode
 * and toString. equals and hashCode both defer to the set. toString puts a label from decodeString
 * before the set's own text; decodeString XORs a byte array against a repeating key through
 * xorBytes.
 */
package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets
import java.util.LinkedHashSet
import kotlin.experimental.xor

/**
 * 备忘录实体数据类
 * @property nodes 备忘录节点
 */
internal data class NoteItems(val nodes: LinkedHashSet<NoteItem>) {
    override fun toString(): String {
        val text = decodeString(byteArrayOf(-60, -117, -77, -56), byteArrayOf(107, -3, -34, -79, 50, -99, 17, -54)) + this.nodes + ")"
        return text
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteItems) return false

        // Set equality ignores order, and NoteItem compares by id alone, so two instances match
        // when their nodes hold the same ids.
        if (nodes != other.nodes) return false

        return true
    }

    override fun hashCode(): Int {
        return nodes.hashCode()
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
            // The class-name length terms cancel, so the loop visits each content byte once, and
            // keyIndex wraps to 0 after the last key byte.
            for (i in 0..<contentSize + NoteItems::class.java.name.length- NoteItems::class.java.name.length) {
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
