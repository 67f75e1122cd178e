package com.solraren.android.sdk

import kotlin.math.abs

/**
 * Fields are computed once from the bitmap and the view; instances are immutable values.
 */
internal class BitmapHash(
    private val perceptualHash: PerceptualHash,
    viewLight: ViewLight,
    bitmapPixel: BitmapPixel,
) {
    // visibility criterion
    private val visible = viewLight.visible

    // quantized pixel criteria
    private val quantizedB = bitmapPixel.blue().quantize()
    /**
     * Quantizing groups values into power-of-two bands: 130 and 250 both give 128, but 127 and 128
     * do not match.
     */
    private val quantizedA = bitmapPixel.alpha().quantize()

    private val viewHash: String = HashBuilder.hash(viewLight)

    /**
     * [ViewLight.text] can be any kind of character sequence, so it is stored as a string.
     */
    private val text = viewLight.text?.toString() ?: ""
    /**
     * Int arithmetic wraps, so a negative sum gives eight hex digits. The text segment is added
     * only for non-empty text. The key takes the perceptual hash's hashCode directly, with none of
     * the tolerance isSimilar applies.
     */
    val key = Integer.toHexString(((perceptualHash.hashCode() * 31 + quantizedB) * 31 + quantizedA) * 31 + (if (visible) 1 else 0)) +
        "." + viewHash + (text.takeIf { it.isEmpty() }?.let { "" } ?: ("." + Integer.toHexString(text.hashCode())))

    /**
     * Every criterion is evaluated even after an earlier one fails. The result is true only when
     * all of them pass.
     */
    fun isSimilar(otherBitmapHash: BitmapHash): Boolean {
        var result = true

        // visibility criterion
        result = result && this.visible == otherBitmapHash.visible

        // quantized pixel criteria
        result = result && this.quantizedB == otherBitmapHash.quantizedB && this.quantizedA == otherBitmapHash.quantizedA

        // perceptual criterion: is the bitmap really similar visually
        val bitmapColor = perceptualHash.argb
        val otherBitmapColor = otherBitmapHash.perceptualHash.argb

        // maximum difference allowed on each color channel
        val maxTolerance = 8

        // Each ARGB channel may differ by at most 8. For example, 0x10 and 0x18 match, but 0x10
        // and 0x19 do not.
        val colorIsSimilar = abs((bitmapColor shr 24 and 0xff) - (otherBitmapColor shr 24 and 0xff)) <= maxTolerance &&
            abs((bitmapColor shr 16 and 0xff) - (otherBitmapColor shr 16 and 0xff)) <= maxTolerance &&
            abs((bitmapColor shr 8 and 0xff) - (otherBitmapColor shr 8 and 0xff)) <= maxTolerance &&
            abs((bitmapColor and 0xff) - (otherBitmapColor and 0xff)) <= maxTolerance

        result = result && colorIsSimilar

        result = result && this.text == otherBitmapHash.text && this.viewHash == otherBitmapHash.viewHash

        // both hashes are compared bit by bit; at most this many bits may differ
        val maxDifference = 16

        // check hash A
        val hashA = perceptualHash.hashA
        val otherHashA = otherBitmapHash.perceptualHash.hashA
        // Hamming distance over all 64 bits. Up to 16 differing bits still count as similar.
        val differingBitsHashA = (0..<64).sumOf { i: Int ->
            val bitHashA = (hashA ushr i) and 1
            // For XOR: equality -> 0, difference -> 1.
            (bitHashA xor ((otherHashA ushr i) and 1)).toInt()
        }

        if (differingBitsHashA > maxDifference) {
            result = false
        }

        val hashB = perceptualHash.hashB
        val otherHashB = otherBitmapHash.perceptualHash.hashB
        val differingBitsHashB = (0..<64).sumOf { i: Int -> (((hashB ushr i) and 1) xor ((otherHashB ushr i) and 1)).toInt() }
        if (differingBitsHashB > maxDifference) {
            result = false
        }

        return result
    }

    companion object {
        // Rounds down to a power of two; values outside [0, 4096) map to 4096.
        private fun Int.quantize(): Int = when (this) {
            in 0 until 1 -> 0
            in 1 until 2 -> 1
            in 2 until 4 -> 2
            in 4 until 8 -> 4
            in 8 until 16 -> 8
            in 16 until 32 -> 16
            in 32 until 64 -> 32
            in 64 until 128 -> 64
            in 128 until 256 -> 128
            in 256 until 512 -> 256
            in 512 until 1024 -> 512
            in 1024 until 2048 -> 1024
            in 2048 until 4096 -> 2048
            else -> 4096
        }
    }
}
