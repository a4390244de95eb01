// Stand-in for the maker's lock-pattern library (net.xinhuamm.lock): only the members this app calls.
package net.xinhuamm.lock.utils;

import net.xinhuamm.lock.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * A pattern is stored as the SHA-1 of its cell indexes (one byte per cell, row * 3 + column, in
 * drawing order), written as 40 lower-case hex digits.
 */
public final class LockPatternUtil {
    private LockPatternUtil() {
    }

    /** SHA-1 hex of the pattern's cell indexes; null for a null pattern. */
    public static String patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            bytes[i] = (byte) pattern.get(i).getIndex();
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-1 missing", e);
        }
    }

    /** Whether the drawn pattern hashes to the stored hash (false when either is missing). */
    public static boolean checkPattern(List<LockPatternView.Cell> pattern, String hash) {
        if (pattern == null || hash == null) {
            return false;
        }
        return hash.equalsIgnoreCase(patternToHash(pattern));
    }
}
