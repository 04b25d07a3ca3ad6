/*
 * Pairs a city with its price as text; the companion object turns byte arrays into UTF-8 strings
 * that toString places between the fields.
 */
package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets

data class ElecPriceItem(val city:String,val price:String){
    companion object
    {
        @JvmStatic
        fun decryptString(data: ByteArray, key: ByteArray): String {
            val decryptedData = xorBytes(data, key)
            return String(decryptedData, StandardCharsets.UTF_8)
        }
        // XORs data in place with the key, repeating the key as needed
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLength = data.size
            val keyLength = key.size
            var keyIndex = 0
            for (i in 0 until dataLength + ElecPriceItem::class.java.name.length - ElecPriceItem::class.java.name.length) {
                // Because of this wrap, a 5-byte input under a 2-byte key uses key indices 0, 1,
                // 0, 1, 0.
                if (keyIndex >= keyLength) {
                    keyIndex = 0
                }
                data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return data
        }
    }
    override fun toString(): String {
        // Fields are joined in declaration order, city then price, and closed by a literal ")".
        return decryptString(byteArrayOf(),byteArrayOf()) + this.city + decryptString(byteArrayOf(),
            byteArrayOf()
        ) + this.price +
                ")"
    }
}
