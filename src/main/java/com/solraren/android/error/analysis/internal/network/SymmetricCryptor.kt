/*
 * Encrypts and decrypts byte arrays with AES in CTR mode. The key and IV are fixed when the object
 * is built, from the caller or at random. Both methods init a fresh Cipher with the same key and
 * IV, so decrypt reverses encrypt only on the same instance or one built with equal bytes.
 */
package com.solraren.android.error.analysis.internal.network

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class SymmetricCryptor(
    keyBytes: ByteArray? = null,
    ivBytes: ByteArray? = null,
) {
    // A random key is generated when none is given
    internal val keySpec: SecretKeySpec = SecretKeySpec(keyBytes ?: randomBytes(RANDOM_BYTE_SIZE), "AES")

    // A random IV is generated when none is given
    internal val ivSpec: IvParameterSpec = IvParameterSpec(ivBytes ?: randomBytes(RANDOM_BYTE_SIZE))

    fun encrypt(input: ByteArray?): ByteArray? {
        // A null input gives null without creating a cipher.
        return input?.run {
            // CTR with no padding gives output the same length as the input, for any length.
            val cipher: Cipher = Cipher.getInstance("AES/CTR/NoPadding")
            // A given key must be 16, 24 or 32 bytes and the IV 16 bytes; otherwise init throws.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            cipher.doFinal(this)
        }
    }

    fun decrypt(input: ByteArray?): ByteArray? {
        return input?.run {
            val cipher: Cipher = Cipher.getInstance("AES/CTR/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            cipher.doFinal(this)
        }
    }

    private fun randomBytes(size: Int) = SecureRandom().let {
        ByteArray(size).apply { it.nextBytes(this) }
    }

    companion object {
        /**
         * Sixteen bytes gives an AES-128 key and one AES block for the IV.
         */
        const val RANDOM_BYTE_SIZE = 16
    }
}
