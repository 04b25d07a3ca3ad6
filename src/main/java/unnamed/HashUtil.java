/*
 * Turns a string into digest text. hashString feeds the input's bytes to a MessageDigest whose
 * algorithm name comes from decodeString, then formatBytes renders each digest byte with a pattern
 * that decodeString also supplies. decodeString XORs its data against a repeating key and reads
 * the result as UTF-8.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    public static String decodeString(byte[] data, byte[] key) {
        byte[] processed = xorBytes(data, key);
        return new String(processed, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] src, byte[] keyStream) {
        int srcLen = src.length;
        int keyLen = keyStream.length;
        String classPath = HashUtil.class.getName();
        int classPathLength = classPath.length();
        // Adding and then subtracting the class-name length cancels out, so limit equals srcLen
        // and every byte of src is XORed. keyStream must be non-empty whenever src is, because
        // keyStream[0] is read.
        int limit = srcLen + classPathLength - classPathLength;

        int keyIndex = 0;
        int dataIndex = 0;
        while (dataIndex < limit) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            byte original = src[dataIndex];
            byte keyByte = keyStream[keyIndex];
            src[dataIndex] = (byte) (keyByte ^ original);
            ++dataIndex;
            ++keyIndex;
        }
        return src;
    }

    public static String hashString(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(decodeString(new byte[]{}, new byte[]{}));
            messageDigest.update(input.getBytes());
            byte[] digest = messageDigest.digest();
            return formatBytes(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers get null rather than an exception when the algorithm is unavailable.
            return null;
        }
    }

    private static String formatBytes(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte datum : data) {
            // Masking with 0xFF passes a value from 0 to 255 instead of a negative one, so byte -1
            // is formatted as 255.
            builder.append(String.format(decodeString(new byte[]{}, new byte[]{}), datum & 0xFF));
        }
        return builder.toString();
    }
}
