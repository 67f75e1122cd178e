/*
 * Checks that SymmetricCryptor output differs from its input and that a second instance with the
 * same key and IV restores the input. A default instance maps null to null both ways.
 */
package com.solraren.android.error.analysis.internal.network

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class SymmetricCryptorTest {
    private val key = ByteArray(16) { it.toByte() }
    private val iv = ByteArray(16) { (it * 3).toByte() }

    @Test
    fun whatOneCryptorEncryptsAnotherWithTheSameKeyAndIvDecrypts() {
        val plain = "card 4111 1111 1111 1111".toByteArray()
        val sealed = SymmetricCryptor(key, iv).encrypt(plain)!!
        assertFalse(sealed.contentEquals(plain))
        assertArrayEquals(plain, SymmetricCryptor(key, iv).decrypt(sealed))
    }

    @Test
    fun nullInGivesNullOut() {
        val cryptor = SymmetricCryptor()
        assertNull(cryptor.encrypt(null))
        assertNull(cryptor.decrypt(null))
    }
}
