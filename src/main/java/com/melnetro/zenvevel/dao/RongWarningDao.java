/*
 * Declares an insert of RongWarningInfo and a lookup that must match both send_uid and uid,
 * yielding at most one row through LIMIT 1.
 */
package com.melnetro.zenvevel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melnetro.zenvevel.data.RongWarningInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

@Dao
public interface RongWarningDao {
    @Insert
    Completable insert(RongWarningInfo userInfo);


    @Query("SELECT * FROM RongWarningInfo where send_uid =:sendUid AND uid = :uid LIMIT 1")
    Maybe<RongWarningInfo> findByUid(String sendUid, String uid);
}
