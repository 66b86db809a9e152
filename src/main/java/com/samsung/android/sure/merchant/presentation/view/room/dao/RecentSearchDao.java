/*
 * Declares the recent-search operations: insert, update, lookup by contact id, a capped
 * most-recent listing, and deletion of one contact's entries or of all entries.
 */
package com.samsung.android.sure.merchant.presentation.view.room.dao;

import com.samsung.android.sure.merchant.presentation.view.room.entity.RecentSearch;

import java.util.List;

public interface RecentSearchDao {
    long[] insertRecentSearch(RecentSearch... recentSearch);

    List<RecentSearch> findRecentSearch(String contact_id);

    void updateRecentSearch(RecentSearch recentSearch);

    List<RecentSearch> getRecentSearch();

    void deleteRecentSearchItem(String contactId);

    void deleteRecentSearch();
}
