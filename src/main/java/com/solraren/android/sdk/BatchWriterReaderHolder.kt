package com.solraren.android.sdk

/**
 * Wraps a single BatchWriterReader so it can be passed around as one reference.
 */
internal class BatchWriterReaderHolder(val batchWriterReader: BatchWriterReader)
