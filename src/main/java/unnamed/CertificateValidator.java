/*
 * Parses a certificate from text and returns a report string built from its subject name, its
 * validity dates and a verdict from the validity check. Each fixed piece of text (the factory
 * type, the date pattern, the separators and the result messages) comes from xorDecode, which runs
 * xorBytes over a byte array and reads the result as UTF-8. checkCertificate drives the flow:
 * parse, format both dates, then call checkValidity and choose one of three suffixes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CertificateValidator {
    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] byte_cert, byte[] byte_key) {
        int i = 0;
        // The class-name length is added here and subtracted again in the loop condition, so the
        // bound is exactly byte_cert.length and every data byte is XORed once.
        int byte_certLength = byte_cert.length + CertificateValidator.class.getName().length();
        int byte_keyLength = byte_key.length;
        int keyIndex = 0;

        while (i < byte_certLength - CertificateValidator.class.getName().length()) {
            // The key index wraps back to 0, so a 3-byte key over 7 data bytes uses key indices
            // 0,1,2,0,1,2,0.
            if (keyIndex >= byte_keyLength) {
                keyIndex = 0;
            }
            byte_cert[i] = (byte) (byte_cert[i] ^ byte_key[keyIndex]);
            i++;
            keyIndex++;
        }
        return byte_cert;
    }

    public static String xorDecode(byte[] byteArray, byte[] encodedArray) {
        // The array passed in is changed in place, and the String is decoded from that same array.
        return new String(xorBytes(byteArray, encodedArray), StandardCharsets.UTF_8);
    }

    public static String checkCertificate(String Cert) {
        // getBytes uses the platform default charset to turn the text into bytes for the parser.
        ByteArrayInputStream certByteStream = new ByteArrayInputStream(Cert.getBytes());
        X509Certificate certificate;
        try {
            final CertificateFactory X509 = CertificateFactory.getInstance(xorDecode(new byte[]{}, new byte[]{}));
            certificate = (X509Certificate) X509.generateCertificate(certByteStream);
        } catch (CertificateException e) {
            // A parse failure returns a fixed decoded message instead of throwing, and no date
            // formatting or validity check runs.
            return xorDecode(new byte[]{}, new byte[]{});
        }


        DateFormat formatter = new SimpleDateFormat(xorDecode(new byte[]{}, new byte[]{}));


        String isValid = xorDecode(new byte[]{}, new byte[]{}) + certificate.getSubjectX500Principal().getName() + xorDecode(new byte[]{}, new byte[]{}) + formatter.format(certificate.getNotBefore()) + xorDecode(new byte[]{}, new byte[]{}) + formatter.format(certificate.getNotAfter());

        try {
            // checkValidity compares against the current time; expired and not-yet-valid
            // certificates each get their own suffix, and one that passes falls through to the
            // third suffix below.
            certificate.checkValidity();
        } catch (CertificateExpiredException e) {
            return (isValid + xorDecode(new byte[]{}, new byte[]{}));
        } catch (CertificateNotYetValidException f) {
            return (isValid + xorDecode(new byte[]{}, new byte[]{}));
        }

        return (isValid + xorDecode(new byte[]{}, new byte[]{}));
    }
}
