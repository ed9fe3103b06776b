package unnamed;

/**
 * Binds one landscape row to the 18 arguments of the landscape table's INSERT OR REPLACE (in the
 * column order of that statement and of LandscapeRecord). LandscapeInfo keeps no
 * is_trial_day_notification_pending flag, so that column (argument 10) is written as 0, the
 * column's default.
 */
public final class LandscapeInsertBinder implements ScopeInitializer {
    public final String landscapeId;
    public final long isNew;
    public final long isNotified;
    public final long likeStatus;
    public final long isReloadPending;
    public final Long timestamp;
    public final String portraitInfo;
    public final String landscapeInfo;
    public final long filesExpirationGmt;
    public final long trialDaysCounter;
    public final long trialTimestamp;
    public final String serverJson;
    public final String viewsJson;
    public final String customJson;
    public final long isRewardedTrial;
    public final long openCounter;
    public final long serverVersionCheckTimestamp;

    public LandscapeInsertBinder(String landscapeId, long isNew, long isNotified, long likeStatus, long isReloadPending,
            Long timestamp, String portraitInfo, String landscapeInfo, long filesExpirationGmt, long trialDaysCounter,
            long trialTimestamp, String serverJson, String viewsJson, String customJson, long isRewardedTrial,
            long openCounter, long serverVersionCheckTimestamp) {
        this.landscapeId = landscapeId;
        this.isNew = isNew;
        this.isNotified = isNotified;
        this.likeStatus = likeStatus;
        this.isReloadPending = isReloadPending;
        this.timestamp = timestamp;
        this.portraitInfo = portraitInfo;
        this.landscapeInfo = landscapeInfo;
        this.filesExpirationGmt = filesExpirationGmt;
        this.trialDaysCounter = trialDaysCounter;
        this.trialTimestamp = trialTimestamp;
        this.serverJson = serverJson;
        this.viewsJson = viewsJson;
        this.customJson = customJson;
        this.isRewardedTrial = isRewardedTrial;
        this.openCounter = openCounter;
        this.serverVersionCheckTimestamp = serverVersionCheckTimestamp;
    }

    @Override
    public Object invoke(Object statement) {
        SqliteStatement s = (SqliteStatement) statement;
        s.getClass();
        s.bindString(0, this.landscapeId);
        s.bindLong(1, this.isNew);
        s.bindLong(2, this.isNotified);
        s.bindLong(3, this.likeStatus);
        s.bindLong(4, this.isReloadPending);
        s.bindLong(5, this.timestamp);
        s.bindString(6, this.portraitInfo);
        s.bindString(7, this.landscapeInfo);
        s.bindLong(8, this.filesExpirationGmt);
        s.bindLong(9, this.trialDaysCounter);
        s.bindLong(10, 0L);
        s.bindLong(11, this.trialTimestamp);
        s.bindString(12, this.serverJson);
        s.bindString(13, this.viewsJson);
        s.bindString(14, this.customJson);
        s.bindLong(15, this.isRewardedTrial);
        s.bindLong(16, this.openCounter);
        s.bindLong(17, this.serverVersionCheckTimestamp);
        return UnitValue.INSTANCE;
    }
}
