/*
 * Stores serialized batches as separate files in a "cs/replay" folder under the given app files
 * location, each named by a numeric id. storeBatch writes a file. listBatchIds returns the ids in
 * ascending order, which follows the time of writing. readBatch and deleteFile take those ids
 * back. enforceSizeLimit checks the folder's total size after writes.
 */
package com.solraren.android.sdk

import com.solraren.android.internal.features.logging.Logger

import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

internal class BatchWriterReader(
    appFilesLocation: String,
    private val storageUtil: FileStorageUtil = FileStorageUtil(),
    private val maxSizeBytes: Long = 10 * 1024 * 1024 * 2L // 20 MB in bytes
) {
    private val logger = Logger("BatchWriterReader")

    private val fileCounter = AtomicInteger(0)

    private val folderPath: String =
        "$appFilesLocation${File.separator}cs${File.separator}replay"

    fun storeBatch(storedBatch: StoredBatch) {
        // The id is the current milliseconds shifted left 19 bits (times 524288) plus the counter
        // modulo 524288. Writes in the same millisecond therefore differ until the counter wraps.
        // For example, time 1000 with counter 3 gives 1000*524288+3 = 524288003.
        val path = "$folderPath${File.separator}${(System.currentTimeMillis() shl 19) + (fileCounter.incrementAndGet().toLong() % 524288)}"
        logger.d("Storing file to path: $path")
        // The folder is created before every write because enforceSizeLimit may have deleted the
        // whole directory.
        storageUtil.createFolder(folderPath)
        storageUtil.writeFile(path, storedBatch.getBytes(), append = true)
    }

    fun enforceSizeLimit() {
        val spaceUsed = storageUtil.getFolderSize(folderPath)
        logger.d("current size of path $folderPath is $spaceUsed bytes")
        // Going over the limit does not trim the oldest files: it deletes the folder and every
        // stored batch in it.
        if (maxSizeBytes < spaceUsed) {
            logger.d("space used on path $folderPath has reached $spaceUsed bytes. it will be deleted")
            val directory = File(folderPath)
            storageUtil.deleteFolder(directory)
        }
    }

    fun deleteFile(fileName: Long) {
        val path = "$folderPath${File.separator}$fileName"
        logger.d("deleting file on path: $path")
        val success = storageUtil.deleteFile(path)
        if (!success) {
            logger.e("failed to delete file for, file $fileName in path $path")
        }
    }

    fun readBatch(fileName: Long): StoredBatch {
        logger.d("Retrieving file content for id $fileName")
        val path = "$folderPath${File.separator}$fileName"
        val content = storageUtil.readFileContentAsBytes(path)
        return StoredBatch.create(content)
    }

    fun listBatchIds(): ArrayList<Long> {
        val fileNames = ArrayList<Long>()
        val files = storageUtil.listFiles(folderPath)
        // A null listing yields an empty list. Names that do not parse as Long are logged and
        // skipped, so foreign files never become ids.
        if (files == null) {
            logger.w("error while listing folder, returning an empty array.")
        } else {
            for (f in files) {
                try {
                    fileNames.add(f.toLong())
                } catch (ex: NumberFormatException) {
                    logger.e(ex, "Failed to parse the file name $f to Long")
                }
            }
            fileNames.sort()
        }
        return fileNames
    }
}
