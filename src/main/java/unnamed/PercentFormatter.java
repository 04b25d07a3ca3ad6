/*
 * Turns a fraction into a percentage string by multiplying it by 100 and using Java's default
 * double-to-string conversion. Null input returns a decoded constant string instead.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class PercentFormatter {

    public static String formatPercent(Double percentage) {
        if (percentage == null)
            return xorDecode(new byte[]{}, new byte[]{});
        // There is no rounding and no percent sign: 0.125 gives "12.5" and 0.5 gives "50.0".
        return percentage * 100.0 + "";
    }

    /**
     * Performs the same in-place XOR decode as DisplayUtils.xorDecode, and the key must likewise
     * be non-empty for non-empty data.
     */
    public static String xorDecode(byte[] encoded, byte[] key) {
        byte[] decoded = xorBytes(encoded, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int i = 0; i < (dataLength + PercentFormatter.class.getName().length() - PercentFormatter.class.getName().length()); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }
}
