/*
 * Exposes recent-search storage to the UI. On construction it takes the recent-search DAO from the
 * app's merchant database and wraps it in a RecentSearchRepository. Each public method then hands
 * its call to the matching repository method and returns the repository's LiveData unchanged. The
 * view model keeps no state of its own beyond that repository.
 */
package com.samsung.android.sure.merchant.customerhub.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.samsung.android.sure.merchant.presentation.view.room.dao.RecentSearchDao;
import com.samsung.android.sure.merchant.presentation.view.room.db.AppDatabase;
import com.samsung.android.sure.merchant.presentation.view.room.entity.RecentSearch;
import com.samsung.android.sure.merchant.presentation.view.room.repository.RecentSearchRepository;

import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchViewModel extends AndroidViewModel {
    public static final int $stable = 8;
    private final RecentSearchRepository recentSearchRepository;

    public RecentSearchViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // getMerchantDb is passed the Application, so the DAO comes from the app-wide database
        // rather than one tied to an activity.
        RecentSearchDao recentSearchDao = AppDatabase.getMerchantDb(application).getRecentSearchDao();
        Intrinsics.checkNotNullExpressionValue(recentSearchDao, "getRecentSearchDao(...)");
        this.recentSearchRepository = new RecentSearchRepository(recentSearchDao);
    }

    public final LiveData getAllRecentSearches() {
        return this.recentSearchRepository.getRecentSearch();
    }

    /**
     * Passes the entity and returns the repository's LiveData as is; observing that LiveData is
     * how callers see the outcome.
     */
    public final LiveData insertRecentSearch(RecentSearch recentSearch) {
        return this.recentSearchRepository.insertRecentSearch(recentSearch);
    }

    /**
     * The string is passed through unchanged as the lookup key; no trimming or null check is done
     * here.
     */
    public final LiveData findRecentSearch(String str) {
        return this.recentSearchRepository.findRecentSearch(str);
    }

    public final LiveData deleteRecentSearch() {
        return this.recentSearchRepository.deleteRecentSearch();
    }

    /**
     * Deletes a single entry identified by the string. deleteRecentSearch above takes no argument
     * and is meant for clearing the whole list.
     */
    public final LiveData deleteRecentSearchItem(String str) {
        return this.recentSearchRepository.deleteRecentSearchItem(str);
    }

    public final LiveData updateRecentSearch(RecentSearch recentSearch) {
        return this.recentSearchRepository.updateRecentSearch(recentSearch);
    }
}
