/*
 * Supplies the SQL text for one shared Room statement, picked by an integer variant fixed at
 * construction. The base SharedSQLiteStatement asks for this text when it compiles the statement,
 * and callers then acquire it, bind every ? in order, run it and release it. Variants 0 to 17 each
 * map to their own query, and every other value falls through to the coach-mark delete.
 */
package com.zalmevex.database.dataBase.model.videos;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the shared statements below this instance stands for.
    public final int variant;

    /**
     * The variant is final, so an instance always compiles the same query text.
     */
    public DeleteOrUpdateStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // There is no range check: 18, 99 or -1 all return the default query.
        switch (this.variant) {
            case 0:
                return "DELETE FROM todayVideoIndex WHERE lastTimeStamp < ?";
            case 1:
                return "Delete from todayVideoIndex";
            case 2:
                return "UPDATE todayVideo SET isBookMark = ?  WHERE timeStamp = ? and deviceSerial = ? and isCloud = ?";
            case 3:
                return "UPDATE todayVideo SET cameraName = ? WHERE deviceSerial = ?";
            case 4:
                return "DELETE FROM todayVideo WHERE timeStamp = ? and deviceSerial = ? and isCloud = ?";
            case 5:
                return "DELETE FROM todayVideo WHERE deviceSerial = ?";
            case 6:
                // Flips the flag in place: a stored 1 becomes 0 and a stored 0 becomes 1.
                return "UPDATE todayVideo SET unread = NOT unread WHERE timeStamp = ? and deviceSerial = ? and isCloud = ?";
            case 7:
                return "UPDATE todayVideo SET verificationCode = ? WHERE deviceSerial = ?";
            case 8:
                return "Delete from todayVideo";
            case 9:
                return "DELETE FROM todayVideo WHERE timeStamp < ?";
            case 10:
                // Removes the oldest rows first; binding 3 deletes the three rows with the lowest
                // created_date.
                return "DELETE FROM AnalyticsEntity WHERE id IN (SELECT id FROM AnalyticsEntity ORDER BY created_date ASC LIMIT ?)";
            case 11:
                return "DELETE FROM AnalyticsEntity";
            case 12:
                return "DELETE FROM CameraEzCache";
            case 13:
                return "Delete from cameraInfo where serialNo = ?";
            case 14:
                return "Delete from cameraInfo";
            case 15:
                return "DELETE FROM CameraMwCache";
            case 16:
                return "Delete from deviceData";
            case 17:
                return "DELETE FROM LogStore";
            default:
                return "delete from userCoachMarkData where coachMarkId = ?";
        }
    }
}
