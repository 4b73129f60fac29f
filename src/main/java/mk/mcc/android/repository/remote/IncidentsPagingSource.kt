package mk.mcc.android.repository.remote

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import mk.mcc.android.utils.LoadingState
import mk.mcc.android.viewmodel.TaskListViewModel
import mk.mcc.libmcc.response.Content

class IncidentsPagingSource(private val repository: TaskListViewModel) : PagingSource<Int, Content>() {

    private var mFirstPage = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Content> {
        try{
            // A null key means the initial load, which begins at index 1. A prepend's key is the
            // start of the page after it, so the prepended page ends just before that index.
            val key = params.key ?: 1
            val startIndex = if (params is LoadParams.Prepend) maxOf(1, key - params.loadSize) else key
            val pageSize = if (params is LoadParams.Prepend) key - startIndex else params.loadSize
            val list = repository.getIncidentListPaging(pageSize, startIndex)
            if (startIndex >= 1) mFirstPage = false
            // A missing content, totalcount or start throws here and becomes LoadResult.Error.
            return LoadResult.Page(
                list?.content!!,
                if (startIndex == 1) null else startIndex,
                if (list.totalcount!! >= (startIndex + pageSize)) list.start!!+pageSize else null
            )
        }catch (e: Exception){
            // The error view state is set only while no fetch has succeeded.
            if(mFirstPage)
                repository.setViewState(e, "Load incidents error", LoadingState.ERROR)
            Log.e("incident paging", e.message ?: "unknown error")
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Content>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // A page's prevKey is its own start, and null on the first page, which refreshes from
        // index 1.
        return anchorPage.prevKey
    }
}
