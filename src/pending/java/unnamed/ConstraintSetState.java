/*
 * Per-view constraint layout settings in four groups: constraints, anchorState attributes,
 * transform (visibility, alpha, progress) and motion (rotation, scale, pivot, translation,
 * elevation), plus a revision number and a custom-value map. The constructor fills every group
 * with defaults, using -1 for unset ids and Integer.MIN_VALUE for unset gone margins.
 * applyToLayout copies the constraint group onto ConstraintLayout LayoutParams. clone builds a
 * fresh default instance and copies fields into it group by group.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class ConstraintSetState {
/**
 * Holds type, padding, columns, offsets, weight, maxItems, label and resourceId. clone carries
 * over only some of them.
 */
public final StyleAttributes anchorState;
public final ConstraintState constraints;
public final MotionState motion;
public final TransformState transform;
/**
 * Copied by clone. Nothing here changes it.
 */
public int revision;
/**
 * Starts empty. clone does not copy these entries, so a copy always has its own empty map.
 */
public HashMap customValues;

public ConstraintSetState() {
    var transformState = new TransformState();
    // Visibility 0 is View.VISIBLE and alpha 1 is fully opaque. progress starts as NaN, so any
    // check on it must use Float.isNaN, because NaN == NaN is false.
    transformState.visibility = 0;
    transformState.visibilityMode = 0;
    transformState.alpha = 1.0F;
    transformState.progress = Float.NaN;
    this.transform = transformState;
    var attrState = new StyleAttributes();
    // In this group -1 and NaN are the starting values for ids, counts and offsets, while padding
    // starts at 0 and label at null.
    attrState.type = -1;
    attrState.padding = 0;
    attrState.columns = -1;
    attrState.offsetX = Float.NaN;
    attrState.weight = Float.NaN;
    attrState.offsetY = Float.NaN;
    attrState.maxItems = -1;
    attrState.label = null;
    attrState.resourceId = -1;
    this.anchorState = attrState;
    var constState = new ConstraintState();
    constState.isGuideline = false;
    // Guideline position starts unset: begin and end are -1 and percent is -1.0.
    constState.guideBegin = -1;
    constState.guideEnd = -1;
    constState.guidePercent = -1.0F;
    constState.guidelineUseRtl = true;
    // Every anchor link starts at -1, and applyToLayout passes these straight into the
    // LayoutParams fields of the same names.
    constState.leftToLeft = -1;
    constState.leftToRight = -1;
    constState.rightToLeft = -1;
    constState.rightToRight = -1;
    constState.topToTop = -1;
    constState.topToBottom = -1;
    constState.bottomToTop = -1;
    constState.bottomToBottom = -1;
    constState.baselineToBaseline = -1;
    constState.baselineToTop = -1;
    constState.baselineToBottom = -1;
    constState.startToEnd = -1;
    constState.startToStart = -1;
    constState.endToStart = -1;
    constState.endToEnd = -1;
    // A bias of 0.5 centres the view between its two anchors on that axis.
    constState.horizontalBias = 0.5F;
    constState.verticalBias = 0.5F;
    constState.dimensionRatio = null;
    constState.circleConstraint = -1;
    constState.circleRadius = 0;
    constState.circleAngle = 0.0F;
    constState.editorAbsoluteX = -1;
    constState.editorAbsoluteY = -1;
    constState.orientation = -1;
    constState.leftMargin = 0;
    constState.rightMargin = 0;
    constState.topMargin = 0;
    constState.bottomMargin = 0;
    constState.endMargin = 0;
    constState.startMargin = 0;
    constState.baselineMargin = 0;
    // Gone margins start at Integer.MIN_VALUE, the LayoutParams marker for no gone margin set. A 0
    // here would instead be an explicit zero margin when the anchor is gone.
    constState.goneLeftMargin = Integer.MIN_VALUE;
    constState.goneTopMargin = Integer.MIN_VALUE;
    constState.goneRightMargin = Integer.MIN_VALUE;
    constState.goneBottomMargin = Integer.MIN_VALUE;
    constState.goneEndMargin = Integer.MIN_VALUE;
    constState.goneStartMargin = Integer.MIN_VALUE;
    constState.goneBaselineMargin = Integer.MIN_VALUE;
    constState.horizontalWeight = -1.0F;
    constState.verticalWeight = -1.0F;
    constState.horizontalChainStyle = 0;
    constState.verticalChainStyle = 0;
    constState.widthDefault = 0;
    constState.heightDefault = 0;
    constState.widthMax = 0;
    constState.heightMax = 0;
    constState.widthMin = 0;
    constState.heightMin = 0;
    // Percent sizes start at 1.0, while the default, min and max size fields start at 0.
    constState.widthPercent = 1.0F;
    constState.heightPercent = 1.0F;
    constState.barrierDirection = -1;
    constState.barrierMargin = 0;
    constState.helperType = -1;
    constState.constrainedWidth = false;
    constState.constrainedHeight = false;
    // Among the booleans only barrierAllowsGoneWidgets and guidelineUseRtl start true.
    constState.barrierAllowsGoneWidgets = true;
    constState.wrapBehavior = 0;
    this.constraints = constState;
    var motionState = new MotionState();
    motionState.rotation = 0.0F;
    motionState.rotationX = 0.0F;
    motionState.rotationY = 0.0F;
    // Scale starts at 1, meaning no scaling. Rotation and translation start at 0, and the pivots
    // start as NaN.
    motionState.scaleX = 1.0F;
    motionState.scaleY = 1.0F;
    motionState.pivotX = Float.NaN;
    motionState.pivotY = Float.NaN;
    motionState.pivotTarget = -1;
    motionState.translationX = 0.0F;
    motionState.translationY = 0.0F;
    motionState.translationZ = 0.0F;
    motionState.applyElevation = false;
    motionState.elevation = 0.0F;
    this.motion = motionState;
    this.customValues = new HashMap();
}

/**
 * Writes the constraint group onto the given params. Transform, motion, anchorState and
 * customValues are not read here.
 */
public final void applyToLayout(androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params) {
    ConstraintState state = this.constraints;
    params.leftToLeft = state.leftToLeft;
    params.leftToRight = state.leftToRight;
    params.rightToLeft = state.rightToLeft;
    params.rightToRight = state.rightToRight;
    params.topToTop = state.topToTop;
    params.topToBottom = state.topToBottom;
    params.bottomToTop = state.bottomToTop;
    params.bottomToBottom = state.bottomToBottom;
    params.baselineToBaseline = state.baselineToBaseline;
    params.baselineToTop = state.baselineToTop;
    params.baselineToBottom = state.baselineToBottom;
    params.startToEnd = state.startToEnd;
    params.startToStart = state.startToStart;
    params.endToStart = state.endToStart;
    params.endToEnd = state.endToEnd;
    // Left, right, top and bottom margins are plain field copies. Of the gone margins, only start,
    // end, top and bottom are transferred.
    params.leftMargin = state.leftMargin;
    params.rightMargin = state.rightMargin;
    params.topMargin = state.topMargin;
    params.bottomMargin = state.bottomMargin;
    params.goneStartMargin = state.goneStartMargin;
    params.goneEndMargin = state.goneEndMargin;
    params.goneTopMargin = state.goneTopMargin;
    params.goneBottomMargin = state.goneBottomMargin;
    params.horizontalBias = state.horizontalBias;
    params.verticalBias = state.verticalBias;
    params.circleConstraint = state.circleConstraint;
    params.circleRadius = state.circleRadius;
    params.circleAngle = state.circleAngle;
    params.dimensionRatio = state.dimensionRatio;
    params.editorAbsoluteX = state.editorAbsoluteX;
    params.editorAbsoluteY = state.editorAbsoluteY;
    params.horizontalWeight = state.horizontalWeight;
    params.verticalWeight = state.verticalWeight;
    params.verticalChainStyle = state.verticalChainStyle;
    params.horizontalChainStyle = state.horizontalChainStyle;
    params.constrainedWidth = state.constrainedWidth;
    params.constrainedHeight = state.constrainedHeight;
    // The state's default, max, min and percent sizes map onto the params' matchConstraint fields
    // of the same meaning.
    params.matchConstraintDefaultWidth = state.widthDefault;
    params.matchConstraintDefaultHeight = state.heightDefault;
    params.matchConstraintMaxWidth = state.widthMax;
    params.matchConstraintMaxHeight = state.heightMax;
    params.matchConstraintMinWidth = state.widthMin;
    params.matchConstraintMinHeight = state.heightMin;
    params.matchConstraintPercentWidth = state.widthPercent;
    params.matchConstraintPercentHeight = state.heightPercent;
    params.orientation = state.orientation;
    params.guidePercent = state.guidePercent;
    params.guideBegin = state.guideBegin;
    params.guideEnd = state.guideEnd;
    // The constructor never sets width or height, so an untouched state passes ConstraintState's
    // own field defaults.
    params.width = state.width;
    params.height = state.height;
    String tag = state.constraintTag;
    // A null tag leaves whatever tag the params already held.
    if (tag != null) {
        params.constraintTag = tag;
    }

    params.wrapBehaviorInParent = state.wrapBehavior;
    // Start and end margins go through the MarginLayoutParams setters rather than direct field
    // writes.
    params.setMarginStart(state.startMargin);
    params.setMarginEnd(state.endMargin);
    // Called after every field is written, so validate() sees the final values.
    params.validate();
}

/**
 * Starts from a default instance and overwrites fields group by group. Any field not copied below
 * keeps its constructor default in the copy.
 */
@Override
public final Object clone() {
    ConstraintSetState copy = new ConstraintSetState();
    ConstraintState source = this.constraints;
    boolean isGuideline = source.isGuideline;
    ConstraintState target = copy.constraints;
    target.isGuideline = isGuideline;
    target.width = source.width;
    target.height = source.height;
    target.guideBegin = source.guideBegin;
    target.guideEnd = source.guideEnd;
    target.guidePercent = source.guidePercent;
    target.guidelineUseRtl = source.guidelineUseRtl;
    target.leftToLeft = source.leftToLeft;
    target.leftToRight = source.leftToRight;
    target.rightToLeft = source.rightToLeft;
    target.rightToRight = source.rightToRight;
    target.topToTop = source.topToTop;
    target.topToBottom = source.topToBottom;
    target.bottomToTop = source.bottomToTop;
    target.bottomToBottom = source.bottomToBottom;
    target.baselineToBaseline = source.baselineToBaseline;
    target.baselineToTop = source.baselineToTop;
    target.baselineToBottom = source.baselineToBottom;
    target.startToEnd = source.startToEnd;
    target.startToStart = source.startToStart;
    target.endToStart = source.endToStart;
    target.endToEnd = source.endToEnd;
    target.horizontalBias = source.horizontalBias;
    target.verticalBias = source.verticalBias;
    target.dimensionRatio = source.dimensionRatio;
    target.circleConstraint = source.circleConstraint;
    target.circleRadius = source.circleRadius;
    target.circleAngle = source.circleAngle;
    target.editorAbsoluteX = source.editorAbsoluteX;
    target.editorAbsoluteY = source.editorAbsoluteY;
    target.orientation = source.orientation;
    target.leftMargin = source.leftMargin;
    target.rightMargin = source.rightMargin;
    target.topMargin = source.topMargin;
    target.bottomMargin = source.bottomMargin;
    target.endMargin = source.endMargin;
    target.startMargin = source.startMargin;
    target.baselineMargin = source.baselineMargin;
    target.goneLeftMargin = source.goneLeftMargin;
    target.goneTopMargin = source.goneTopMargin;
    target.goneRightMargin = source.goneRightMargin;
    target.goneBottomMargin = source.goneBottomMargin;
    target.goneEndMargin = source.goneEndMargin;
    target.goneStartMargin = source.goneStartMargin;
    target.goneBaselineMargin = source.goneBaselineMargin;
    target.horizontalWeight = source.horizontalWeight;
    target.verticalWeight = source.verticalWeight;
    target.horizontalChainStyle = source.horizontalChainStyle;
    target.verticalChainStyle = source.verticalChainStyle;
    target.widthDefault = source.widthDefault;
    target.heightDefault = source.heightDefault;
    target.widthMax = source.widthMax;
    target.heightMax = source.heightMax;
    target.widthMin = source.widthMin;
    target.heightMin = source.heightMin;
    target.widthPercent = source.widthPercent;
    target.heightPercent = source.heightPercent;
    target.barrierDirection = source.barrierDirection;
    target.barrierMargin = source.barrierMargin;
    target.helperType = source.helperType;
    target.constraintTag = source.constraintTag;
    // Ids are copied into a new array only when no referenceIdString is set, so later edits to one
    // array do not reach the other. For ids {3, 7} and a null string, the copy gets its own {3,
    // 7}. When a string is present, the copy gets null ids plus the same string.
    int[] referenceIds = source.referenceIds;
    if (referenceIds != null && source.referenceIdString == null) {
        target.referenceIds = Arrays.copyOf(referenceIds, referenceIds.length);
    } else {
        target.referenceIds = null;
    }

    target.referenceIdString = source.referenceIdString;
    target.constrainedWidth = source.constrainedWidth;
    target.constrainedHeight = source.constrainedHeight;
    target.barrierAllowsGoneWidgets = source.barrierAllowsGoneWidgets;
    target.wrapBehavior = source.wrapBehavior;
    // From anchorState only type, columns, weight and offsetX are copied. Padding, offsetY,
    // maxItems, label and resourceId keep their constructor values in the copy.
    StyleAttributes anchorSource = this.anchorState;
    int type = anchorSource.type;
    StyleAttributes anchorTarget = copy.anchorState;
    anchorTarget.type = type;
    anchorTarget.columns = anchorSource.columns;
    anchorTarget.weight = anchorSource.weight;
    anchorTarget.offsetX = anchorSource.offsetX;
    // All four transform fields are copied: visibility, alpha, progress and visibilityMode.
    TransformState transformSource = this.transform;
    int visibility = transformSource.visibility;
    TransformState transformTarget = copy.transform;
    transformTarget.visibility = visibility;
    transformTarget.alpha = transformSource.alpha;
    transformTarget.progress = transformSource.progress;
    transformTarget.visibilityMode = transformSource.visibilityMode;
    // Every motion field the constructor sets is copied, elevation and applyElevation included.
    MotionState motionSource = this.motion;
    float rotation = motionSource.rotation;
    MotionState motionTarget = copy.motion;
    motionTarget.rotation = rotation;
    motionTarget.rotationX = motionSource.rotationX;
    motionTarget.rotationY = motionSource.rotationY;
    motionTarget.scaleX = motionSource.scaleX;
    motionTarget.scaleY = motionSource.scaleY;
    motionTarget.pivotX = motionSource.pivotX;
    motionTarget.pivotY = motionSource.pivotY;
    motionTarget.pivotTarget = motionSource.pivotTarget;
    motionTarget.translationX = motionSource.translationX;
    motionTarget.translationY = motionSource.translationY;
    motionTarget.translationZ = motionSource.translationZ;
    motionTarget.applyElevation = motionSource.applyElevation;
    motionTarget.elevation = motionSource.elevation;
    // revision is copied last, so the copy reports the same revision as its source.
    copy.revision = this.revision;
    return copy;
}
}
