package com.melnetro.zenvevel.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.melnetro.zenvevel.data.ConversationInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Sync state of each conversation ("talkId_targetId"): whether its history was pulled already.
 */
@Dao
public interface ConversationDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    Completable insert(ConversationInfo info);

    @Update
    Completable update(ConversationInfo info);

    /**
     * Completes empty when the conversation has no row yet.
     */
    @Query("SELECT * FROM ConversationInfo WHERE id = :id LIMIT 1")
    Maybe<ConversationInfo> getOnLineInfo(String id);
}
