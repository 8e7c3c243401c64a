/*
 * Declares a plain insert of RongUserInfo and a lookup that matches both send_uid and uid,
 * returning at most one row or completing empty.
 */
package com.melnetro.zenvevel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melnetro.zenvevel.data.RongUserInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

@Dao
public interface RongUserDao {
    @Insert
    Completable insert(RongUserInfo userInfo);


    @Query("SELECT * FROM RONGUSERINFO where send_uid =:sendUid AND uid = :uid LIMIT 1")
    Maybe<RongUserInfo> findByUid(String sendUid, String uid);

}
