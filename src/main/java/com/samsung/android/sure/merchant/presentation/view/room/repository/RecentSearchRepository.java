/*
 * Runs each recent-search DAO operation synchronously on the calling thread and reports the
 * outcome as a LiveData that already holds one ApiResult. That result is Success with the query
 * result, the inserted id or null, or Error wrapping any exception the DAO threw. Because the
 * value is set when the LiveData is created, observers get that single snapshot and are not told
 * of later table changes; each call builds a fresh LiveData.
 */
package com.samsung.android.sure.merchant.presentation.view.room.repository;

import androidx.lifecycle.LiveData;

import com.samsung.android.sure.merchant.customerhub.util.ApiResult;
import com.samsung.android.sure.merchant.presentation.view.room.dao.RecentSearchDao;
import com.samsung.android.sure.merchant.presentation.view.room.entity.RecentSearch;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

public final class RecentSearchRepository {
    public static final int $stable = 8;
    private final RecentSearchDao recentSearchDao;

    /**
     * The DAO is injected by the caller, so this class never opens the database itself.
     */
    public RecentSearchRepository(RecentSearchDao recentSearchDao) {
        this.recentSearchDao = recentSearchDao;
    }

    /**
     * Success carries a null payload here, so observers must tell outcomes apart by Success versus
     * Error rather than by the value.
     */
    public final LiveData deleteRecentSearch() {
        MutableLiveData liveData;
        try {
            this.recentSearchDao.deleteRecentSearch();
            liveData = new MutableLiveData(new ApiResult.Success<>(null));
        } catch (Exception ex) {
            liveData = new MutableLiveData(new ApiResult.Error(ex));
        }

        return liveData;
    }

    public final LiveData deleteRecentSearchItem(String id) {
        MutableLiveData liveData;
        try {
            this.recentSearchDao.deleteRecentSearchItem(id);
            liveData = new MutableLiveData(new ApiResult.Success<>(null));
        } catch (Exception ex) {
            liveData = new MutableLiveData(new ApiResult.Error(ex));
        }

        return liveData;
    }

    public final LiveData findRecentSearch(String id) {
        MutableLiveData liveData;
        try {
            // Whatever the DAO returns is passed through unchanged as the Success payload; an id
            // with no match is not turned into an Error.
            List found = this.recentSearchDao.findRecentSearch(id);
            liveData = new MutableLiveData(new ApiResult.Success<>(found));
        } catch (Exception ex) {
            liveData = new MutableLiveData(new ApiResult.Error(ex));
        }

        return liveData;
    }

    public final LiveData getRecentSearch() {
        MutableLiveData liveData;
        try {
            List recentSearches = this.recentSearchDao.getRecentSearch();
            liveData = new MutableLiveData(new ApiResult.Success<>(recentSearches));
        } catch (Exception ex) {
            liveData = new MutableLiveData(new ApiResult.Error(ex));
        }

        return liveData;
    }

    public final LiveData insertRecentSearch(RecentSearch recentSearch) {
        MutableLiveData liveData;
        try {
            Long insertedId;
            long[] result = this.recentSearchDao.insertRecentSearch(recentSearch);
            // Emits the first inserted row id, or null when nothing was inserted
            if (result.length > 0) insertedId = Long.valueOf(result[0]);
            else
                insertedId = null;

            // For example, a result holding row id 42 yields Success(42), while an empty array
            // yields Success(null).
            liveData = new MutableLiveData(new ApiResult.Success<>(insertedId));
        } catch (Exception ex) {
            liveData = new MutableLiveData(new ApiResult.Error(ex));
        }

        return liveData;
    }

    public final LiveData updateRecentSearch(RecentSearch data) {
        MutableLiveData liveData;
        try {
            // Any count the DAO might report is ignored, so this reports Success(null) whether or
            // not a row matched; only a thrown exception becomes Error.
            this.recentSearchDao.updateRecentSearch(data);
            liveData = new MutableLiveData(new ApiResult.Success<>(null));
        } catch (Exception ex) {
            liveData = new MutableLiveData(new ApiResult.Error(ex));
        }

        return liveData;
    }
}
