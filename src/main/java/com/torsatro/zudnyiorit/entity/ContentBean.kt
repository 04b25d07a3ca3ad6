/*
 * Groups four lists (electricity entries, appliance power usage and two lists of PowerSavingBean
 * tips) and offers a static helper that XORs a byte array in place with a repeating key and
 * decodes it as UTF-8.
 */
package com.torsatro.zudnyiorit.entity

import java.nio.charset.StandardCharsets

internal data class ContentBean(
    val electricity: List<ElectricityBean>,
    val appliancePowerUsage : List<PowerBean>,
    val powerSavingTips : List<PowerSavingBean>,
    val powerTips : List<PowerSavingBean>
) {
    companion object {
        /**
         * 对字节数组做循环 XOR 后按 UTF-8 解码为字符串。
         */
        @JvmStatic
        fun decodeContentText(apiData: ByteArray, apiKey: ByteArray): String {
            // The apiData array itself is overwritten; an empty array yields an empty string, and
            // XOR with the same key again restores the original bytes.
            val decryptedBytes = xorContentBytes(apiData, apiKey)
            return String(decryptedBytes, StandardCharsets.UTF_8)
        }

        /**
         * XOR 逐字节解密（原地修改 data）。
         * - key 循环使用：当 key 用完后重新从头开始
         */
        private fun xorContentBytes(data: ByteArray, key: ByteArray): ByteArray {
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
