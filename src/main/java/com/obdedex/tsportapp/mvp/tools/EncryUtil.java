/*
 * Encrypts a string to Base64 text and decrypts it back with the same key. Both public methods
 * build a fresh cipher through createCipher and turn every failure into a return value instead of
 * an exception.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES encryption of short texts (a saved password), for keeping them in the preferences.
 * DES/CBC/PKCS5Padding; the key's first 8 bytes are both the key and the IV; the cipher text is
 * Base64 without line breaks.
 */
public class EncryUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    private EncryUtil() {
    }

    /**
     * Encrypts text with key. Null or empty text is returned as it is; null when the key is
     * unusable (shorter than 8 bytes).
     */
    public static String encryptDES(String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            Cipher cipher = createCipher(Cipher.ENCRYPT_MODE, key);
            // The text is encoded as UTF-8 and padded to whole 8-byte blocks, always adding at
            // least one byte: 5 bytes become 8 (12 Base64 characters), and 8 bytes become 16 (24
            // characters).
            byte[] encrypted = cipher.doFinal(text.getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts what encryptDES gave for the same key. Null or empty text is returned as it is;
     * text that does not decrypt with this key (a different key, not Base64) gives "".
     */
    public static String decryptDES(String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            Cipher cipher = createCipher(Cipher.DECRYPT_MODE, key);
            // A null key also gives "" here, because its NullPointerException is caught like any
            // other failure.
            byte[] decrypted = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(decrypted, UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher createCipher(int mode, String key) throws Exception {
        // Keys that differ only after their eighth UTF-8 byte give the same cipher, since
        // DESKeySpec and the IV both read bytes 0 to 7 only.
        byte[] keyBytes = key.getBytes(UTF_8);
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes));
        IvParameterSpec iv = new IvParameterSpec(keyBytes, 0, 8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, secretKey, iv);
        return cipher;
    }
}
