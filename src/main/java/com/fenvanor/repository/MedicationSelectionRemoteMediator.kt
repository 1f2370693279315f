/*
 * Fills the local medications table from a remote endpoint as a Paging RemoteMediator. Each
 * REFRESH or APPEND works out an offset, requests one batch filtered by the search text, stores it
 * through the DAO and ends pagination when the body is null or empty. PREPEND always reports the
 * end without fetching.
 */
package com.fenvanor.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.fenvanor.sdk.api.EvergladesInterface
import com.fenvanor.sdk.db.AppDatabase
import com.fenvanor.sdk.db.MedicationDao
import com.fenvanor.sdk.models.Medication
import com.telvovel.ms.activity.AnyPresenceActivity.APP_ID
import java.io.IOException
import retrofit2.HttpException

@ExperimentalPagingApi
class MedicationSelectionRemoteMediator(
    private val db: AppDatabase,
    private val evergladesApi: EvergladesInterface,
    private val search: String
) : RemoteMediator<Int, Medication>() {

    private var postDao: MedicationDao = db.medications()
    /**
     * Offset sent to the API, kept between load calls.
     */
    private var offset = 0

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Medication>): MediatorResult {
        return try {
            when (loadType) {
                // REFRESH starts again from offset 0.
                LoadType.REFRESH -> {
                    offset = 0
                }
                LoadType.PREPEND -> {
                    return MediatorResult.Success(true)
                }
                LoadType.APPEND -> {
                    // Offset is the count of loaded pages, not items: with three pages loaded,
                    // offset becomes 3.
                    offset = state.pages.size
                }
            }

            val params = hashMapOf("a" to APP_ID.toString())
            // An empty search sends no name filter.
            if (search.isNotEmpty()) params["query[name]"] = search

            // REFRESH asks for initialLoadSize items, other loads for pageSize.
            val response = evergladesApi.getMedications("active_medications", offset, when(loadType) {
                LoadType.REFRESH -> state.config.initialLoadSize
                else -> state.config.pageSize }, params).execute()
            // A non-success status becomes an HttpException, caught below as MediatorResult.Error.
            if (!response.isSuccessful) throw HttpException(response)
            val posts = response.body()
            if (posts != null) postDao.insertAll(posts)

            MediatorResult.Success(endOfPaginationReached = posts.isNullOrEmpty())
        } catch(exception: IOException) {
            MediatorResult.Error(exception)
        } catch(exception: HttpException) {
            MediatorResult.Error(exception)
        }
    }
}
