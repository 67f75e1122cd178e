/*
 * Exposes the init call as a cold flow that emits one mapped InitResponseModel. Both the network
 * request and the mapping run on the IO dispatcher each time the flow is collected. Errors are not
 * caught here.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.di.RoktDispatcher
import com.raltetia.core.di.RoktDispatchers
import com.raltetia.core.model.init.InitResponseModel
import com.raltetia.data.api.RoktInitRepository
import com.raltetia.data.impl.repository.mapper.DomainMapper
import com.raltetia.network.RoktNetworkDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RoktInitRepositoryImpl @Inject constructor(
    @RoktDispatcher(RoktDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val domainMapper: DomainMapper,
    private val dataSource: RoktNetworkDataSource,
) : RoktInitRepository {
    override suspend fun init(): Flow<InitResponseModel> =
        flow {
            // Mapping happens inside the flow, so getInitModel also runs on ioDispatcher.
            emit(dataSource.init().let { domainMapper.getInitModel(it) })
        }.flowOn(ioDispatcher)
}
