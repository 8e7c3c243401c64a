/*
 * Declares the Room DAO for VisitorInfo rows, with deferred RxJava types for a batch insert, a
 * list query, a delete by pair, an update and a single-row lookup.
 */
package com.melnetro.zenvevel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melnetro.zenvevel.data.VisitorInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface VisitorDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    Completable insert(List<VisitorInfo> visitorInfoList);

    /**
     * Matches the argument against the opp_uid column. When no row matches, the Single emits an
     * empty list.
     */
    @Query("SELECT * FROM VISITOR_INFO where opp_uid =:send_uid")
    Single<List<VisitorInfo>> getVisitorInfoList(String send_uid);

    @Query("DELETE  FROM VISITOR_INFO where send_uid = :send_uid AND uid = :uid")
    Completable deleteVisitorInfoById(String send_uid, String uid);

    @Update
    Completable update(VisitorInfo info);

    @Query("SELECT * FROM VISITOR_INFO where send_uid =:send_uid AND uid = :uid LIMIT 1")
    Maybe<VisitorInfo> findByUid(final String send_uid, final String uid);

}
