/*
 * Encrypts and decrypts strings with AES in GCM mode, using a key that KeyGenerator derives from a
 * password and a salt. Encryption packs IV, salt and ciphertext into one buffer and Base64-encodes
 * it. Decryption reads the same layout back, so both methods must keep these lengths in step. Each
 * method logs any exception and returns an empty string.
 */
package app.util3;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class AesCipher {
    public static final String TAG = "a";
    public static final int TAG_LENGTH_BIT = 128; // must be one of {128, 120, 112, 104, 96}
    public static final int IV_LENGTH_BYTE = 12;
    public static final int SALT_LENGTH_BYTE = 16;
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final String ENCRYPT_ALGO = "AES/GCM/NoPadding";
    public static String encryptAES256Safe(String pText, String pass) {
        try {
            byte[] plaintext = pText.getBytes(UTF_8);
            byte[] salt = KeyGenerator.getRandomNonce(SALT_LENGTH_BYTE);
            // A new salt and IV on every call make the same text encrypt differently each time,
            // and GCM must not reuse an IV under one key.
            byte[] iv = KeyGenerator.getRandomNonce(IV_LENGTH_BYTE);
            SecretKey key = KeyGenerator.getAESKeyFromSecret(pass.toCharArray(), salt);

            Cipher cipher = Cipher.getInstance(ENCRYPT_ALGO);
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BIT, iv));
            byte[] cipherText = cipher.doFinal(plaintext);
            // For a 5-byte plaintext, cipherText is 21 bytes because GCM appends the 16-byte tag,
            // the buffer is 12 + 16 + 21 = 49 bytes, and the Base64 text is 68 characters.
            ByteBuffer byteBuffer = ByteBuffer.allocate(iv.length + salt.length + cipherText.length);
            byteBuffer.put(iv);
            byteBuffer.put(salt);
            byteBuffer.put(cipherText);
            byte[] cipherMessage = byteBuffer.array();
            return Base64.getEncoder().encodeToString(cipherMessage);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            return "";
        }
    }

    public static String decryptAES256Safe(String cText, String pass) {
        try {
            ByteBuffer byteBuffer = ByteBuffer.wrap(Base64.getDecoder().decode(cText.getBytes(UTF_8)));

            byte[] iv = new byte[IV_LENGTH_BYTE];
            byteBuffer.get(iv);
            byte[] salt = new byte[SALT_LENGTH_BYTE];
            byteBuffer.get(salt);
            // Everything after the first 28 bytes is ciphertext plus tag; input shorter than 28
            // bytes makes get throw, which ends in the empty-string return.
            byte[] cipherText = new byte[byteBuffer.remaining()];
            byteBuffer.get(cipherText);

            SecretKey key = KeyGenerator.getAESKeyFromSecret(pass.toCharArray(), salt);

            Cipher cipher = Cipher.getInstance(ENCRYPT_ALGO);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_LENGTH_BIT, iv));

            // doFinal checks the tag, so a wrong password or altered data throws here instead of
            // returning garbage text.
            byte[] plainText = cipher.doFinal(cipherText);

            return new String(plainText, UTF_8);
        } catch (Exception e) {
            Logger.printStackTrace(e);
            return "";
        }
    }
}
