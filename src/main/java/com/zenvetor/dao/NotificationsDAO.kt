package com.zenvetor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvetor.models.NotificationsList

/**
 * This interface class is a database structure of notifications_table.
 */
@Dao
interface NotificationsDAO {
    /**
     * This getNotifications function gets the notifications from the table.
     * @return list of the notificationsList.
     */
    @Query("SELECT * FROM notifications_table")
    fun getNotifications(): List<NotificationsList?>?

    /**
     * This updateIsRead updates the read value from the table.
     * @param isRead value of the notification.
     * @param id notification id.
     * @return integer value.
     */
    @Query("UPDATE notifications_table SET is_read=:isRead WHERE _id= :id")
    fun updateIsRead(isRead: String?, id: String?): Int

    /**
     * This insertNotifications function inserts the notification in the table.
     * @param notificationsList notification
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotifications(notificationsList: NotificationsList?)

    /**
     * This deleteNotifications function deletes the notifications from the table
     */
    @Query("DELETE FROM notifications_table")
    fun deleteNotifications()
}
