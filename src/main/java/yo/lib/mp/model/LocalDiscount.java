/*
 * Models a locally granted yearly discount: a product id plus an expiration instant.
 * initWithDurationDays sets the expiry, and isActive compares it with the current time. readJson
 * and writeJson persist both values under the "localDiscount" key of a metadata object. The
 * Companion maps ids to percents; only "yearly_40_off" maps to 40, and every other id maps to 0.
 */
package yo.lib.mp.model;

import unnamed.StringUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import unnamed.AppUtilsKt;
import unnamed.Clock2;
import unnamed.Engine;
import unnamed.EngineLocator;
import unnamed.JsonElements;
import unnamed.JsonUtils;
import unnamed.ThrowHelpers;

public final class LocalDiscount {
    public static final LocalDiscount.Companion Companion = new LocalDiscount.Companion((DefaultConstructorMarker)null);
    /**
     * Must be set before getYearDiscountId or getValuePercent is called, because both fail while
     * it is null.
     */
    public String yearDiscountId;
    private long expirationGmt;

    public final String getYearDiscountId() {
        String yearDiscountId = this.yearDiscountId;
        if (yearDiscountId != null) {
            return yearDiscountId;
        }

        AppUtilsKt.throwUninitialized("yearDiscountId");
        throw null;
    }

    public final void setYearDiscountId(String value) {
        this.yearDiscountId = value;
    }

    public final long getExpirationGmt() {
        return this.expirationGmt;
    }

    public final void setExpirationGmt(long gmt) {
        this.expirationGmt = gmt;
    }

    public final int getValuePercent() {
        // Only the known id yields 40; any other id fails through throwIllegalState.
        if (LocalDiscount.Companion.findDiscountPercent(this.getYearDiscountId()) != 0) {
            return 40;
        }

        ThrowHelpers.throwIllegalState(StringUtil.concat("Unexpected id=", this.getYearDiscountId()));
        return 0;
    }

    public final void initWithDurationDays(long days) {
        // Expires at the start of the local day after the given number of days
        float timeZone = Clock2.getTimezoneOffsetHours();
        // With days = 2, the expiry is the start of today in local time plus 3 × 86,400,000 ms,
        // converted to UTC with the current offset.
        this.expirationGmt = Clock2.localToUtc((days + 1L) * 86400000L + Clock2.getStartOfDay(Clock2.getCurrentLocalTime()), timeZone);
    }

    public final boolean isActive() {
        // A null expiration, or one at or before now, is inactive.
        return !Clock2.isNullTime(this.expirationGmt) && this.expirationGmt > Clock2.getCurrentTime();
    }

    public final void readJson(JsonElement metaJson) {
        JsonElement json;
        String postfix = "localDiscount";
        // A key containing "/" is read as a nested section/item lookup; otherwise it is looked up
        // directly in metaJson.
        int separatorIndex = postfix.indexOf("/");
        if (separatorIndex != -1) {
            String sectionName = postfix.substring(0, separatorIndex);
            String itemName = postfix.substring(separatorIndex + 1);
            json = JsonUtils.getJsonObject(JsonUtils.getJsonObject(metaJson, sectionName), itemName);
        } else if (metaJson != null) {
            json = JsonElements.asJsonObject(metaJson).get(postfix);
        } else {
            json = null;
        }

        // A missing section leaves the current id and expiration unchanged.
        if (json == null) {
            return;
        }

        String id = JsonUtils.getJsonString(json, "id");
        // A section without an id fails; with an id, the expiration is parsed from the same
        // section.
        if (id != null) {
            this.setYearDiscountId(id);
            this.expirationGmt = Clock2.parseDateTime(JsonUtils.getJsonString(json, "expirationGmt"));
            return;
        }

        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    public final void writeJson(Map<String, JsonElement> metaJson) {
        EngineLocator.main().checkThread();
        // Nothing is written without an expiration. With an expiration, yearDiscountId must be set
        // or getYearDiscountId throws.
        if (!Clock2.isNullTime(this.expirationGmt)) {
            Map<String, JsonElement> saleJsonData = new LinkedHashMap<>();
            metaJson.put("localDiscount", new JsonObject(saleJsonData));
            JsonUtils.putString(saleJsonData, "id", this.getYearDiscountId());
            JsonUtils.putString(saleJsonData, "expirationGmt", Clock2.formatDateTime(this.expirationGmt));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final boolean isDiscountKnown(String id) {
            // An id counts as known exactly when it maps to a nonzero percent.
            return this.findDiscountPercent(id) != 0;
        }

        public final int findDiscountPercent(String id) {
            return AppUtilsKt.areEqual(id, "yearly_40_off") ? 40 : 0;
        }
    }
}
