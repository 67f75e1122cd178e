/*
 * Runs the init request as a flow, records success or failure in the shared RoktSdkConfig, and
 * copies timing settings from the response into it. It also downloads any response fonts the
 * client does not already supply. Each response value becomes one WrappedInitModel carrying both
 * the client font paths and the downloaded ones.
 */
package com.raltetia.roktsdk

import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.init.WrappedInitModel
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktInitRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Singleton
internal class InitRequestHandler @Inject constructor(
    private val roktInitRepository: RoktInitRepository,
    private val diagnosticRepository: RoktDiagnosticRepository,
    private val fontManager: FontManager,
    private val roktSdkConfig: RoktSdkConfig
) {
    /*
    Fonts already known by post script name or by client file path are skipped;
    the remaining fonts from the init response are downloaded.
     */
    suspend fun init(
        fontPostScriptNames: Set<String>,
        fontFilePathMap: Map<String, String>
    ): Flow<WrappedInitModel> {
        return roktInitRepository.init()
            .catch {
                roktSdkConfig.initalised = false
                diagnosticRepository.postDiagnostics(
                    DiagnosticErrorTypeModel.INIT,
                    it.stackTraceToString()
                )
            }.map {
                roktSdkConfig.initalised = true

                it.defaultLaunchDelayMilliseconds.let { defaultLaunchDelayMilliseconds ->
                    roktSdkConfig.defaultLaunchDelayMilliseconds =
                        defaultLaunchDelayMilliseconds
                }

                it.clientTimeoutMilliseconds.let { clientTimeoutMilliseconds ->
                    roktSdkConfig.clientTimeoutMilliseconds =
                        clientTimeoutMilliseconds
                }

                // A null session timeout leaves the earlier config value in place.
                it.clientSessionTimeoutMilliseconds?.let { clientSessionTimeoutMilliseconds ->
                    roktSdkConfig.clientSessionTimeoutMilliseconds =
                        clientSessionTimeoutMilliseconds.toInt()
                }

                // Example: names {A} and file-path keys {B} with response fonts A, B, C download
                // only C; a null font list yields a null downloaded map.
                val fontCombineSet = fontPostScriptNames + fontFilePathMap.keys
                val downloadedFontFilePathMap = it.fonts
                    ?.filter { fontsFromThor -> fontsFromThor.fontPostScriptName !in fontCombineSet }
                    ?.let { fontsToDownload -> fontManager.downloadFonts(fontsToDownload) }
                WrappedInitModel(
                    fontFilePathMap = fontFilePathMap,
                    downloadedFontFilePathMap = downloadedFontFilePathMap
                )
            }
    }
}
