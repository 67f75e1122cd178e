/*
 * Turns a font family name into a Compose FontFamily. It tries four sources in a fixed order:
 * weakly held partner typefaces, a cache of earlier results, a bundled asset path, and then a file
 * in the private widget folder. Failures are sent through onEventSent as UiException events and
 * give null. The two public maps are assigned from outside and read on every lookup. The cache
 * only grows, and it keeps null results from the file branch, so later calls for that name return
 * null without retrying or reporting again.
 */
package com.raltetia.core.utilities

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import com.raltetia.core.di.FontFilePathMap
import com.raltetia.core.ui.BaseContract
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FontFamilyStore @Inject constructor(
    @FontFilePathMap private val fontFilePathMap: Map<String, String>,
) {
    // Local storage partner dynamic font name - typeface
    var partnerTypefaceMap: Map<String, WeakReference<Typeface>> = emptyMap()

    // font name to postscript name mapping
    var fontNameToFontPostScriptNameMap: Map<String, String> = emptyMap()

    // font name - compose font family
    private val loadedFontFamilies: MutableMap<String, FontFamily?> = mutableMapOf()

    fun getFontFamilyOrTriggerEvent(
        family: String,
        context: Context,
        onEventSent: (BaseContract.Event) -> Unit,
    ): FontFamily? {
        // A partner entry whose typeface was garbage collected still matches here. It reports an
        // error and returns null instead of falling through to the other sources.
        return if (partnerTypefaceMap.contains(family)) {
            partnerTypefaceMap[family]?.get()?.let { FontFamily(it) }
                ?: run {
                    onEventSent(
                        BaseContract.Event.UiException(
                            Throwable("Could not get partner typeface"),
                        ),
                    )
                    null
                }
        } else if (loadedFontFamilies.contains(family)) {
            loadedFontFamilies[family]
        } else if (fontFilePathMap.contains(family)) {
            // A failed asset load is not cached, so the next call tries the asset again and
            // reports again.
            try {
                val fontName = fontFilePathMap.getOrDefault(family, "")
                val typeface = context.getTypefaceFromAsset(fontName)
                loadedFontFamilies[family] = FontFamily(typeface)
                loadedFontFamilies[family]
            } catch (e: Exception) {
                onEventSent(BaseContract.Event.UiException(e))
                null
            }
        } else {
            // First treats the family name itself as a file name. Only if that throws does it look
            // up a mapped PostScript file name and try that file.
            val fontFamily = try {
                val typeface = Typeface.createFromFile(
                    context.getFilePrivate(family),
                )
                FontFamily(typeface)
            } catch (e: Exception) {
                if (fontNameToFontPostScriptNameMap.contains(family)) {
                    val fileName = requireNotNull(fontNameToFontPostScriptNameMap[family])
                    try {
                        val typeface = Typeface.createFromFile(
                            context.getFilePrivate(fileName),
                        )
                        FontFamily(typeface)
                    } catch (e: Exception) {
                        onEventSent(BaseContract.Event.UiException(e))
                        null
                    }
                } else {
                    // With no mapping, the error reported is the one from the first file attempt.
                    onEventSent(BaseContract.Event.UiException(e))
                    null
                }
            }
            loadedFontFamilies[family] = fontFamily
            loadedFontFamilies[family]
        }
    }
}
