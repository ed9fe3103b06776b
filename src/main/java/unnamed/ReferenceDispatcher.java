/*
 * One no-argument action class whose invoke runs a different receiver method for each
 * dispatchIndex. Each case casts receiver to its own type, so the index given at construction must
 * match the receiver's class or the cast throws. Most cases return UnitValue.INSTANCE. Case 1
 * returns a HomeProviders or null, and case 20 returns the result of its delegate. Several indices
 * come in pairs that run the same code, and any index above 28 falls to the default HeaderPanel
 * branch.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.ad.AndroidRewardedVideoOwner;
import yo.lib.mp.model.ad.RewardedVideoOwner;

public final class ReferenceDispatcher extends ClassFunctionReference implements NoArgAction {
    /**
     * Chooses the switch branch in invoke; it is fixed for the life of the reference.
     */
    public final int dispatchIndex;

    public ReferenceDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int dispatchIndex) {
        // The superclass takes the reference data in a different order from this constructor:
        // arity, flags, owner, receiver, name, signature.
        super(arity, flags, owner, receiver, name, signature);
        this.dispatchIndex = dispatchIndex;
    }

    @Override
    public final Object invoke() {
        switch (dispatchIndex) {
            case 0: {
                AlertNotificationController receiver19 = (AlertNotificationController) receiver;
                receiver19.checkHomeAlerts();
                return UnitValue.INSTANCE;
            }
            case 1: {
                View view = (View) receiver;
                int sdkInt = Build.VERSION.SDK_INT;
                // Content capture importance is set only on API 30 and above. The session is read
                // only on API 29 and above. Lower versions, or a null session, make this branch
                // return null.
                if (sdkInt >= 30) {
                    view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
                }
                if (sdkInt >= 29) {
                    ContentCaptureSession session = view.getContentCaptureSession();
                    if (session != null) {
                        return new HomeProviders(17, session, view);
                    }
                }
                return null;
            }
            case 2: {
                RewardedVideoDialog receiver18 = (RewardedVideoDialog) receiver;
                // The owner returned by the view model must be an AndroidRewardedVideoOwner, since
                // the call is made through that cast.
                RewardedVideoOwner rewardedVideoOwner = receiver18.viewModel.getRewardedVideoOwner();
                ((AndroidRewardedVideoOwner) rewardedVideoOwner).showAd(receiver18.activity);
                return UnitValue.INSTANCE;
            }
            case 3: {
                RewardedVideoDialog receiver17 = (RewardedVideoDialog) receiver;
                RewardedVideoOwner rewardedVideoOwner2 = receiver17.viewModel.getRewardedVideoOwner();
                ((AndroidRewardedVideoOwner) rewardedVideoOwner2).showAd(receiver17.activity);
                return UnitValue.INSTANCE;
            }
            case 4: {
                DayTile receiver16 = (DayTile) receiver;
                receiver16.updateContent();
                receiver16.updateColors();
                return UnitValue.INSTANCE;
            }
            case 5: {
                DayTile receiver15 = (DayTile) receiver;
                receiver15.updateContent();
                receiver15.updateColors();
                return UnitValue.INSTANCE;
            }
            case 6: {
                ThunderSoundController receiver14 = (ThunderSoundController) receiver;
                receiver14.playThunder();
                return UnitValue.INSTANCE;
            }
            case 7: {
                ThunderSoundController receiver13 = (ThunderSoundController) receiver;
                // The sound path is "core/thunder-" followed by the formatted variant. It is
                // logged, and then played only when a sound effect is present.
                String linkPath = "core/thunder-".concat(FlowBuilder.formatIndex(receiver13.variant));
                MpLoggerKt.p(linkPath);
                SoundEffect2 soundEffect2 = receiver13.sound;
                if (soundEffect2 != null) {
                    soundEffect2.play(linkPath, 1F, 0F, 0);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                ThunderSoundController receiver12 = (ThunderSoundController) receiver;
                // Steps back through variants 1 to 5 with wrap-around: variant 1 becomes 0, which
                // resets to 5, and then that thunder plays.
                receiver12.variant = receiver12.variant - 1;
                receiver12.variant = receiver12.variant < 1 ? 5 : receiver12.variant;
                receiver12.playThunder();
                return UnitValue.INSTANCE;
            }
            case 9: {
                ThunderSoundController receiver11 = (ThunderSoundController) receiver;
                // Steps forward with wrap-around: variant 5 becomes 6, which resets to 1, and then
                // it plays.
                receiver11.variant = receiver11.variant + 1;
                receiver11.variant = receiver11.variant > 5 ? 1 : receiver11.variant;
                receiver11.playThunder();
                return UnitValue.INSTANCE;
            }
            case 10: {
                ThunderSoundController receiver10 = (ThunderSoundController) receiver;
                // The landscape's parent must be a LandscapePresenter; its play state is flipped
                // from its current playing flag.
                GroupActor parent = receiver10.host.getView().getLandscape().parent;
                ValidatingBox landscapePresenter = (LandscapePresenter) parent;
                landscapePresenter.setPlay(!landscapePresenter.playing);
                return UnitValue.INSTANCE;
            }
            case 11: {
                ThunderSoundController receiver9 = (ThunderSoundController) receiver;
                // Cases 11 to 13 differ only in the string passed. Each one wraps the controller
                // in a HomeProviders of kind 19 and hands its run method to the host scheduler,
                // which must be a ThreadBoundObject.
                CallbackScheduler scheduler = receiver9.host.getScheduler();
                HomeProviders homeProviders123 = new HomeProviders(19, receiver9, "q");
                ((ThreadBoundObject) scheduler).dispatchEvent(homeProviders123::run);
                return UnitValue.INSTANCE;
            }
            case 12: {
                ThunderSoundController receiver8 = (ThunderSoundController) receiver;
                CallbackScheduler scheduler2 = receiver8.host.getScheduler();
                HomeProviders homeProviders124 = new HomeProviders(19, receiver8, "w");
                ((ThreadBoundObject) scheduler2).dispatchEvent(homeProviders124::run);
                return UnitValue.INSTANCE;
            }
            case 13: {
                ThunderSoundController receiver7 = (ThunderSoundController) receiver;
                CallbackScheduler scheduler3 = receiver7.host.getScheduler();
                HomeProviders homeProviders125 = new HomeProviders(19, receiver7, "e");
                ((ThreadBoundObject) scheduler3).dispatchEvent(homeProviders125::run);
                return UnitValue.INSTANCE;
            }
            case 14: {
                PivotCentering receiver6 = (PivotCentering) receiver;
                receiver6.onAddedToStage();
                return UnitValue.INSTANCE;
            }
            case 15: {
                PivotCentering receiver5 = (PivotCentering) receiver;
                receiver5.onAddedToStage();
                return UnitValue.INSTANCE;
            }
            case 16: {
                DogPart receiver4 = (DogPart) receiver;
                receiver4.onWeatherChange();
                return UnitValue.INSTANCE;
            }
            case 17: {
                DogPart receiver3 = (DogPart) receiver;
                receiver3.onWeatherChange();
                return UnitValue.INSTANCE;
            }
            case 18: {
                CloudSheetRenderer receiver2 = (CloudSheetRenderer) receiver;
                float[] fArr = receiver2.positions;
                HexColor hexColor = receiver2.fillColor;
                // Runs only for an enabled, visible renderer. It fills four stacked bands of
                // pendingCount width and tickCount total height. Each band is a quad of four
                // vertices with 11 floats each, so 44 floats per band. A vertex holds x, y, a
                // constant 1, two coordinate pairs and a four-float color written at offsets 7,
                // 18, 29 and 40.
                if (receiver2.isEnabled() && receiver2.isVisible()) {
                    float f5 = receiver2.pendingCount;
                    float f6 = receiver2.tickCount;
                    // Each band is a quarter of the height. Row positions are floored, so a height
                    // of 10 steps by 2.5 and the band edges land at 0, 2, 5, 7 and 10.
                    float stepY = f6 / 4.0F;
                    Metrics metrics = receiver2.surface;
                    float f8 = metrics.width;
                    float f9 = f5 / f8;
                    float metricsHeight = metrics.height;
                    float f10 = f6 / metricsHeight / 4.0F;
                    // The per-band coordinate steps depend on which side is longer. When width is
                    // smaller than height the coordinates advance downward through the bands;
                    // otherwise they advance sideways and the vertical scale covers the whole
                    // band.
                    if (f5 >= f6) {
                        f9 = f6 / f8 / 4.0F;
                        f10 = f5 / metricsHeight;
                    }
                    Vector2 vector2 = new Vector2(0.0F, 0.0F);
                    Vector2 vector22 = new Vector2(0.0F, 0.0F);
                    Vector2 vector23 = new Vector2(0.0F, 0.0F);
                    Vector2 vector24 = new Vector2(0.0F, 0.0F);
                    int offset = 0;
                    // The first band's top color is sampled from the cover gradient at position 0.
                    CrashReporter.interpolateGradientColor(receiver2.getCoverGradient(), 0.0F, hexColor);
                    float f11 = 0.0F;
                    float f12 = 0.0F;
                    float y = 0.0F;
                    int i3 = 0;
                    int i4 = 0;
                    while (i4 < 4) {
                        float[] fArr2 = vector2.components;
                        float[] fArr3 = vector22.components;
                        float[] fArr4 = vector23.components;
                        float[] fArr5 = vector24.components;
                        if (f5 < f6) {
                            fArr2[0] = f11;
                            fArr2[1] = f12;
                            float nextX = fArr3[0] = f11 + f9;
                            fArr3[1] = f12;
                            f12 += f10;
                            fArr4[0] = nextX;
                            fArr4[1] = f12;
                            fArr5[0] = f11;
                            fArr5[1] = f12;
                        } else {
                            fArr2[0] = f11;
                            fArr2[1] = f10;
                            fArr3[0] = f11;
                            fArr3[1] = f12;
                            f11 += f9;
                            fArr4[0] = f11;
                            fArr4[1] = f12;
                            fArr5[0] = f11;
                            fArr5[1] = f10;
                        }
                        int i5 = (3 - i4) * 44;
                        fArr[i3] = 0.0F;
                        double top = y;
                        fArr[i3 + 1] = (float) Math.floor(top);
                        fArr[i3 + 2] = 1.0F;
                        fArr[i3 + 3] = fArr2[0];
                        fArr[i3 + 4] = fArr2[1];
                        fArr[i5 + 5] = fArr4[0];
                        fArr[i5 + 6] = fArr4[1];
                        CloudSheetRenderer.writeColor(hexColor, fArr, i3 + 7);
                        float rightEdge = 0.0F + f5;
                        fArr[i3 + 11] = rightEdge;
                        fArr[i3 + 12] = (float) Math.floor(top);
                        fArr[i3 + 13] = 1.0F;
                        fArr[i3 + 14] = fArr3[0];
                        fArr[i3 + 15] = fArr3[1];
                        fArr[i5 + 16] = fArr5[0];
                        fArr[i5 + 17] = fArr5[1];
                        CloudSheetRenderer.writeColor(hexColor, fArr, i3 + 18);
                        y += stepY;
                        i4++;
                        // Each band's bottom color is sampled at floor(band * 255 / 4), so the
                        // band edges get 63, 127, 191 and 255. The next band's top reuses that
                        // same color.
                        float alpha3 = (float) Math.floor(i4 * 255.0F / 4.0F);
                        CrashReporter.interpolateGradientColor(receiver2.getCoverGradient(), alpha3, hexColor);
                        fArr[i3 + 22] = rightEdge;
                        double bottom = y;
                        fArr[i3 + 23] = (float) Math.floor(bottom);
                        fArr[i3 + 24] = 1.0F;
                        fArr[i3 + 25] = fArr4[0];
                        fArr[i3 + 26] = fArr4[1];
                        fArr[i5 + 27] = fArr2[0];
                        fArr[i5 + 28] = fArr2[1];
                        CloudSheetRenderer.writeColor(hexColor, fArr, i3 + 29);
                        fArr[i3 + 33] = 0.0F;
                        fArr[i3 + 34] = (float) Math.floor(bottom);
                        fArr[i3 + 35] = 1.0F;
                        fArr[i3 + 36] = fArr5[0];
                        fArr[i3 + 37] = fArr5[1];
                        fArr[i5 + 38] = fArr3[0];
                        fArr[i5 + 39] = fArr3[1];
                        CloudSheetRenderer.writeColor(hexColor, fArr, i3 + 40);
                        i3 += 44;
                    }
                    short[] sArr = receiver2.indices;
                    int i6 = 0;
                    int i7 = 0;
                    // Each band gets two triangles over its four vertices, (0, 1, 2) and (2, 3,
                    // 0), shifted by 4 per band; the second band uses 4, 5, 6, 6, 7, 4.
                    for (int i8 = 0; i8 < 4; i8 = i8 + 1) {
                        short first = sArr[i6] = (short) i7;
                        sArr[i6 + 1] = (short) (i7 + 1);
                        short third = (short) (i7 + 2);
                        sArr[i6 + 2] = third;
                        sArr[i6 + 3] = third;
                        sArr[i6 + 4] = (short) (i7 + 3);
                        sArr[i6 + 5] = first;
                        i6 += 6;
                        i7 += 4;
                    }
                    receiver2.indexBuffer = sArr;
                    receiver2.vertexBuffer = fArr;
                    receiver2.visible = true;
                    // On the first pass only, autoRender is switched on and every vertex color is
                    // written again from the gradient with the same band-edge samples.
                    if (!receiver2.autoRender) {
                        receiver2.autoRender = true;
                        java.util.ArrayList coverGradient4 = receiver2.getCoverGradient();
                        CrashReporter.interpolateGradientColor(coverGradient4, 0.0F, hexColor);
                        for (int i9 = 0; i9 < 4; i9++) {
                            CloudSheetRenderer.writeColor(hexColor, fArr, offset + 7);
                            CloudSheetRenderer.writeColor(hexColor, fArr, offset + 18);
                            java.util.ArrayList coverGradient5 = receiver2.getCoverGradient();
                            float alpha4 = (float) Math.floor(((i9 + 1) * 255.0F) / 4.0F);
                            CrashReporter.interpolateGradientColor(coverGradient5, alpha4, hexColor);
                            CloudSheetRenderer.writeColor(hexColor, fArr, offset + 29);
                            CloudSheetRenderer.writeColor(hexColor, fArr, offset + 40);
                            offset += 44;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                // Handles pending focus invalidation. pendingNodes and invalidNodes are sets
                // stored as element arrays with one metadata long per group of eight slots, where
                // a control byte below 128 marks a used slot. When the pass ends, both sets are
                // cleared and scheduled is reset, so the next invalidation can schedule another
                // pass.
                NodeInvalidator invalidator = (NodeInvalidator) receiver;
                ObjectChunkArrays pendingNodes = invalidator.pendingNodes;
                ObjectChunkArrays pendingEventNodes = invalidator.invalidNodes;
                InvalidationOwner nodeOwner2 = invalidator.owner;
                StateValue activeNode = nodeOwner2.getActiveNode();
                if (activeNode == null) {
                    Object[] objArr = pendingEventNodes.elements;
                    long[] jArr = pendingEventNodes.metadata;
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int group = 0;
                        while (true) {
                            long j = jArr[group];
                            // A group whose eight control bytes all mark unused slots is skipped
                            // as a whole.
                            if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                                // The last group is scanned for 7 slots and every earlier group
                                // for 8; each shift by 8 moves to the next slot's control byte.
                                int i10 = 8 - (~(group - length) >>> 31);
                                for (int slot = 0; slot < i10; slot++) {
                                    if ((j & 0xffL) < 128L) {
                                        ((Invalidatable) objArr[(group << 3) + slot]).onFocusEvent();
                                        throw null;
                                    }
                                    j >>= 8;
                                }
                                if (i10 != 8) {
                                    break;
                                }
                            }
                            if (group == length) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeNode.attached) {
                    // The active node's own focus is refreshed first, but only if it was queued in
                    // pendingNodes.
                    if (pendingNodes.contains(activeNode)) {
                        activeNode.invalidateFocus();
                    }
                    activeNode.getFocusState();
                    if (!activeNode.node.attached) {
                        // The ancestor walk needs an attached node; otherwise this throws
                        // IllegalStateException.
                        Check.throwIllegalState("visitAncestors called on an unattached node");
                    }
                    ItemKey itemKey3 = activeNode.node;
                    LayoutHostNode layoutNode = IndexChecker.requireLayoutNode(activeNode);
                    int targetCount = 0;
                    while (layoutNode != null) {
                        // Only layout nodes whose chain has a child kind set matching the mask
                        // 0x1400 are walked node by node, and each node that has the 0x400 bit set
                        // raises targetCount.
                        if ((layoutNode.nodes.head.aggregateChildKindSet & 0x1400) != 0) {
                            for (; itemKey3 != null; itemKey3 = itemKey3.parent) {
                                int kindSet = itemKey3.kindSet;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        targetCount++;
                                    }
                                    if (itemKey3 instanceof Invalidatable && pendingEventNodes.contains(itemKey3)) {
                                        if (targetCount <= 1) {
                                            ((Invalidatable) itemKey3).onFocusEvent();
                                            throw null;
                                        }
                                        ((Invalidatable) itemKey3).onFocusEvent();
                                        throw null;
                                    }
                                }
                            }
                        }
                        // After each layout node the walk moves to its parent and starts from the
                        // tail of that parent's chain; a missing parent or chain ends the walk.
                        layoutNode = layoutNode.getParentNode();
                        if (layoutNode != null) {
                            ModifierChain chain = layoutNode.nodes;
                            if (chain != null) {
                                itemKey3 = chain.tail;
                                continue;
                            }
                        }
                        itemKey3 = null;
                    }
                    Object[] objArr2 = pendingEventNodes.elements;
                    long[] jArr2 = pendingEventNodes.metadata;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int group2 = 0;
                        while (true) {
                            long j2 = jArr2[group2];
                            if ((~j2 << 7 & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                                int i12 = 8 - (~(group2 - length2) >>> 31);
                                for (int i13 = 0; i13 < i12; i13++) {
                                    if ((j2 & 0xffL) < 128L) {
                                        ((Invalidatable) objArr2[(group2 << 3) + i13]).onFocusEvent();
                                        throw null;
                                    }
                                    j2 >>= 8;
                                }
                                if (i12 != 8) {
                                    break;
                                }
                            }
                            if (group2 == length2) {
                                break;
                            }
                            group2++;
                        }
                    }
                }
                // Focus is cleared when there is no active node or when the root reports Inactive.
                if (nodeOwner2.getActiveNode() == null || nodeOwner2.rootNode.getFocusState() == FocusStatus.Inactive) {
                    nodeOwner2.clearFocus();
                }
                pendingNodes.clear();
                pendingEventNodes.clear();
                invalidator.scheduled = false;
                return UnitValue.INSTANCE;
            }
            case 20:
                // Returns whatever the delegate's dispatch gives for the argument 7, not
                // UnitValue.
                return ((CommentPoller) receiver).delegate.dispatch(7);
            case 21: {
                FootballBallSprite receiver2 = (FootballBallSprite) receiver;
                receiver2.refreshState();
                // The state is refreshed before the BadgeItem is sent, so listeners on the visible
                // signal see the updated sprite.
                receiver2.visible.dispatch(new BadgeItem(receiver2));
                return UnitValue.INSTANCE;
            }
            case 22: {
                FootballBallSprite receiver3 = (FootballBallSprite) receiver;
                receiver3.refreshState();
                receiver3.visible.dispatch(new BadgeItem(receiver3));
                return UnitValue.INSTANCE;
            }
            case 23: {
                ForecastPanel receiver4 = (ForecastPanel) receiver;
                receiver4.applyColors();
                return UnitValue.INSTANCE;
            }
            case 24: {
                ForecastPanel receiver5 = (ForecastPanel) receiver;
                receiver5.applyColors();
                return UnitValue.INSTANCE;
            }
            case 25: {
                BaseGuide receiver2 = (BaseGuide) receiver;
                int marker = NumberFormats.ZERO;
                // The StageActionThunk is posted to the main engine thread, so it runs later and
                // not within this call.
                EngineLocator.main().post(new StageActionThunk(receiver2, 0));
                return UnitValue.INSTANCE;
            }
            case 26: {
                BaseGuide receiver3 = (BaseGuide) receiver;
                int marker = NumberFormats.ZERO;
                EngineLocator.main().post(new StageActionThunk(receiver3, 0));
                return UnitValue.INSTANCE;
            }
            case 27: {
                HeaderPanel receiver4 = (HeaderPanel) receiver;
                receiver4.onModeChanged();
                return UnitValue.INSTANCE;
            }
            case 28: {
                HeaderPanel receiver5 = (HeaderPanel) receiver;
                receiver5.onModeChanged();
                return UnitValue.INSTANCE;
            }
            // Every index not matched above, including any value above 28, ends here and needs a
            // HeaderPanel receiver.
            default: {
                HeaderPanel receiver6 = (HeaderPanel) receiver;
                receiver6.refreshContent();
                return UnitValue.INSTANCE;
            }
        }
    }
}
