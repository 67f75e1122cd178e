/*
 * Keeps a local cache of downloaded custom fonts in sync with the list of fonts the caller
 * supplies, and publishes a font-name-to-PostScript-name map. downloadFonts first drops cached
 * fonts absent from the list. It then downloads on the IO dispatcher only the fonts that are stale
 * or missing, saves each file, and records its per-font preferences. Preferences tie this
 * together: one string set of font keys, plus name, style and timestamp entries per key. A failure
 * posts a diagnostic and clears roktSdkConfig.isInitalised, which also stops new keys from being
 * recorded.
 */
package com.raltetia.roktsdk

import android.annotation.SuppressLint
import com.raltetia.core.di.RoktDispatcher
import com.raltetia.core.di.RoktDispatchers
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.init.FontItemModel
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.core.utilities.AssetUtil
import com.raltetia.core.utilities.FontFamilyStore
import com.raltetia.core.utilities.PreferenceUtil
import com.raltetia.core.utilities.TimeProvider
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktFontRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toSet

@Singleton
internal class FontManager @Inject constructor(
    @RoktDispatcher(niaDispatcher = RoktDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val preferenceUtil: PreferenceUtil,
    private val assetUtil: AssetUtil,
    private val timeProvider: TimeProvider,
    private val roktSdkConfig: RoktSdkConfig,
    private val fontRepository: RoktFontRepository,
    private val fontFamilyStore: FontFamilyStore,
    private val diagnosticRepository: RoktDiagnosticRepository,
) {
    /**
     * Any recorded key that no font in the list produces loses its file and all three suffixed
     * preferences. A font whose hashCode changes therefore counts as a new font, and its old entry
     * is removed here.
     */
    private fun deleteUnusedFonts(fonts: List<FontItemModel>) {
        val downloadedFonts = preferenceUtil.getStringSet(KEY_DOWNLOADED_FONTS)

        for (fontKey in downloadedFonts) {
            if (fonts.none { getFontKey(it) == fontKey }) {

                preferenceUtil.getString("${fontKey}$KEY_FONT_NAME_SUFFIX")?.let { assetUtil.deletePrivateFile(it) }
                preferenceUtil.removeKey("${fontKey}$KEY_FONT_NAME_SUFFIX")
                preferenceUtil.removeKey("${fontKey}$KEY_FONT_STYLE_SUFFIX")
                preferenceUtil.removeKey("${fontKey}$KEY_FONT_TIMESTAMP_SUFFIX")

                // The set is re-read for each key, so removals made earlier in this loop are kept
                // rather than overwritten.
                preferenceUtil.saveStringSet(KEY_DOWNLOADED_FONTS, preferenceUtil.getStringSet(KEY_DOWNLOADED_FONTS) - fontKey)
            }
        }
    }

    private suspend fun downloadFont(model: FontItemModel): Flow<String> =
        fontRepository.getCustomFont(model.fontUrl).map {
            // A failed save throws, which ends the flow in downloadFonts' catch. The preferences
            // below are therefore written only after the file exists.
            if (!assetUtil.saveFilePrivate(fontPostScriptNameOrFontName(model), it.byteStream())) {
                throw IllegalArgumentException()
            }
            val key = getFontKey(model)
            preferenceUtil.saveLong("${key}$KEY_FONT_TIMESTAMP_SUFFIX", timeProvider.getCurrentTimeMillis())
            preferenceUtil.saveString("${key}$KEY_FONT_NAME_SUFFIX", fontPostScriptNameOrFontName(model))
            preferenceUtil.saveString("${key}$KEY_FONT_STYLE_SUFFIX", model.fontStyle.toString())
            fontPostScriptNameOrFontName(model)
        }

    private fun getFontKey(model: FontItemModel) = model.hashCode().toString()

    private fun isFontCacheExpired(timestamp: Long): Boolean {
        val currentTime = timeProvider.getCurrentTimeMillis()
        val elapsedMillis = currentTime - timestamp
        // The comparison is strict: a timestamp exactly 604,800,000 ms (seven days) old is still
        // fresh.
        return elapsedMillis > TimeUnit.DAYS.toMillis(FONT_CACHE_TIME_DAYS)
    }

    /**
     * True when the font must be fetched: its key is not recorded, its timestamp is over seven days
     * old, or its file is missing.
     */
    private fun isFontDownloadNeeded(model: FontItemModel): Boolean {
        val key = getFontKey(model)
        return preferenceUtil.getStringSet(KEY_DOWNLOADED_FONTS).contains(key).not() ||
            isFontCacheExpired(preferenceUtil.getLong("${key}$KEY_FONT_TIMESTAMP_SUFFIX")) ||
            !assetUtil.isFileExists(fontPostScriptNameOrFontName(model))
    }

    @SuppressLint("CheckResult")
    suspend fun downloadFonts(fonts: List<FontItemModel>): Map<String, String> =
        withContext(ioDispatcher) {
            deleteUnusedFonts(fonts)

            val downloadedFonts =
                fonts.asFlow()
                    .filter { isFontDownloadNeeded(it) }
                    .filter {
                        !Utils.isFontFamilyAvailableInSystem(fontPostScriptNameOrFontName(it))
                    }
                    .flatMapMerge { downloadFont(it) }
                    .catch {
                        diagnosticRepository.postDiagnostics(
                            DiagnosticErrorTypeModel.FONT,
                            it.stackTraceToString(),
                        )
                        roktSdkConfig.isInitalised = false
                    }
                    .toSet(LinkedHashSet())
            // The fonts fetched are added to the recorded set only after an error-free run that
            // fetched at least one font.
            if (roktSdkConfig.isInitalised && downloadedFonts.isNotEmpty()) {
                // Fonts are matched back by file name, so every input font that shares a
                // downloaded name has its key recorded.
                preferenceUtil.saveStringSet(
                    KEY_DOWNLOADED_FONTS,
                    preferenceUtil.getStringSet(KEY_DOWNLOADED_FONTS) + fonts.filter {
                        downloadedFonts.contains(
                            fontPostScriptNameOrFontName(
                                it
                            )
                        )
                    }.map { getFontKey(it) }.toSet(),
                )
            }
            // Fonts without a PostScript name are left out. If two fonts share a fontName,
            // associate keeps the later one. The map is rebuilt on every call, even after an
            // error.
            fontFamilyStore.fontNameToFontPostScriptNameMap =
                fonts.filter { item -> item.fontPostScriptName != null }
                    .associate { it.fontName to requireNotNull(it.fontPostScriptName) }
            fontFamilyStore.fontNameToFontPostScriptNameMap
        }

    companion object {
        /**
         * Per-font entries are stored as the font key followed by one of the suffixes below, for
         * example "<key>_timestamp".
         */
        private const val KEY_DOWNLOADED_FONTS = "DownloadedFonts"

        private const val KEY_FONT_NAME_SUFFIX = "_name"

        private const val KEY_FONT_STYLE_SUFFIX = "_style"

        private const val KEY_FONT_TIMESTAMP_SUFFIX = "_timestamp"

        private const val FONT_CACHE_TIME_DAYS = 7L
    }
}
