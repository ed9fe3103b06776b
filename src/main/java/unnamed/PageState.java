/*
 * Input node that turns pointer taps, the TimerState lists passed to onNavigate and navigation-key
 * presses into Page2 press interactions on an EventChannel, and calls onClick on release.
 * startRipple emits a press at once or through a delayed pressJob, showPressRipple finishes it on
 * release, and fadeOutRipple cancels it. The pending pointer press, onNavigate press, tracked
 * pointer and per-key presses are shared fields, and disposeRipples and onCancelPointerInput reset
 * them. The pointer, key and navigate handlers first call ensureIndication, which can create the
 * channel and a delegated indication node before any press is emitted.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public final class PageState extends LayoutNode2 implements TrackPlayer, KeyEventHandler, PlayerControl, ValueProvider, StateOwner, LocalConsumerNode, ScreenDelegate {
    /**
     * Shared value that provideValue returns, through keyValue, for every instance.
     */
    public static final ListUtils DefaultKey = new ListUtils(22);
    /**
     * Channel that interactions are emitted to. While it is null nothing is emitted;
     * ensureIndication creates one only when indicationFactory is set.
     */
    public EventChannel interactionSource;
    /**
     * Created on the first enabled onNavigate call. primary holds this node, and secondary holds
     * the TimerState whose press is being tracked.
     */
    public HomeProviders dragState;
    public IndicationHolder indication;
    public ValueLookup indicationFactory;
    public boolean enabled;
    public NoArgAction onClick;
    /**
     * Node built by indicationFactory and delegated to. It is null until ensureIndication runs and
     * again after onDetach, so a reattach builds a fresh one.
     */
    public LayoutTransform rippleInstance;
    /**
     * Focus handling that shares the interaction channel. It is delegated to, and adds its
     * semantics, only while enabled.
     */
    public final CommentPoller pressDelegate;
    /**
     * Presses from navigation keys still held, keyed by JsonErrors.keyOf of the key code. A second
     * press for a held key is refused, and disposeRipples cancels whatever remains.
     */
    public final androidx.collection.MutableLongObjectMap activeRipples;
    /**
     * Packed float centre of the node from the last pointer event, used as the position of key
     * presses. It stays 0 until a pointer event arrives.
     */
    public long lastSize;
    /**
     * Job from startRipple's delayed path. While it is active, release or cancel cancels this job
     * instead of emitting from the pending field.
     */
    public LoggingErrorHandler pressJob;
    /**
     * Press emitted for a pointer gesture (pendingPress) or an onNavigate gesture (pendingHover),
     * waiting for its finish or cancel.
     */
    public Page2 pendingPress;
    public Page2 pendingHover;
    public NoOpMarker hoverInteraction;

    /**
     * Source passed to the constructor. When it is null, onDetach drops a channel that
     * ensureIndication made later.
     */
    public EventChannel lastSource;
    /**
     * True when the constructor got no source; onAttach then leaves ensureIndication to the first
     * input event.
     */
    public boolean wasSourceNull;
    public final ListUtils keyValue;
    /**
     * Pointer that went down and was consumed by this node, held until every pointer is up or the
     * press is abandoned.
     */
    public PointerChange dragInteraction;

    public PageState(final EventChannel eventChannel, final ValueLookup valueLookup, final boolean z, final IndicationHolder indicationHolder, final NoArgAction noArgAction) {
        this.interactionSource = eventChannel;
        this.indicationFactory = valueLookup;
        this.indication = indicationHolder;
        this.enabled = z;
        this.onClick = noArgAction;
        // The delegate reports focus changes back through onFocusChange and starts with the
        // constructor's source; ensureIndication rebinds it when it creates a channel.
        this.pressDelegate = new CommentPoller(this.interactionSource, new DelegatingFunction(1, this, PageState.class, "onFocusChange", "onFocusChange(Z)V", 0, 0));
        final int defaultValue = ConfigHolder8.DEFAULT_VALUE;
        this.activeRipples = new androidx.collection.MutableLongObjectMap(6);
        this.lastSize = 0L;
        final EventChannel interactionSource = this.interactionSource;
        this.wasSourceNull = ((interactionSource == null) ? Boolean.TRUE : Boolean.FALSE);
        this.lastSource = interactionSource;
        this.keyValue = PageState.DefaultKey;
    }

    /**
     * Drops any pending task of the onNavigate tracker.
     */
    @Override
    public final void onResume() {
        final HomeProviders dragState = this.dragState;
        if (dragState != null) {
            dragState.clearTask();
        }
    }
    
    @Override
    public final void requestUpdate() {
    }
    
    @Override
    public final boolean isLocked() {
        return false;
    }
    
    /**
     * onReset and reset both end input exactly as onCancelPointerInput does.
     */
    @Override
    public final void onReset() {
        this.onCancelPointerInput();
    }

    @Override
    public final boolean isMergingSemantics() {
        return true;
    }

    /**
     * Adds the indication's semantics and a click action. When enabled it also adds the focus
     * delegate's semantics; a disabled node is marked Hidden instead.
     */
    @Override
    public final void setCallback(final EventListener3 config) {
        final IndicationHolder indication = this.indication;
        if (indication != null) {
    		SemanticsHelper.apply(config, indication.value);
		}
        config.add(SemanticsActionKeys.onClick, new AccessibilityAction(null, new TaskInvoker(this, 0)));
        final boolean enabled = this.enabled;
        if (enabled) {
    		this.pressDelegate.setCallback(config);
		}
      	else {
            config.add(SemanticsKeys.Hidden, UnitValue.INSTANCE);
        }
    }
    
    @Override
    public final boolean isClosed() {
        return false;
    }
    
    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * With a source from the constructor, the indication is built at attach; without one, it is
     * built on the first input event.
     */
    @Override
	public final void onAttach() {
        if (!this.wasSourceNull) {
            this.ensureIndication();
		}
        if (this.enabled) {
        this.delegateTo(this.pressDelegate);
        }
    }
    
    @Override
    public final void reset() {
        this.onCancelPointerInput();
    }
    
    /**
     * Pending presses are cancelled first, while the channel is still set. The channel is then
     * dropped if this node made it, and the indication node is undelegated and cleared.
     */
    @Override
    public final void onDetach() {
        this.disposeRipples();
        if (this.lastSource == null) {
            this.interactionSource = null;
        }
        final LayoutTransform rippleInstance = this.rippleInstance;
        if (rippleInstance != null) {
            this.undelegate(rippleInstance);
        }
        this.rippleInstance = null;
    }
    
    @Override
    public final Object provideValue() {
        return this.keyValue;
    }
    
    @Override
    public final long getExtent() {
        return Engine.EMPTY_SIZE;
    }
    
    @Override
    public final void onPointerEvent(final TouchEventClassifier pointerEvent, final PointerEventPass stateSource, final long size) {
        // Centre of the node, stored as a packed float offset
        final long center = size >> 33 << 32 | size << 32 >> 33 & 0xffffffffL;
        // size packs width and height as ints in its high and low halves, and center halves each
        // one. For example, size 200x100 gives ints 100 and 50, which are repacked as the float
        // bits of 100.0 and 50.0.
        final long x = Float.floatToRawIntBits((int) (center >> 32));
        this.lastSize = Float.floatToRawIntBits((int) (center & 0xffffffffL)) & 0xffffffffL | x << 32;
        this.ensureIndication();
        if (this.enabled && stateSource == PointerEventPass.Main) {
            final int gestureType = pointerEvent.gestureType;
            if (gestureType == 4) {
                CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new SharedFlowStarter(this, null, 0), 3);
            }
            else if (gestureType == 5) {
                CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new SharedFlowStarter(this, null, 1), 3);
            }
        }
        // On the main pass, a tracked pointer is either finished or abandoned; with no tracked
        // pointer, a new press may start.
        if (stateSource == PointerEventPass.Main) {
            final PointerChange dragInteraction = this.dragInteraction;
            if (dragInteraction != null) {
                final List list = pointerEvent.pointers;
                final int count = list.size();
                // The click fires only when every pointer in the event changed to up. The first
                // pointer still down leads to the bounds check below and then ends the handler.
                for (int i = 0; i < count; ++i) {
                    if (!AnalyticsHolder.changedToUp((PointerChange) list.get(i))) {
                        // A pointer is still down: drop the press once one is consumed or leaves the touch bounds
                        final long touchTarget = (Long) ComposeHelpers.call(ComposeHelpers.find(androidx.compose.ui.platform.ViewConfiguration.class, "getMinimumTouchTargetSize-MYxV2XQ"), AnimatableOps.currentValueOf(this, androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration()));
                        final long targetSize = IndexChecker.requireLayoutNode(this).density.toLongUnits(touchTarget);
                        // Padding grows the hit area to the minimum touch target, split evenly per
                        // side. A 48x48 target on a 30x60 node gives padX 9 and padY 0.
                        final float padX = Math.max(0.0F, Float.intBitsToFloat((int) (targetSize >> 32)) - (int) (size >> 32)) / 2.0F;
                        final float padY = Math.max(0.0F,
                                Float.intBitsToFloat((int) (targetSize & 0xffffffffL)) - (int) (size & 0xffffffffL)) / 2.0F;
                        final long padXBits = Float.floatToRawIntBits(padX);
                        final long padding = Float.floatToRawIntBits(padY) & 0xffffffffL | padXBits << 32;
                        final int count2 = list.size();
                        for (int j = 0; j < count2; ++j) {
                            final PointerChange pointer = (PointerChange) list.get(j);
                            if (pointer.isConsumed() || AnalyticsHolder.isOutOfBounds(pointer, size, padding)) {
                                this.dragInteraction = null;
                                this.fadeOutRipple(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((PointerChange) list.get(0)).consume();
                // All pointers are up. The first is consumed, and when enabled the press is
                // finished at the down position and onClick runs; the tracked pointer is cleared
                // either way.
                if (this.enabled) {
                    this.showPressRipple(dragInteraction.position, false);
                    this.onClick.invoke();
                }
                this.dragInteraction = null;
                return;
            }
            else if (TileRequestUtils.allReady(pointerEvent, true)) {
                final PointerChange pointer = (PointerChange) pointerEvent.pointers.get(0);
                pointer.consume();
                this.dragInteraction = pointer;
                if (this.enabled) {
                    this.startRipple(pointer.position, false);
				}
            }
        }
        else if (stateSource == PointerEventPass.Final && this.dragInteraction != null) {
            final List list = pointerEvent.pointers;
            final int count = list.size();
            for (int i = 0; i < count; ++i) {
                final PointerChange pointer = (PointerChange) list.get(i);
                if (pointer.isConsumed() && pointer != this.dragInteraction) {
                    this.dragInteraction = null;
                    this.fadeOutRipple(false);
                    return;
                }
            }
        }
    }
    
    @Override
    public final boolean onKeyEvent(final KeyEvent keyEvent) {
        this.ensureIndication();
        // Presses are stored under this key, so each key code is tracked separately.
        final long hashKey = JsonErrors.keyOf(keyEvent.getKeyCode());
        // Action code 2 on a navigation key registers a press at the stored centre and consumes
        // the event. A key already in the map returns false, and no second press is made.
        if (this.enabled && ViewBridge.keyActionCode(keyEvent) == 2 && AppUtilsKt.isNavigationKey(keyEvent)) {
            if (this.activeRipples.containsKey(hashKey)) {
                return false;
            }
            final Page2 page2 = new Page2(this.lastSize);
            this.activeRipples.put(hashKey, page2);
            if (this.interactionSource != null) {
                CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new DrinkUpCoroutine(this, page2, null, 2), 3);
			}
            return true;
        }
      
        else {
            // Action code 1 on a navigation key ends that key's stored press and runs onClick. The
            // event counts as consumed only when a press for that key existed.
            if (this.enabled) {
            	final int classifyKeyAction = ViewBridge.keyActionCode(keyEvent);
                if (classifyKeyAction == 1) {
                    if (AppUtilsKt.isNavigationKey(keyEvent)) {
                        final Page2 page2 = (Page2)this.activeRipples.remove(hashKey);
                        if (page2 != null) {
                            if (this.interactionSource != null) {
                                CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new DrinkUpCoroutine(this, page2, null, 3), 3);
    						}
                            this.onClick.invoke();
                        }
                        return page2 != null;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Emits an end for each pending press and the hover interaction, then clears the fields and
     * the map. With no channel, only the clearing happens.
     */
    public final void disposeRipples() {
        final EventChannel interactionSource = this.interactionSource;
        final androidx.collection.MutableLongObjectMap ripples = this.activeRipples;
        if (interactionSource != null) {
            final Page2 pendingPress = this.pendingPress;
            if (pendingPress != null) {
                interactionSource.tryEmitValue(new CancelMarker(pendingPress));
            }
            final Page2 pendingHover = this.pendingHover;
            if (pendingHover != null) {
                interactionSource.tryEmitValue(new CancelMarker(pendingHover));
            }
            final NoOpMarker hoverInteraction = this.hoverInteraction;
            if (hoverInteraction != null) {
                interactionSource.tryEmitValue(new SourceWrapper(hoverInteraction));
            }
            
            // Ends every key press still held in the map
            final Object[] values = ripples.values;
            // The map keeps one control byte per slot, eight to a long. A byte below 128 marks a
            // filled slot whose value sits at group * 8 + slot; for example, group 2 slot 3 is
            // values[19].
            final long[] metadata = ripples.metadata;
            final int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    long slot = metadata[i];
                    // The constant equals 0x8080808080808080L, the same mask. A group is skipped
                    // only when every byte keeps its top bit after the test, which a filled slot's
                    // byte never does.
                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        // count is 8 for each group before lastIndex and 7 at lastIndex. For i ==
                        // lastIndex, ~0 >>> 31 is 1; for i < lastIndex, the shifted value is 0. A
                        // group scanned with a count of 7 ends the loop.
                        final int count = 8 - (~(i - lastIndex) >>> 31);
                        for (int j = 0; j < count; j++) {
                            if ((0xffL & slot) < 128L) {
                                final Page2 ripple = (Page2) values[(i << 3) + j];
                                interactionSource.tryEmitValue(new CancelMarker(ripple));
                            }
                            slot >>= 8;
                        }
                        if (count != 8) {
                            break;
                        }
                    }
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
        }
        this.pendingPress = null;
        this.pendingHover = null;
        this.hoverInteraction = null;
        ripples.clear();
    }

    @Override
    public final void onCancelPointerInput() {
        // Ends the hover interaction and abandons any tracked pointer press through
        // fadeOutRipple(false).
        final EventChannel interactionSource = this.interactionSource;
        if (interactionSource != null) {
            final NoOpMarker hoverInteraction = this.hoverInteraction;
            if (hoverInteraction != null) {
                interactionSource.tryEmitValue(new SourceWrapper(hoverInteraction));
            }
        }
        this.hoverInteraction = null;
        final PointerChange dragInteraction = this.dragInteraction;
        if (dragInteraction != null) {
            this.dragInteraction = null;
            this.fadeOutRipple(false);
        }
    }

    /**
     * Cancels the pointer press (hover false) or the onNavigate press (hover true). An active
     * pressJob is cancelled in place of emitting. Otherwise a CancelMarker for the stored press
     * goes to a CoroutineTask, together with a handle to a completion handler on the scope's job
     * that can send the same marker. Both branches clear the pending field, but only when a
     * channel exists.
     */
    public final void fadeOutRipple(final boolean hover) {
        final EventChannel interactionSource = this.interactionSource;
        if (interactionSource != null) {
            final LoggingErrorHandler pressJob = this.pressJob;
            Disposable2 disposable2 = null;
            if (pressJob != null && pressJob.isActive()) {
                final LoggingErrorHandler pressJob2 = this.pressJob;
                if (pressJob2 != null) {
                    pressJob2.cancel(null);
                }
            }
            else {
                Page2 page2;
                if (hover) {
                    page2 = this.pendingHover;
                }
                else {
                    page2 = this.pendingPress;
                }
                if (page2 != null) {
                	final CancelMarker pressEnd = new CancelMarker(page2);
                    final kotlinx.coroutines.Job coroutineJob2 = this.getCoroutineScope().getCoroutineContext().get(Constants2.IMAGE);
                    if (coroutineJob2 != null) {
                        disposable2 = coroutineJob2.invokeOnCompletion(cause -> { new CallbackDispatcher4(0, interactionSource, pressEnd).invoke(cause); return kotlin.Unit.INSTANCE; })::dispose;
                    }
                    else {
                        disposable2 = null;
                    }
                    CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new CoroutineTask(interactionSource, pressEnd, disposable2, null, 0), 3);
                }
            }
            if (hover) {
                this.pendingHover = null;
                return;
            }
            this.pendingPress = null;
        }
    }

    @Override
    public final boolean isInterceptingOutOfBounds() {
        return false;
    }

    /**
     * Finishes a press on release. If the delayed pressJob is still active, it is cancelled and
     * PressRippleTask gets that job and the release position; otherwise the stored press goes to
     * FlowCollectTask. The matching pending field is cleared afterwards.
     */
    public final void showPressRipple(final long position, final boolean hover) {
        final EventChannel interactionSource = this.interactionSource;
        if (interactionSource != null) {
            final LoggingErrorHandler pressJob = this.pressJob;
            if (pressJob != null && pressJob.isActive()) {
                pressJob.cancel(null);
                CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new PressRippleTask(pressJob, position, interactionSource, null, 0), 3);
            }
            else {
                Page2 page2;
                if (hover) {
                    page2 = this.pendingHover;
				}
                else {
                    page2 = this.pendingPress;
				}
                if (page2 != null) {
                    CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new FlowCollectTask(page2, interactionSource, null), 3);
                }
            }
            if (hover) {
                this.pendingHover = null;
            }
            else {
                this.pendingPress = null;
            }
        }
    }

    /**
     * Creates a press at position. It is stored as pending and emitted at once unless the ancestor
     * visit sets the flag or an Android parent delays pressed state; in those cases
     * FadeInCoroutine handles it as pressJob.
     */
    public final void startRipple(final long position, final boolean hover) {
        final EventChannel interactionSource = this.interactionSource;
        if (interactionSource != null) {
            final Page2 page2 = new Page2(position);
            final FlagHolder ref = new FlagHolder();
            // StateVisitor writes into ref while visiting ancestor nodes. When it sets enabled,
            // the view walk is skipped and the delayed path is taken.
            WeatherUtils.visitAncestors(this, EmptyStateProvider.DEFAULT_STATE, new StateVisitor(ref, 17));
            if (!ref.enabled) {
                final int default_DELAY = (int) TapTimeout.tapTimeout;
                // The press shows at once unless an ancestor view delays its children's pressed state
                ViewParent viewParent = ((android.view.View) IndexChecker.requireOwner(this)).getParent();
                while (true) {
                    if (viewParent == null || !(viewParent instanceof ViewGroup)) {
                        if (hover) {
                            this.pendingHover = page2;
                        }
                        else {
                            this.pendingPress = page2;
                        }
                        CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new FlowCollectTask(interactionSource, page2, null), 3);
                        return;
                    }
                    final ViewGroup viewGroup = (ViewGroup)viewParent;
                    if (viewGroup.shouldDelayChildPressedState()) {
                        break;
                    }
                    viewParent = viewGroup.getParent();
                }
            }
            this.pressJob = CoroutineUtils.launchCoroutine(this.getCoroutineScope(), null, new FadeInCoroutine(interactionSource, page2, hover, this, null), 3);
        }
    }

    /**
     * Does its work only while rippleInstance is null and a factory exists. A missing channel is
     * created here and bound to the focus delegate before the factory runs, so focus and press
     * interactions share one channel.
     */
    public final void ensureIndication() {
        if (this.rippleInstance == null) {
            final ValueLookup indicationFactory = this.indicationFactory;
            if (indicationFactory != null) {
                EventChannel interactionSource;
                if ((interactionSource = this.interactionSource) == null) {
                    interactionSource = new EventChannel();
                    this.interactionSource = interactionSource;
                }
                this.pressDelegate.bindSource(interactionSource);
                final EventChannel interactionSource2 = this.interactionSource;
                interactionSource2.getClass();
                final LayoutTransform lookup = indicationFactory.lookup(interactionSource2);
                this.delegateTo(lookup);
                this.rippleInstance = lookup;
            }
        }
    }

    @Override
    public final boolean isSharingWithSiblings() {
        return false;
    }

    /**
     * Tracks gestures from the TimerState list, keeping dragState.secondary as the tracked entry
     * and using its time value as a packed position.
     */
    @Override
    public final void onNavigate(final ActivityResultController activityResultController, final PointerEventPass stateSource) {
        final ArrayList list = (ArrayList)activityResultController.store;
        this.ensureIndication();
        if (this.enabled) {
            HomeProviders dragState = this.dragState;
            if (dragState == null) {
                dragState = new HomeProviders(this, 1);
                this.dragState = dragState;
            }
            final NoArgAction onClick = this.onClick;
            final PageState debugTitle = (PageState)dragState.primary;
            if (stateSource == PointerEventPass.Main) {
                final TimerState timerState = (TimerState)dragState.secondary;
                // With a tracked entry, an active pressing entry turns handling into a touch-slop
                // check. The task is cleared once the first entry's time is farther than the slop
                // from the tracked time.
                if (timerState != null) {
                    final long time = timerState.time;
                	final int size = list.size();
                	for (int i = 0; i < size; ++i) {
                    	final TimerState secondary = (TimerState)list.get(i);
                    	if (secondary.active && secondary.pressing) {
                    		final long minus = PackedOffset.minus(((TimerState)list.get(0)).time, time);
                        	final float speed = ((androidx.compose.ui.platform.ViewConfiguration)AnimatableOps.currentValueOf(debugTitle, androidx.compose.ui.platform.CompositionLocalsKt.getLocalViewConfiguration())).getTouchSlop();
                        	if (Math.abs(PackedOffset.getDistance(minus)) > speed) {
                            	dragState.clearTask();
							}
                        	return;
                   		}
               		}
                	// Any entry that is taken or inactive ends handling, clearing the task if some
                	// entry is taken. The click fires only when every entry is untaken, active and
                	// not pressing.
                	final int size2 = list.size();
                	for (int j = 0; j < size2; ++j) {
                    	final TimerState secondary2 = (TimerState)list.get(j);
                    	if (!secondary2.taken && secondary2.active && !secondary2.pressing) {
                        	continue;
                    	}
                    	final int size3 = list.size();
                    	int k = 0;
                    	while (k < size3) {
                        	if (((TimerState)list.get(k)).taken) {
                            	dragState.clearTask();
                            	return;
                        	}
                        	else {
                            	++k;
                        	}
                    	}
                    	return;
                	}
                	((TimerState)list.get(0)).taken = true;
                	debugTitle.showPressRipple(time, true);
                	onClick.invoke();
                	dragState.secondary = null;
                	return;
                }
            	// With nothing tracked, finding an entry that is pressing but not active starts
            	// tracking. The list's first entry is the one tracked, marked taken and used as
            	// the press position.
            	final int size4 = list.size();
            	for (int l = 0; l < size4; ++l) {
                	final TimerState secondary3 = (TimerState)list.get(l);
                	if (!secondary3.active && secondary3.pressing) {
                		final TimerState secondary4 = (TimerState)list.get(0);
                    	dragState.secondary = secondary4;
                    	debugTitle.startRipple(secondary4.time, true);
                    	secondary4.taken = true;
                    	return;
                	}
            	}
            }
		   	else if (stateSource == PointerEventPass.Final && (TimerState)dragState.secondary != null) {
		   		final TimerState secondary5 = (TimerState)dragState.secondary;
		   		final int size5 = list.size();
		   		for (int n = 0; n < size5; ++n) {
		   			final TimerState secondary6 = (TimerState)list.get(n);
		   			if (secondary6.taken && secondary6 != secondary5) {
		   				dragState.clearTask();
		   				return;
		   			}
				}
			}
		}
	}
}
