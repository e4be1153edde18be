/*
 * Encrypts and decrypts strings with AES-GCM, using one shared Cipher and one key that the two
 * factory lambdas create on first use. encrypt emits Base64 text of a random 12-byte IV followed
 * by ciphertext and tag, and decrypt reverses that layout. Both methods are synchronized because
 * they reinit and run the same Cipher object, and both return their input unchanged when anything
 * fails.
 */
package app.common;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;
import kotlin.text.Regex;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AesGcmCipher
{
    public static final AesGcmCipher INSTANCE = new AesGcmCipher();
    public static final Lazy cipher = LazyKt.lazy(CipherFactory.INSTANCE);
    public static final Lazy secretKey = LazyKt.lazy(KeyFactory.INSTANCE);

    public final Cipher getCipher()
    {
        return (Cipher) cipher.getValue();
    }

    public final SecretKeySpec getSecretKey()
    {
        return (SecretKeySpec) secretKey.getValue();
    }

    // Input layout: 12-byte IV, then ciphertext with a 16-byte tag; returns the input unchanged on failure.
    public final synchronized String decrypt(String content)
    {
        Intrinsics.checkNotNullParameter(content, "content");
        try {
            // Spaces are turned back into '+' before decoding, so Base64 text whose '+' signs
            // became spaces still decodes.
            byte[] decoded = Base64.decode(new Regex(" ")
                    .replace(content, "+"), Base64.NO_WRAP);
            // 28 is the 12-byte IV plus the 16-byte tag, which is the size produced for an empty
            // plaintext.
            boolean hasIvAndTag = decoded.length >= 28;
            if (!hasIvAndTag) {
                String msg = "Failed requirement.";
                throw new IllegalArgumentException(msg);
            }

            // A 128-bit tag, with the IV read from bytes 0 to 11; the remaining bytes go to
            // doFinal.
            GCMParameterSpec gcmParams = new GCMParameterSpec(128, decoded, 0, 12);
            getCipher().init(Cipher.DECRYPT_MODE, getSecretKey(), gcmParams);
            byte[] plaintext = getCipher().doFinal(decoded, 12, decoded.length - 12);
            Intrinsics.checkNotNull(plaintext);
            return new String(plaintext, Charsets.UTF_8);
        } catch (Exception e) {
            return content;
        }
    }

    public final synchronized String encrypt(String content)
    {
        Intrinsics.checkNotNullParameter(content, "content");
        try {
            // Each call gets a new random IV, since GCM must not reuse an IV with the same key.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            byte[] input = content.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(input, "this as java.lang.String).getBytes(charset)");

            GCMParameterSpec gcmParams = new GCMParameterSpec(128, iv);
            getCipher().init(Cipher.ENCRYPT_MODE, getSecretKey(), gcmParams);
            byte[] cipherText = getCipher().doFinal(input);
            if (cipherText.length != input.length + 16) {
                throw new IllegalStateException("Encryption failed");
            }

            // For a 5-byte input, 12 IV bytes plus 5 ciphertext bytes plus 16 tag bytes give 33
            // bytes, which encode to 44 Base64 characters.
            byte[] encryptedData = new byte[input.length + 12 + 16];
            System.arraycopy(iv, 0, encryptedData, 0, 12);
            System.arraycopy(cipherText, 0, encryptedData, 12, cipherText.length);

            byte[] result = Base64.encode(encryptedData, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(result, "encode(...)");
            return new String(result, Charsets.UTF_8);
        } catch (Exception e) {
            return content;
        }
    }
}
