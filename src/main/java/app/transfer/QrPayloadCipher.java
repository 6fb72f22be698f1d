// The transfer QR code's payload cipher: AES-256-GCM under SHA-256(key), Base64 NO_WRAP of the 12-byte IV followed by the
// cipher text.
package app.transfer;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class QrPayloadCipher {
    /**
     * The payload's leading bytes, which decrypt reads back as the IV.
     */
    private static final int IV_LENGTH = 12;
    /**
     * A 128-bit tag, which doFinal appends to the cipher text and checks on decrypt.
     */
    private static final int TAG_BITS = 128;
    /**
     * A fresh random IV per call means the same text encrypts to a different payload each time.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private QrPayloadCipher() {
    }

    /**
     * Failures in setting up the cipher surface as IllegalStateException rather than as a null
     * result.
     */
    public static String encrypt(String text, String key) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, qrKey(key), new GCMParameterSpec(TAG_BITS, iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // The IV comes first, then the sealed bytes: a 5-byte UTF-8 text gives 12 + 5 + 16 =
            // 33 bytes before Base64.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("QR payload encryption failed", e);
        }
    }

    /** The plain text, or null when the text is not a payload sealed under this key. */
    public static String decrypt(String cipherText, String key) {
        if (cipherText == null) {
            return null;
        }
        try {
            // trim drops whitespace around a scanned string. Text that is not Base64 throws
            // IllegalArgumentException, which is caught below and gives null.
            byte[] in = Base64.decode(cipherText.trim(), Base64.NO_WRAP);
            // Input of IV_LENGTH bytes or fewer holds no data after the IV, so it is rejected
            // before a cipher is built.
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, qrKey(key), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            // A wrong key or any altered byte fails the tag check with AEADBadTagException, a
            // GeneralSecurityException, so the result is null.
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return null;
        }
    }

    private static SecretKeySpec qrKey(String key) throws GeneralSecurityException {
        // Hashing turns a key string of any length into exactly 32 bytes, an AES-256 key, so both
        // ends need only share the string.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 32), "AES");
    }
}
