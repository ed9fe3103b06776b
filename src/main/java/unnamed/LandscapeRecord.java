/*
 * An immutable record of 18 landscape columns. equals compares every field, hashCode mixes all 18
 * with a factor of 31, and toString prints snake_case column labels.
 */
package unnamed;

public final class LandscapeRecord {
    /**
     * landscapeId is read directly in equals and hashCode, so it must not be null.
     */
    public final String landscapeId;
    public final long isNew;
    public final long isNotified;
    public final long likeStatus;
    public final long isReloadPending;
    /**
     * The boxed timestamp and the five string fields may be null. equals compares them with
     * areEqual, and hashCode counts a null as 0.
     */
    public final Long timestamp;
    public final String portraitInfo;
    public final String landscapeInfo;
    public final long filesExpirationGmt;
    public final long trialDaysCounter;
    public final long isTrialDayNotificationPending;
    public final long trialTimestamp;
    public final String serverJson;
    public final String viewsJson;
    public final String customJson;
    public final long isRewardedTrial;
    public final long openCounter;
    public final long serverVersionCheckTimestamp;

    public LandscapeRecord(String landscapeId, long isNew, long isNotified, long likeStatus, long isReloadPending, Long timestamp, String portraitInfo, String landscapeInfo, long filesExpirationGmt, long trialDaysCounter, long isTrialDayNotificationPending, long trialTimestamp, String serverJson, String viewsJson, String customJson, long isRewardedTrial, long openCounter, long serverVersionCheckTimestamp) {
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
        this.isTrialDayNotificationPending = isTrialDayNotificationPending;
        this.trialTimestamp = trialTimestamp;
        this.serverJson = serverJson;
        this.viewsJson = viewsJson;
        this.customJson = customJson;
        this.isRewardedTrial = isRewardedTrial;
        this.openCounter = openCounter;
        this.serverVersionCheckTimestamp = serverVersionCheckTimestamp;
    }

    /**
     * Returns true at once for the same instance. Otherwise it needs a LandscapeRecord whose 18
     * fields all match: the id with String.equals, the long columns with ==, and the nullable ones
     * with areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LandscapeRecord) {
                LandscapeRecord landscapeRecord = (LandscapeRecord) obj;
                if (this.landscapeId.equals(landscapeRecord.landscapeId) && this.isNew == landscapeRecord.isNew && this.isNotified == landscapeRecord.isNotified && this.likeStatus == landscapeRecord.likeStatus && this.isReloadPending == landscapeRecord.isReloadPending && Intrinsics.areEqual(this.timestamp, landscapeRecord.timestamp) && Intrinsics.areEqual(this.portraitInfo, landscapeRecord.portraitInfo) && Intrinsics.areEqual(this.landscapeInfo, landscapeRecord.landscapeInfo) && this.filesExpirationGmt == landscapeRecord.filesExpirationGmt && this.trialDaysCounter == landscapeRecord.trialDaysCounter && this.isTrialDayNotificationPending == landscapeRecord.isTrialDayNotificationPending && this.trialTimestamp == landscapeRecord.trialTimestamp && Intrinsics.areEqual(this.serverJson, landscapeRecord.serverJson) && Intrinsics.areEqual(this.viewsJson, landscapeRecord.viewsJson) && Intrinsics.areEqual(this.customJson, landscapeRecord.customJson) && this.isRewardedTrial == landscapeRecord.isRewardedTrial && this.openCounter == landscapeRecord.openCounter && this.serverVersionCheckTimestamp == landscapeRecord.serverVersionCheckTimestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31, then for each field adds its hash and multiplies by
        // 31. Each long is folded as (int)(v ^ (v >>> 32)), and a null counts as 0. For example,
        // isNew 1 folds to 1, while 2^32+1 folds to (int)2^32, which is 0. Equal records therefore
        // get equal hashes, because equals reads the same fields.
        int result = this.landscapeId.hashCode() * 31;
        long isNew = this.isNew;
        long isNotified = this.isNotified;
        long likeStatus = this.likeStatus;
        long isReloadPending = this.isReloadPending;
        Long timestamp = this.timestamp;
        // Folds the four status longs and the timestamp in column order. Each addition is followed
        // by a multiplication by 31, so reordering fields changes every hash.
        result = (((((result + (int) (isNew ^ (isNew >>> 32))) * 31 + (int) (isNotified ^ (isNotified >>> 32))) * 31
                + (int) (likeStatus ^ (likeStatus >>> 32))) * 31 + (int) (isReloadPending ^ (isReloadPending >>> 32))) * 31
                + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
        String portraitInfo = this.portraitInfo;
        result = (result + (portraitInfo == null ? 0 : portraitInfo.hashCode())) * 31;
        String landscapeInfo = this.landscapeInfo;
        result = (result + (landscapeInfo == null ? 0 : landscapeInfo.hashCode())) * 31;
        long filesExpirationGmt = this.filesExpirationGmt;
        long trialDaysCounter = this.trialDaysCounter;
        long isTrialDayNotificationPending = this.isTrialDayNotificationPending;
        long trialTimestamp = this.trialTimestamp;
        String serverJson = this.serverJson;
        // Folds the four file and trial longs and then serverJson, in the same order equals checks
        // them.
        result = (((((result + (int) (filesExpirationGmt ^ (filesExpirationGmt >>> 32))) * 31
                + (int) (trialDaysCounter ^ (trialDaysCounter >>> 32))) * 31
                + (int) (isTrialDayNotificationPending ^ (isTrialDayNotificationPending >>> 32))) * 31
                + (int) (trialTimestamp ^ (trialTimestamp >>> 32))) * 31 + (serverJson == null ? 0 : serverJson.hashCode())) * 31;
        String viewsJson = this.viewsJson;
        result = (result + (viewsJson == null ? 0 : viewsJson.hashCode())) * 31;
        String customJson = this.customJson;
        result = (result + (customJson == null ? 0 : customJson.hashCode())) * 31;
        long isRewardedTrial = this.isRewardedTrial;
        long openCounter = this.openCounter;
        long serverVersionCheckTimestamp = this.serverVersionCheckTimestamp;
        // The last three longs end the chain with no trailing multiplication by 31.
        return ((result + (int) (isRewardedTrial ^ (isRewardedTrial >>> 32))) * 31 + (int) (openCounter ^ (openCounter >>> 32))) * 31
                + (int) (serverVersionCheckTimestamp ^ (serverVersionCheckTimestamp >>> 32));
    }

    @Override
    public final String toString() {
        // Labels follow column names such as is_new and trial_days_counter, not the Java field
        // names. Null fields print as "null".
        StringBuilder sb = new StringBuilder("Landscape(landscape_id=");
        sb.append(this.landscapeId);
        sb.append(", is_new=");
        sb.append(this.isNew);
        sb.append(", is_notified=");
        sb.append(this.isNotified);
        sb.append(", like_status=");
        sb.append(this.likeStatus);
        sb.append(", is_reload_pending=");
        sb.append(this.isReloadPending);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", portrait_info=");
        sb.append(this.portraitInfo);
        sb.append(", landscape_info=");
        sb.append(this.landscapeInfo);
        sb.append(", files_expiration_gmt=");
        sb.append(this.filesExpirationGmt);
        sb.append(", trial_days_counter=");
        sb.append(this.trialDaysCounter);
        sb.append(", is_trial_day_notification_pending=");
        sb.append(this.isTrialDayNotificationPending);
        sb.append(", trial_timestamp=");
        sb.append(this.trialTimestamp);
        sb.append(", server_json=");
        // Appends the server JSON, the views label, the views JSON and the custom label in one
        // call.
        StringBuilders.appendParts(sb, this.serverJson, ", views_json=", this.viewsJson, ", custom_json=");
        sb.append(this.customJson);
        sb.append(", is_rewarded_trial=");
        sb.append(this.isRewardedTrial);
        sb.append(", open_counter=");
        sb.append(this.openCounter);
        sb.append(", server_version_check_timestamp=");
        // Appends the last timestamp and the closing parenthesis, and returns the finished text.
        return CommonUtils.appendLongAndString(this.serverVersionCheckTimestamp, ")", sb);
    }
}
