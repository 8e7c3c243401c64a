/*
 * Stores Google Play purchase rows in GOOGLEPLAYINFO, deletes them by entity or order number, and
 * lists them per talkId. Each method returns a deferred Rx type that does nothing until
 * subscribed.
 */
package com.melnetro.zenvevel.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.melnetro.zenvevel.data.GooglePlayInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Google Play purchase tokens kept until the server has confirmed their order.
 */
@Dao
public interface GooglePlayDao {

    /**
     * REPLACE makes a row with an existing key overwrite the old one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(GooglePlayInfo userInfo);

    @Delete
    Completable deleteUser(GooglePlayInfo user);

    /**
     * Deletes every row with that order number. When none match, it completes without error.
     */
    @Query("DELETE FROM GOOGLEPLAYINFO WHERE orderNo = :orderNo")
    Completable deleteTokenByNo(String orderNo);

    @Query("SELECT * FROM GOOGLEPLAYINFO WHERE talkId = :talkid")
    Single<List<GooglePlayInfo>> getGooglePlayInfoList(String talkid);
}
