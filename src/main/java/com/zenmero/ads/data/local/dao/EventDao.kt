/*
 * Room access to the event table, where events are grouped by ad request and those whose page
 * equals the given sessionId are left out.
 */
package com.zenmero.ads.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmero.ads.data.local.model.EventEntity

@Dao
interface EventDao {
    /**
     * Rows that clash with an existing key are skipped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(vararg event: EventEntity)

    /**
     * In SQL, != never matches a NULL page, so those rows are left out along with the current
     * session's rows.
     */
    @Query(value = "SELECT DISTINCT ad_request_id FROM event WHERE page != :sessionId")
    fun getAllAdRequestIds(sessionId: String): List<String>

    @Query(value = "DELETE FROM event WHERE ad_request_id IN(:adRequestIds) AND type IN (:types) AND page != :sessionId")
    fun deleteByAdRequestIdAndType(adRequestIds: List<String>, types: List<Int>, sessionId: String): Unit

    /**
     * Returns at most limit rows, which is 10 by default.
     */
    @Query(value = "SELECT * FROM event WHERE type = :type AND ad_request_id = :adRequestId LIMIT :limit")
    fun getByTypeAndRequestId(type: String, adRequestId: String, limit: Int = 10): List<EventEntity>

    @Delete
    fun delete(event: EventEntity)
}
