/*
 * Fetches an experience for a view from the network, maps the response into an ExperienceModel,
 * refreshes the stored session from it, and caches the result in memory. getSavedPlacement later
 * replays that cached result. Both methods return cold flows that run on the IO dispatcher, so the
 * request, mapping and caching happen only when getExperience's flow is collected.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.di.RoktDispatcher
import com.raltetia.core.di.RoktDispatchers
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.impl.repository.mapper.DomainMapper
import com.raltetia.network.RoktNetworkDataSource
import com.raltetia.network.api.LayoutRequest
import com.raltetia.network.api.PrivacyControl
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
internal class RoktLayoutRepositoryImpl @Inject constructor(
    @RoktDispatcher(RoktDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val networkDataSource: RoktNetworkDataSource,
    private val domainMapper: DomainMapper,
    private val sessionStore: SessionStore,
) : RoktLayoutRepository {

    /**
     * Last mapped result of getExperience. It is overwritten on every collection, even with null,
     * and getSavedPlacement emits null until the first collection has completed.
     */
    private var experienceModel: ExperienceModel? = null

    override fun getExperience(
        viewName: String,
        attributes: Map<String, String>?,
        colorMode: String,
    ): Flow<ExperienceModel?> = flow {
        val attr =
            networkDataSource.getExperience(
                request = LayoutRequest(
                    viewName = viewName,
                    attributes = getFilteredAttributes(attributes).addColorModeAttribute(colorMode),
                    privacyControl = attributes?.getPrivacyControls(),
                ),
                session = sessionStore.getValidSession(),
            )

        // The mapper is picked only by the exact header value "layouts"; any other value,
        // including an absent one, goes to the placements mapper.
        val experience = if (attr.experienceTypeHeader == "layouts") {
            domainMapper.getLayoutModel(attr)
        } else {
            domainMapper.getPlacementsModel(attr)
        }
        // The session is refreshed only when mapping produced a model, so a null result keeps the
        // previous session.
        if (experience != null) {
            sessionStore.updateSession(experience.sessionId)
        }
        experienceModel = experience
        emit(experience)
    }.flowOn(ioDispatcher)

    override fun getSavedPlacement(): Flow<ExperienceModel?> = flow {
        emit(experienceModel)
    }.flowOn(ioDispatcher)
}
