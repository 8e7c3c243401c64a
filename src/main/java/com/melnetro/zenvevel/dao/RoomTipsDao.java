/*
 * Declares the Room DAO for RoomTipsInfo rows: an insert that aborts on conflict, an update
 * matched by primary key, and a lookup of the first row for a send_uid and uid pair, all returned
 * as deferred RxJava calls.
 */
package com.melnetro.zenvevel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melnetro.zenvevel.data.RoomTipsInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

@Dao
public interface RoomTipsDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Completable insert(RoomTipsInfo userInfo);

    @Update
    Completable update(RoomTipsInfo userInfo);

    @Query("SELECT * FROM ROOMTIPSINFO where send_uid =:send_uid AND uid = :uid LIMIT 1")
    Maybe<RoomTipsInfo> findByUid(final String send_uid, final String uid);
}
