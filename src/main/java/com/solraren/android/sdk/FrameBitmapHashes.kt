package com.solraren.android.sdk

import androidx.collection.LongSparseArray

/**
 * Holds two Long-keyed sparse maps of bitmap hashes, one for the previous frame and one for the
 * next.
 */
internal class FrameBitmapHashes(
    val previousFrameBitmapHashes: LongSparseArray<BitmapHash> = LongSparseArray(),
    val nextFrameBitmapHashes: LongSparseArray<BitmapHash> = LongSparseArray()
)
