/*
 * Keeps a field of pooled cloud sprites inside a child container that sits horizontally centred
 * and reaches fieldHeight above the view. Cloud counts scale with width, band height and density.
 * Two densities are tracked as leftCount and rightCount, and the clouds that exist under only the
 * larger count are kept in fadingClouds, whose alpha follows the alpha field so the field can
 * blend between the two counts. The first validateLayout only runs reset, and later passes create
 * or fade clouds and apply the shared colour transform. When savedClouds is set, reset re-adds
 * those clouds and all random generation is skipped.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class ClassicCloudField extends ValidatingBox {
    public final HomeProviders updateTask;
    public final String cloudName;
    /**
     * When non-null, reset adds these clouds as they are, and setSize and validateLayout do not
     * generate or trim clouds.
     */
    public ArrayList savedClouds;
    public final ValidatingBox cloudContainer;
    public final ArrayList activeClouds;
    /**
     * Ordered so that its first activeClouds.size() entries are the active clouds; obtainCloud and
     * releaseCloud both depend on this ordering.
     */
    public final ArrayList cloudPool;
    public float alpha;
    /**
     * A subset of activeClouds whose alpha is driven by updateAlpha; rebalanceClouds throws if one
     * is not active.
     */
    public final ArrayList fadingClouds;
    public float density;
    public float secondaryDensity;
    public float startY;
    public final RandomIndexPool variantPicker;
    public final float fieldHeight;
    /**
     * Bounds of the random pseudo-depth that obtainCloud gives each cloud.
     */
    public FloatRange zRange;
    public float scale;
    public final float[] colorTransform;
    /**
     * Set by the second validateLayout pass, which runs the first rebalance.
     */
    public boolean created;
    public boolean initialized;
    public boolean pendingFill;
    /**
     * True once colorTransform has been applied; invalidateColorTransform clears it so the next
     * layout pass re-applies it.
     */
    public boolean colorDirty;
    /**
     * topOffset and rightOffset are subtracted from the container height to get the band used for
     * the primary and secondary counts.
     */
    public float topOffset;
    public float rightOffset;
    /**
     * The counts from the last rebalance; rebalanceClouds returns early while both still match.
     */
    public int leftCount;
    public int rightCount;
    public final TickerDialogHost repository;

    public ClassicCloudField(TickerDialogHost repository) {
        this.repository = repository;
        this.cloudName = "cloud";
        this.activeClouds = new ArrayList();
        this.cloudPool = new ArrayList();
        this.alpha = 1.0f;
        this.fadingClouds = new ArrayList();
        this.density = 0.5f;
        this.secondaryDensity = 0.5f;
        this.startY = -12.0f;
        this.variantPicker = new RandomIndexPool(5, 5, 8);
        this.fieldHeight = 400.0f;
        this.scale = 1.0f;
        this.colorTransform = Constants2.createColorArray(0.0f, 3);
        this.setName("ClassicCloudField");
        this.cloudContainer = new ValidatingBox();
        this.addChild((DisplayObject) this.cloudContainer);
        this.zRange = new FloatRange(1000.0f, 20000.0f);
        this.updateTask = new HomeProviders(this, 3);
    }

    /**
     * Resizes the field and, once clouds exist and none are saved, trims clouds above the field
     * top and adds random ones until the new primary count is reached.
     */
    @Override
    public final void setSize(float v, float h) {
        // Returns early when the size is unchanged as judged by Logger2.isEqual, so repeated calls
        // do no work.
        if (Logger2.isEqual(this.width, v) && Logger2.isEqual(this.height, h)) {
            return;
        }
        super.setSize(v, h);
        float x = v / 2.0f;
        // For v = 800 and h = 600 the container is centred at x = 400 and is 600 + 400 = 1000
        // tall.
        float gone = h + this.fieldHeight;
        if (this.created) {
            if (AnalyticsAsserts.assertsEnabled && h < 0.0f) {
                CrashlyticsReporter.setCustomKey("width", v);
                CrashlyticsReporter.setCustomKey("height", h);
                CrashlyticsReporter.logException(new IllegalStateException("height is less than zero"));
            }
            ArrayList<Cloud> outOfSightClouds = new ArrayList<>();
            float offset = gone - this.topOffset;
            int count = this.calcCloudCount(this.density, offset);
            if (this.savedClouds == null) {
                float startY = -gone;
                int i = 0;
                int n = this.activeClouds.size();
                while (i < n) {
                    Cloud cloud = (Cloud) this.activeClouds.get(i);
                    // Removes only while at least count clouds would stay: with 10 active and
                    // count 7, at most 3 clouds above -gone are released.
                    if (outOfSightClouds.size() + count < this.activeClouds.size() && cloud.getY() < startY) {
                        outOfSightClouds.add(cloud);
                    }
                    ++i;
                }
                n = 0;
                i = outOfSightClouds.size();
                while (n < i) {
                    this.releaseCloud(outOfSightClouds.get(n));
                    ++n;
                }
                // New clouds are added only when cloudContainer.height is a number and fewer than
                // count clouds are active.
                if (!Float.isNaN(this.cloudContainer.height) && count > this.activeClouds.size()) {
                    n = 0;
                    i = count - this.activeClouds.size();
                    while (n < i) {
                        Cloud cloud = this.obtainCloud();
                        this.cloudContainer.addChild((DisplayObject) cloud);
                        this.activeClouds.add((Object) cloud);
                        float x2 = -SizeUtil.widthOf(cloud);
                        float x3 = v + SizeUtil.widthOf(cloud) * 2.0f;
                        float randomVal = RandomGenerator.PROVIDER.nextFloat();
                        // Spreads x over the width widened by one cloud on each side, shifted by
                        // half the width because the container is centred: v = 800 and cloud width
                        // 100 give -500 to 500.
                        float x4 = randomVal * x3 + x2 - x;
                        float yRange = h - this.cloudContainer.getY();
                        // A non-positive range is only logged, and placement still goes ahead with
                        // that range.
                        if (yRange <= 0.0f) {
                            MpLoggerKt.severe("yDelta < 0");
                        }
                        float y = RandomGenerator.PROVIDER.nextFloat() * yRange + startY;
                        cloud.setX(x4);
                        cloud.setY(y);
                        ++n;
                    }
                }
            }
        }

        // Runs even before clouds are created, so the first layout pass already has container
        // bounds.
        this.cloudContainer.setBounds(x, h, v, gone);
    }

    @Override
    public final void doDispose() {
        this.updateTask.getClass();
        // Disposes each active cloud that is not already disposed, then empties all three lists
        // and deactivates the field.
        int n = this.activeClouds.size();
        int i = 0;
        while (i < n) {
            Cloud cloud = (Cloud) this.activeClouds.get(i);
            if (!cloud.isDisposed()) {
                cloud.dispose();
            }
            ++i;
        }
        this.cloudPool.clear();
        this.activeClouds.clear();
        this.fadingClouds.clear();
        this.setActive(false);
    }

    @Override
    public final void validateLayout() {
        // The first pass only resets and returns; creation and colouring wait for later passes.
        if (!this.initialized) {
            this.initialized = true;
            this.reset();
            return;
        }
        if (this.savedClouds == null) {
            if (!this.created) {
                this.created = true;
                this.rebalanceClouds();
                this.updateAlpha();
                this.applyColorTransform2();
            } else if (!this.pendingFill) {
                this.pendingFill = true;
                this.updateAlpha();
            }
        }
        if (!this.colorDirty) {
            this.colorDirty = true;
            this.applyColorTransform2();
        }
    }

    @Override
    public final void invalidateColorTransform() {
        this.colorDirty = false;
        this.invalidate();
    }

    public final void rebalanceClouds() {
        float baseOffset;
        int removeCount;
        // Primary and secondary counts use the container height less each offset as their band
        // heights.
        float topOffset = this.cloudContainer.height - this.topOffset;
        int primaryCount = this.calcCloudCount(this.density, topOffset);
        float rightOffset = this.cloudContainer.height - this.rightOffset;
        int secondaryCount = this.calcCloudCount(this.secondaryDensity, rightOffset);
        if (this.leftCount == primaryCount) {
            if (this.rightCount == secondaryCount) {
                return;
            }
        }
        this.leftCount = primaryCount;
        this.rightCount = secondaryCount;
        // The larger count sets the number of clouds, and diff is how many of them fade: primary 6
        // and secondary 4 give 6 clouds, 2 of them fading.
        int targetCount = Math.max(primaryCount, secondaryCount);
        int diff = targetCount - Math.min(primaryCount, secondaryCount);
        int i = 0;
        int fadingSize = this.fadingClouds.size();
        // Drops fully opaque clouds from the fading list; i and fadingSize are decremented
        // together so the element that shifts into slot i is still checked.
        while (i < fadingSize) {
            Object nullable = this.fadingClouds.get(i);
            if (nullable == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            Cloud cloud = (Cloud) nullable;
            if (!this.activeClouds.contains((Object) cloud)) {
                ThrowHelpers.throwIllegalState("cloud is missing in myClouds");
                return;
            }
            if (cloud.getAlpha() == 1f) {
                this.fadingClouds.remove(i);
                --i;
                --fadingSize;
            }
            ++i;
        }
        int fadingCount = this.fadingClouds.size();
        // Excess clouds are released from the end of the fading list first, with alpha reset to 1
        // so a reused cloud starts opaque.
        if ((removeCount = Math.max(0, this.activeClouds.size() - targetCount)) != 0) {
            int i2 = 0;
            while (i2 < fadingCount && removeCount != 0) {
                Object cloud = this.fadingClouds.remove(this.fadingClouds.size() - 1);
                if (cloud == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                Cloud cloud2 = (Cloud) cloud;
                if (this.activeClouds.contains((Object) cloud2)) {
                    this.releaseCloud(cloud2);
                    --removeCount;
                    cloud2.setAlpha(1.0f);
                    ++i2;
                    continue;
                }
                DebugLog.warn("cloud is missing in myClouds");
                return;
            }
        }
        // Bails out with a warning if more clouds are due for removal than are active.
        if (removeCount > this.activeClouds.size()) {
            DebugLog.warn(CommonUtils.concatMixed("Unexpected removeCount=", removeCount, this.activeClouds.size(), ", myClouds.size()="));
            return;
        }
        int i3 = 0;
        int removeTotal = removeCount;
        while (i3 < removeTotal) {
            // Any remaining excess is released one per pass through MathUtils.listFromEnd on
            // activeClouds.
            this.releaseCloud((Cloud) MathUtils.listFromEnd(1, this.activeClouds));
            ++i3;
        }
        // New clouds are placed below the offset of whichever density gives more clouds.
        if (this.leftCount > this.rightCount) {
            baseOffset = this.topOffset;
        } else {
            baseOffset = this.rightOffset;
        }
        float offset = baseOffset;
        if (targetCount > this.activeClouds.size()) {
            int added = 0;
            int toAdd = targetCount - this.activeClouds.size();
            while (added < toAdd) {
                Cloud cloud = this.obtainCloud();
                ScalableDisplayObject display = cloud.display;
                this.cloudContainer.addChild((DisplayObject) cloud);
                this.activeClouds.add((Object) cloud);
                float x = -SizeUtil.widthOf(cloud);
                float x2 = SizeUtil.widthOf(cloud) * 2.0f + this.width;
                float x3 = ArrayUtil.nextFloat(RandomGenerator.PROVIDER, x2, x) - this.width / 2.0f;
                // Puts the cloud at a random height in the band: with container height 1000,
                // offset 100 and scaled cloud height 50, y falls between -150 and -1000.
                float x4 = -offset - cloud.getScaleX() * display.getHeight();
                float yRange = this.cloudContainer.height - offset;
                float actualYRange = yRange - cloud.getScaleX() * display.getHeight();
                float y = x4 - RandomGenerator.PROVIDER.nextFloat() * actualYRange;
                cloud.setX(x3);
                cloud.setY(y);
                // New clouds take the fading slots first, until diff slots are filled.
                if (this.fadingClouds.size() < diff) {
                    this.fadingClouds.add((Object) cloud);
                }
                ++added;
            }
        }
        // Any fading slots still open are filled with random active clouds; if every active cloud
        // is already fading, nothing is added.
        if (this.fadingClouds.size() < diff) {
            int missing = diff - this.fadingClouds.size();
            for (int k = 0; k < missing; k++) {
                float size = this.activeClouds.size();
                int offset2 = (int) (size * RandomGenerator.PROVIDER.nextFloat());
                int activeCount = this.activeClouds.size();
                // Starting at a random index, pick the first cloud that is not fading yet
                for (int j = 0; j < activeCount; j++) {
                    Cloud candidate = (Cloud) this.activeClouds.get((offset2 + j) % activeCount);
                    if (!this.fadingClouds.contains(candidate)) {
                        this.fadingClouds.add(candidate);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Computes width * band height / 20000 * density, truncated: width 800, band 1000 and density
     * 0.5 give 20. A zero or NaN density gives 0, and a negative band gives a negative count.
     */
    public final int calcCloudCount(float cloudDensity, float y) {
        if (cloudDensity == 0.0f) {
            return 0;
        }
        if (Float.isNaN(cloudDensity)) {
            MpLoggerKt.severe("MaggieCloudField.createClouds(), density is NaN");
            return 0;
        }
        float width = this.width * y;
        return (int) (width / 20000.0f * cloudDensity);
    }

    /**
     * Looks up the art Cell named cloudName joined with TimeFormatUtils.padTwoDigits(n), and wraps
     * it in a Cloud owned by this field.
     */
    public final Cloud createCloud(int n) {
        Cell cell = this.repository.findItem(
            CommonHelpers.concatStrings(cloudName,
                TimeFormatUtils.padTwoDigits(n))
        );

        return new Cloud(this, cell);
    }

    public final Cloud obtainCloud() {
        // Because of the pool ordering, the entry at activeClouds.size() is the first idle cloud;
        // when no idle cloud is left, a new one is built and appended.
        int index = this.activeClouds.size();
        Cloud cloud;
        if (this.cloudPool.size() > index) {
            cloud = (Cloud) this.cloudPool.get(index);
            cloud.setVisible(true);
        } else {
            cloud = this.createCloud(this.variantPicker.nextIndex());
            cloud.setName("cloud_" + (this.cloudPool.size() + 1));
            this.cloudPool.add((Object) cloud);
        }
        cloud.setColorTransform(this.colorTransform);
        cloud.setAlpha(1.0f);
        cloud.setVisible(true);

        // Depth is linear in zRange: a random 0.5 gives 1000 + 19000 * 0.5 = 10500.
        float z = RandomGenerator.PROVIDER.nextFloat();
        z = this.zRange.start + (this.zRange.end - this.zRange.start) * z;
        cloud.setPseudoZ(z);
        return cloud;
    }

    public final void updateAlpha() {
        float alpha = this.alpha;
        // When the primary count is larger, the fading clouds belong only to it, so they take 1 -
        // alpha; alpha 0.3 becomes 0.7.
        if (this.rightCount < this.leftCount) {
            float f = alpha;
            alpha = 1f - f;
        }
        int i = 0;
        int n = this.fadingClouds.size();
        while (i < n) {
            Object cloud = this.fadingClouds.get(i);
            if (cloud == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            Cloud cloud2 = (Cloud) cloud;
            cloud2.setAlpha(alpha);
            // A cloud that was hidden becomes visible again once its alpha is non-zero, and it
            // gets the current colour transform.
            if (alpha != 0.0f && !cloud2.isVisible()) {
                cloud2.setVisible(true);
                cloud2.setColorTransform(this.colorTransform);
            }
            ++i;
        }
    }

    public final void releaseCloud(Cloud cloud) {
        // The cloud must be active; otherwise indexOf returns -1 and remove(-1) throws
        // IndexOutOfBoundsException.
        this.activeClouds.remove(this.activeClouds.indexOf(cloud));
        int index = this.cloudPool.indexOf(cloud);
        if (index != -1) {
            // Move the released cloud right behind the active ones in the pool
            int last = this.activeClouds.size();
            // Swaps the cloud into the slot just past the active ones: pool [A,B,C] with A
            // released becomes [C,B,A], and active is then [B,C].
            this.cloudPool.set(index, this.cloudPool.get(last));
            this.cloudPool.set(last, cloud);
        }
        this.cloudContainer.removeChild((DisplayObject) cloud);
        this.fadingClouds.remove(cloud);
    }

    public final void reset() {
        // Always releases index 0, because each release shrinks activeClouds and n was read
        // beforehand.
        int i = 0;
        int n = this.activeClouds.size();
        while (i < n) {
            Cloud cloud = (Cloud) this.activeClouds.get(0);
            this.releaseCloud(cloud);
            ++i;
        }
        this.fadingClouds.clear();
        // Zeroing the counts keeps rebalanceClouds from returning early.
        this.leftCount = 0;
        this.rightCount = 0;
        ArrayList saved = this.savedClouds;
        if (saved != null) {
            int size = saved.size();
            for (int j = 0; j < size; j++) {
                Cloud savedCloud = (Cloud) saved.get(j);
                this.cloudContainer.addChild(savedCloud);
                this.activeClouds.add(savedCloud);
            }
        } else {
            this.rebalanceClouds();
            this.updateAlpha();
        }

        this.applyColorTransform2();
    }

    /**
     * Pushes the shared colorTransform array to every active cloud; idle pooled clouds receive it
     * when obtainCloud reuses them.
     */
    public final void applyColorTransform2() {
        int n = this.activeClouds.size();
        int i = 0;
        while (i < n) {
            Cloud cloud = (Cloud) this.activeClouds.get(i);
            cloud.setColorTransform(this.colorTransform);
            ++i;
        }
    }
}
