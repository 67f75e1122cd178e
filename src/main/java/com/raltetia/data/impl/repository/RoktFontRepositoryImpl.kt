/*
 * Fetches a custom font's raw response body by URL through a cold flow. The flow emits a single
 * value, and the network call runs on the IO dispatcher when the flow is collected. An exception
 * from the data source reaches the collector.
 */
package com.raltetia.data.impl.repository

import com.raltetia.core.di.RoktDispatcher
import com.raltetia.core.di.RoktDispatchers
import com.raltetia.data.api.RoktFontRepository
import com.raltetia.network.RoktNetworkDataSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody

internal class RoktFontRepositoryImpl @Inject constructor(
    @RoktDispatcher(RoktDispatchers.IO)
    private val ioDispatcher: CoroutineDispatcher,
    private val dataSource: RoktNetworkDataSource,
) : RoktFontRepository {
    override suspend fun getCustomFont(url: String): Flow<ResponseBody> =
        flow {
            emit(dataSource.getCustomFont(url))
        }.flowOn(ioDispatcher)
}
