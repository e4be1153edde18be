package app.common;

import android.util.Base64;

import gc.k_2;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import mc.c_2;
import mc.i_2;

import tb.g_2;
import tb.h_2;

public final class AesGcmCipher
{
    public static final AesGcmCipher INSTANCE = new AesGcmCipher();
    public static final g_2 cipher = h_2.a(CipherFactory.INSTANCE);
    public static final g_2 secretKey = h_2.a(KeyFactory.INSTANCE);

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
        k_2.f(content, "content");
        try {
            byte[] decoded = Base64.decode(new i_2(" ")
                    .d(content, "+"), Base64.NO_WRAP);
            boolean cond = decoded.length >= 28;
            if (!cond) {
                String msg = "Failed requirement.".toString();
                throw new IllegalArgumentException(msg);
            }

            GCMParameterSpec gcmParams = new GCMParameterSpec(128, decoded, 0, 12);
            getCipher().init(2, getSecretKey(), gcmParams);
            byte[] plaintext = getCipher().doFinal(decoded, 12, decoded.length - 12);
            k_2.c(plaintext);
            return new String(plaintext, c_2.b);
        } catch (Exception e) {
            return content;
        }
    }

    public final synchronized String encrypt(String content)
    {
        k_2.f(content, "content");
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            byte[] input = content.getBytes(c_2.b);
            k_2.e(input, "this as java.lang.String).getBytes(charset)");

            GCMParameterSpec gcmParams = new GCMParameterSpec(128, iv);
            getCipher().init(1, getSecretKey(), gcmParams);
            byte[] cipherText = getCipher().doFinal(input);
            if (cipherText.length != input.length + 16) {
                throw new IllegalStateException("Encryption failed");
            }

            byte[] encryptedData = new byte[input.length + 12 + 16];
            System.arraycopy(iv, 0, encryptedData, 0, 12);
            System.arraycopy(cipherText, 0, encryptedData, 12, cipherText.length);

            byte[] result = Base64.encode(encryptedData, Base64.NO_WRAP);
            k_2.e(result, "encode(...)");
            return new String(result, c_2.b);
        } catch (Exception e) {
            return content;
        }
    }
}
