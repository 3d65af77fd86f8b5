/*
 * Checks that purchase data carries a valid RSA signature made with the app's licence key. F
 * rejects empty input first, builds the public key from the Base64 X.509 constant, decodes the
 * signature, and runs a SHA1withRSA check over the UTF-8 bytes of the data. Outcomes split three
 * ways: false for missing input, an undecodable signature or a failed check; IOException for a key
 * that cannot be read; RuntimeException when the platform lacks RSA or SHA1withRSA.
 */
package com.bumptech.glide;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks purchase data against the signature the store made of it with the app's licence key.
 * The app's real licence key is not here, so no key is held: reading the empty key fails and
 * every purchase fails verification.
 */
public final class d {
    /**
     * The public half of the app's licence key (X.509, Base64). Empty: the real key cannot be had.
     */
    private static final String LICENSE_KEY = "";

    private d() {
    }

    /**
     * True only when the signature is the licence key's SHA1withRSA signature of the data. Empty
     * data or signature and a signature that is not Base64 give false; an unreadable key throws,
     * and with the empty key every other call throws.
     */
    public static boolean F(String signedData, String signature) throws IOException {
        // null and zero-length input both return false here, before any key work.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key;
        try {
            // The key is parsed again on every call; nothing is cached between calls.
            key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(LICENSE_KEY, Base64.DEFAULT)));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            // A malformed key becomes IOException, the only checked exception F declares, so
            // callers handle it apart from a plain false.
            throw new IOException("Invalid key specification: " + e);
        }
        byte[] signatureBytes;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is turned
            // into false rather than passed on.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w("IABUtil/Security", "Base64 decoding failed.");
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The check runs over the UTF-8 bytes, so the string must match the signed text
            // exactly; any changed character fails it.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(signatureBytes)) {
                Log.w("IABUtil/Security", "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            Log.w("IABUtil/Security", "Signature verification failed: " + e);
            return false;
        }
    }
}
