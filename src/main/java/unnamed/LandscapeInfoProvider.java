/*
 * Supplies, on demand, the result of applying the validated content of one LandscapeInfo to
 * another.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeInfoProvider implements NoArgAction {
    public final int kind;
    public final LandscapeInfo info;
    public final LandscapeInfo otherInfo;

    public LandscapeInfoProvider(LandscapeInfo info, LandscapeInfo otherInfo, int kind) {
        this.kind = kind;
        this.info = info;
        this.otherInfo = otherInfo;
    }

    @Override
    public final Object invoke() {
        // Both kinds make the same call, with info first and otherInfo second.
        switch (this.kind) {
            case 0: {
                LandscapeInfo landscapeInfo = this.otherInfo;
                return LandscapeInfo.applyValidatedContent(this.info, landscapeInfo);
            }
            default: {
                LandscapeInfo landscapeInfo = this.otherInfo;
                return LandscapeInfo.applyValidatedContent(this.info, landscapeInfo);
            }
        }
    }
}
