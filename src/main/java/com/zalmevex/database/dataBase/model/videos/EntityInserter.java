/*
 * Turns entity objects into positional parameters for INSERT statements across nine tables, with
 * both the table and the entity type fixed by the variant. EntityInsertionAdapter takes the SQL
 * from createQuery, then calls bind with each entity before running the insert, so the position
 * numbers in each bind branch have to follow the column list of the matching query. Nullable
 * reference fields are written as SQL NULL, and booleans are written as 1 or 0. An object whose
 * type differs from the variant's entity fails with a ClassCastException at the branch's first
 * cast.
 */
package com.zalmevex.database.dataBase.model.videos;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.analytics2.AnalyticsEntity;

import com.zalmevex.database.dataBase.model.CameraEZCache;
import com.zalmevex.database.dataBase.model.CameraInfo;
import com.zalmevex.database.dataBase.model.CameraMWCache;
import com.zalmevex.database.dataBase.model.DeviceData;
import com.zalmevex.database.dataBase.model.LogStore;
import com.zalmevex.database.dataBase.model.UserCoachMarkData;

/**
 * Variant 0 inserts TodayVideo, 1 TodayVideoIndex, 2 AnalyticsEntity, 3 CameraEZCache, 4
 * CameraInfo, 5 CameraMWCache, 6 DeviceData, 7 LogStore, and any other value UserCoachMarkData;
 * bind and createQuery switch on the same variant, so both sides stay paired.
 */
public final class EntityInserter extends EntityInsertionAdapter {
    // Selects which entity type this adapter inserts.
    public final int variant;

    public EntityInserter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Hold nullable Boolean fields after they are turned into 1, 0 or null, so that null can
        // still reach bindNull.
        Integer motionTypeHuman;
        Integer onlineValue;
        switch (this.variant) {
            case 0:
                TodayVideo todayVideo = (TodayVideo) obj;
                // Each nullable field is tested first, so a missing value is stored as NULL
                // instead of being passed to bindString.
                if (todayVideo.getFileId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, todayVideo.getFileId());
                }
                if (todayVideo.getDuration() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    // The getter's value is auto-unboxed here, which is why the null test has to
                    // come before this call.
                    supportSQLiteStatement.bindLong(2, todayVideo.getDuration());
                }
                if (todayVideo.getMotionTypeHuman() == null) {
                    motionTypeHuman = null;
                } else {
                    // Boolean.TRUE becomes 1 and Boolean.FALSE becomes 0, while null stays null
                    // and is written as NULL at position 3.
                    motionTypeHuman = Integer.valueOf(todayVideo.getMotionTypeHuman().booleanValue() ? 1 : 0);
                }
                if (motionTypeHuman == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, motionTypeHuman.intValue());
                }
                // Bound with no null check, so position 4 always gets a number; the todayVideo
                // delete queries compare their bound value against this column.
                supportSQLiteStatement.bindLong(4, todayVideo.getTimeStamp());
                if (todayVideo.getUploadStatus() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, todayVideo.getUploadStatus().intValue());
                }
                if (todayVideo.getZone() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, todayVideo.getZone().intValue());
                }
                // Primitive booleans become 1L or 0L; unlike position 3 there is no NULL case.
                supportSQLiteStatement.bindLong(7, todayVideo.getUnread() ? 1L : 0L);
                if (todayVideo.getCameraName() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, todayVideo.getCameraName());
                }
                supportSQLiteStatement.bindLong(9, todayVideo.isCloud() ? 1L : 0L);
                if (todayVideo.getVerificationCode() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, todayVideo.getVerificationCode());
                }
                if (todayVideo.getAlarmId() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, todayVideo.getAlarmId());
                }
                if (todayVideo.getStartTime() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, todayVideo.getStartTime());
                }
                if (todayVideo.getStopTime() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, todayVideo.getStopTime());
                }
                if (todayVideo.getCoverPic() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, todayVideo.getCoverPic());
                }
                if (todayVideo.getDownloadPath() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, todayVideo.getDownloadPath());
                }
                if (todayVideo.getEncryption() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, todayVideo.getEncryption());
                }
                if (todayVideo.getDeviceSerial() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, todayVideo.getDeviceSerial());
                }
                // Positions 18 to 21 are bound straight from the getters, with no null checks.
                supportSQLiteStatement.bindLong(18, todayVideo.getCameraNo());
                supportSQLiteStatement.bindLong(19, todayVideo.getIStorageVersion());
                supportSQLiteStatement.bindLong(20, todayVideo.getVideoType());
                supportSQLiteStatement.bindLong(21, todayVideo.getFileSize());
                if (todayVideo.getBegin() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, todayVideo.getBegin());
                }
                if (todayVideo.getEnd() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, todayVideo.getEnd());
                }
                supportSQLiteStatement.bindLong(24, todayVideo.getType());
                supportSQLiteStatement.bindLong(25, todayVideo.getSeq());
                if (todayVideo.getCameraType() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, todayVideo.getCameraType());
                }
                supportSQLiteStatement.bindLong(27, todayVideo.getNtfTime());
                supportSQLiteStatement.bindLong(28, todayVideo.isBookMark() ? 1L : 0L);
                // Each branch returns once its last position is bound; there is no fall-through
                // into the next case.
                return;
            case 1:
                TodayVideoIndex todayVideoIndex = (TodayVideoIndex) obj;
                // Three positions, in the order lastTimeStamp, completed flag as 1 or 0, then id.
                supportSQLiteStatement.bindLong(1, todayVideoIndex.getLastTimeStamp());
                supportSQLiteStatement.bindLong(2, todayVideoIndex.getCompleted() ? 1L : 0L);
                // The query wraps this position in nullif(?, 0), so an id of 0 is inserted as
                // NULL, while a non-zero id that already exists is replaced under INSERT OR
                // REPLACE.
                supportSQLiteStatement.bindLong(3, todayVideoIndex.getId());
                return;
            case 2:
                AnalyticsEntity analyticsEntity = (AnalyticsEntity) obj;
                // Also wrapped in nullif(?, 0), so an id of 0 is written as NULL; under INSERT OR
                // ABORT a duplicate non-zero id makes the insert fail instead of replacing the
                // row.
                supportSQLiteStatement.bindLong(1, analyticsEntity.id);
                String json = analyticsEntity.json;
                if (json == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, json);
                }
                // Bound with no null check; the delete-oldest query orders rows by this
                // created_date value.
                supportSQLiteStatement.bindLong(3, analyticsEntity.createdDate);
                String extra1 = analyticsEntity.extra1;
                if (extra1 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, extra1);
                }
                String extra2 = analyticsEntity.extra2;
                if (extra2 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, extra2);
                }
                return;
            case 3:
                CameraEZCache cameraEZCache = (CameraEZCache) obj;
                // Six positions are filled in getter order; the position, not the getter name,
                // decides which column receives each value, because position k fills the k-th
                // column listed in createQuery.
                String ezDeviceSerial = cameraEZCache.getDeviceSerial();
                if (ezDeviceSerial == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, ezDeviceSerial);
                }
                String ezCameraName = cameraEZCache.getCameraName();
                if (ezCameraName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, ezCameraName);
                }
                Integer ezUploadStatus = cameraEZCache.getUploadStatus();
                if (ezUploadStatus == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, ezUploadStatus.intValue());
                }
                String ezCameraType = cameraEZCache.getCameraType();
                if (ezCameraType == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, ezCameraType);
                }
                String ezAlias = cameraEZCache.getAlias();
                if (ezAlias == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, ezAlias);
                }
                String ezRemark = cameraEZCache.getRemark();
                if (ezRemark == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, ezRemark);
                }
                return;
            case 4:
                // Eight string positions, each written as NULL when its getter returns null.
                CameraInfo cameraInfo = (CameraInfo) obj;
                String infoAlias = cameraInfo.getAlias();
                if (infoAlias == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, infoAlias);
                }
                String location = cameraInfo.getLocation();
                if (location == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, location);
                }
                String serialNo = cameraInfo.getSerialNo();
                if (serialNo == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, serialNo);
                }
                String brand = cameraInfo.getBrand();
                if (brand == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, brand);
                }
                String model = cameraInfo.getModel();
                if (model == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, model);
                }
                String firmwareVersion = cameraInfo.getFirmwareVersion();
                if (firmwareVersion == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, firmwareVersion);
                }
                String ipAddress = cameraInfo.getIpAddress();
                if (ipAddress == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, ipAddress);
                }
                String macAddress = cameraInfo.getMacAddress();
                if (macAddress == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, macAddress);
                }
                return;
            case 5:
                CameraMWCache cameraMWCache = (CameraMWCache) obj;
                String serialID = cameraMWCache.getSerialID();
                if (serialID == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, serialID);
                }
                String mwDeviceName = cameraMWCache.getDeviceName();
                if (mwDeviceName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, mwDeviceName);
                }
                String cameraAlias = cameraMWCache.getCameraAlias();
                if (cameraAlias == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, cameraAlias);
                }
                String mwStatus = cameraMWCache.getStatus();
                if (mwStatus == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, mwStatus);
                }
                // Same Boolean handling as todayVideo: TRUE binds 1, FALSE binds 0 and null binds
                // NULL at position 5.
                Boolean online = cameraMWCache.getOnline();
                if (online == null) {
                    onlineValue = null;
                } else {
                    onlineValue = Integer.valueOf(online.booleanValue() ? 1 : 0);
                }
                if (onlineValue == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, onlineValue.intValue());
                }
                String version = cameraMWCache.getVersion();
                if (version == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, version);
                }
                String address = cameraMWCache.getAddress();
                if (address == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, address);
                }
                Float signalStrength = cameraMWCache.getSignalStrength();
                if (signalStrength == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    // The float is widened to double, so 0.1f is stored as 0.10000000149011612
                    // rather than 0.1.
                    supportSQLiteStatement.bindDouble(8, signalStrength.floatValue());
                }
                String ssid = cameraMWCache.getSsid();
                if (ssid == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, ssid);
                }
                String ownerId = cameraMWCache.getOwnerId();
                if (ownerId == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, ownerId);
                }
                String groupId = cameraMWCache.getGroupId();
                if (groupId == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, groupId);
                }
                // The Long is unboxed only after the null test, which keeps a missing value from
                // throwing a NullPointerException.
                Long updateTime = cameraMWCache.getUpdateTime();
                if (updateTime == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, updateTime.longValue());
                }
                Boolean selected = cameraMWCache.getSelected();
                // The same three-way conversion as online, written as a single expression: TRUE
                // gives 1, FALSE gives 0, null gives null.
                Integer selectedValue = selected != null ? Integer.valueOf(selected.booleanValue() ? 1 : 0) : null;
                if (selectedValue == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, selectedValue.intValue());
                }
                String note = cameraMWCache.getNote();
                if (note == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, note);
                }
                return;
            case 6:
                DeviceData deviceData = (DeviceData) obj;
                // DeviceData is read through its public fields, not getters; all seven positions
                // are strings that may be NULL.
                String ezvizDeviceType = deviceData.ezvizDeviceType;
                if (ezvizDeviceType == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, ezvizDeviceType);
                }
                String middlewareDeviceType = deviceData.middlewareDeviceType;
                if (middlewareDeviceType == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, middlewareDeviceType);
                }
                String deviceName = deviceData.deviceName;
                if (deviceName == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, deviceName);
                }
                String mobileDeviceType = deviceData.mobileDeviceType;
                if (mobileDeviceType == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, mobileDeviceType);
                }
                String deviceGroup = deviceData.deviceGroup;
                if (deviceGroup == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, deviceGroup);
                }
                String cameraImageSmall = deviceData.cameraImageSmall;
                if (cameraImageSmall == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, cameraImageSmall);
                }
                String cameraImageLarge = deviceData.cameraImageLarge;
                if (cameraImageLarge == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, cameraImageLarge);
                }
                return;
            case 7:
                LogStore logStore = (LogStore) obj;
                String tag = logStore.getTag();
                if (tag == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, tag);
                }
                String code = logStore.getCode();
                if (code == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, code);
                }
                // count is a primitive, so position 3 is never NULL.
                supportSQLiteStatement.bindLong(3, logStore.getCount());
                return;
            default:
                // Handles every variant outside 0 to 7; three string positions, each NULL when
                // missing.
                UserCoachMarkData userCoachMarkData = (UserCoachMarkData) obj;
                String userId = userCoachMarkData.getUserId();
                if (userId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, userId);
                }
                String coachMarkId = userCoachMarkData.getCoachMarkId();
                if (coachMarkId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, coachMarkId);
                }
                String coachMarkStatus = userCoachMarkData.getStatus();
                if (coachMarkStatus == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, coachMarkStatus);
                }
                return;
        }
    }

    @Override
    public final String createQuery() {
        // The number of ? marks in each query must equal the positions its bind branch fills: 28
        // for variant 0, 3 for 1, 5 for 2, 6 for 3, 8 for 4, 14 for 5, 7 for 6, and 3 for 7 and
        // the default.
        switch (this.variant) {
            case 0:
                // OR IGNORE skips a row that breaks a uniqueness constraint, so inserting a video
                // that already exists leaves the stored row, including its isBookMark and unread
                // values, unchanged.
                return "INSERT OR IGNORE INTO `todayVideo` (`fileId`,`duration`,`motionTypeHuman`,`timeStamp`,`uploadStatus`,`zone`,`unread`,`cameraName`,`isCloud`,`verificationCode`,`alarmId`,`startTime`,`stopTime`,`coverPic`,`downloadPath`,`encryption`,`deviceSerial`,`cameraNo`,`iStorageVersion`,`videoType`,`fileSize`,`begin`,`end`,`type`,`seq`,`cameraType`,`ntfTime`,`isBookMark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                // OR REPLACE combined with nullif: an id of 0 inserts a new row with a NULL id,
                // while an existing non-zero id overwrites that row.
                return "INSERT OR REPLACE INTO `todayVideoIndex` (`lastTimeStamp`,`completed`,`id`) VALUES (?,?,nullif(?, 0))";
            case 2:
                return "INSERT OR ABORT INTO `AnalyticsEntity` (`id`,`json`,`created_date`,`extra1`,`extra2`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `CameraEzCache` (`deviceName`,`deviceModel`,`uniqueItemId`,`deviceType`,`deviceSerial`,`verificationCode`) VALUES (?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `cameraInfo` (`cameraName`,`serialNo`,`verificationCode`,`vendorName`,`model`,`wifiSSID`,`wifiBSSID`,`wifiPass`) VALUES (?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `CameraMwCache` (`customName`,`modelName`,`serialID`,`status`,`renewAllowed`,`subscriptionExpiresAt`,`subscriptionPlanCode`,`subscriptionPrice`,`subscriptionStatus`,`subscriptionType`,`subscriptionValidityType`,`subscriptionFormatTime`,`isPostPaid`,`cloudStorageDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `deviceData` (`ezvizDeviceType`,`middlewareDeviceType`,`deviceName`,`mobileDeviceType`,`deviceGroup`,`cameraImageSmall`,`cameraImageLarge`) VALUES (?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `LogStore` (`tag`,`code`,`count`) VALUES (?,?,?)";
            default:
                // Used for every variant outside 0 to 7, paired with the UserCoachMarkData branch
                // in bind.
                return "INSERT OR REPLACE INTO `userCoachMarkData` (`userId`,`coachMarkId`,`value`) VALUES (?,?,?)";
        }
    }
}
