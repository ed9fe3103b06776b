package unnamed;

import java.util.List;

/**
 * The lazy widths of MultiPanelController's paragraph intrinsics (kind 10): kind 1 is the
 * maximum intrinsic width, the widest paragraph's (0 with no paragraphs). Kind 0 (the minimum
 * intrinsic width) needs a minIntrinsicWidth that TextIntrinsics does not have.
 */
public final class IntrinsicWidthInitializer implements NoArgAction {
    public final MultiPanelController owner;
    public final int kind;

    public IntrinsicWidthInitializer(MultiPanelController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind != 1) {
            throw new IllegalStateException("No width for kind " + kind);
        }
        List infos = (List) owner.fourth;
        float width = 0.0f;
        for (int i = 0; i < infos.size(); i++) {
            width = Math.max(width, ((ParagraphIntrinsicInfo) infos.get(i)).intrinsics.maxIntrinsicWidth());
        }
        return width;
    }
}
