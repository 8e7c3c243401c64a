/*
 * Declares inserts, deletes and reads of OnlineReminderInfo rows, filtered by talkId,
 * remindTalkId, id and lineTime, each returned as an RxJava type.
 */
package com.melnetro.zenvevel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melnetro.zenvevel.data.OnlineReminderInfo;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface OnLineReminderDao {

    @Insert
    Completable insert(OnlineReminderInfo userInfo);

    @Query("DELETE FROM OnlineReminderInfo WHERE remindTalkId = :remindTalkId and talkId = :tailkId")
    Completable deleteOnLineByTailkId(String tailkId,String remindTalkId);

    @Query("DELETE FROM OnlineReminderInfo WHERE talkId  = :tailkId")
    Completable deleteOnLineByTailkId(String tailkId);

    /**
     * The parameter named tailkId is compared with the id column.
     */
    @Query("DELETE FROM OnlineReminderInfo WHERE id  = :tailkId")
    Completable deleteOnLineById(String tailkId);

    /**
     * The Flowable emits again whenever the table changes, with the newest lineTime first.
     */
    @Query("SELECT * FROM OnlineReminderInfo WHERE talkId = :talkid order By lineTime desc")
    Flowable<List<OnlineReminderInfo>> getOnLineList(String talkid);

    @Query("SELECT * FROM OnlineReminderInfo WHERE remindTalkId = :remindTalkId and talkId = :talkid and lineTime = :lineTime")
    Maybe<OnlineReminderInfo> getOnLineInfo(String talkid,String remindTalkId,long lineTime);


}
