/*
 * Element that builds a PageState node from five captured values and later pushes new values into
 * an existing node. updateNode compares each value with what the node holds and does work only for
 * what changed. A new channel or lookup rebuilds the indication job. An enabled flip attaches or
 * detaches the press delegate. A new payload only invalidates semantics. equals and hashCode cover
 * the same five fields.
 */
package unnamed;

final class NodeFactory extends ModifierNodeElement {
    public final EventChannel channel;

    public final ValueLookup lookup;

    public final boolean enabled;

    public final IndicationHolder payload;

    public final NoArgAction action;

    public NodeFactory(EventChannel eventChannel, ValueLookup valueLookup, boolean enabled, IndicationHolder payload, NoArgAction noArgAction) {
        this.channel = eventChannel;
        this.lookup = valueLookup;
        this.enabled = enabled;
        this.payload = payload;
        this.action = noArgAction;
    }

    @Override 
    public final ItemKey createNode() {
        // The node gets the values only here; after creation they reach it solely through
        // updateNode.
        return new PageState(this.channel, this.lookup, this.enabled, this.payload, this.action);
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && NodeFactory.class == other.getClass()) {
            NodeFactory that = (NodeFactory) other;
            // The action is compared by reference, enabled directly, and the other three values
            // through equalsNullSafe.
            if (AppUtilsKt.equalsNullSafe(this.channel, that.channel) && AppUtilsKt.equalsNullSafe(this.lookup, that.lookup) && this.enabled == that.enabled && AppUtilsKt.equalsNullSafe(this.payload, that.payload) && this.action == that.action) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        EventChannel eventChannel = this.channel;
        // Standard 31-multiplier mixing. The fixed 1237, which is the hash Boolean gives for
        // false, is folded in as a constant term. Multiplying by 961 (31 squared) skips a slot.
        // The payload contributes its int value field rather than its hashCode.
        int result = (eventChannel != null ? eventChannel.hashCode() : 0) * 31;
        ValueLookup valueLookup = this.lookup;
        result = (((result + (valueLookup != null ? valueLookup.hashCode() : 0)) * 31 + 1237) * 31 + (this.enabled ? 1231 : 1237)) * 961;
        IndicationHolder payloadValue = this.payload;
        result = (result + (payloadValue != null ? payloadValue.value : 0)) * 31;
        return this.action.hashCode() + result;
    }

    @Override 
    public final void updateNode(ItemKey node) {
        PageState state = (PageState) node;
        CommentPoller owner = state.pressDelegate;
        boolean changed;
        // If the channel is unchanged, changed stays false. Otherwise existing ripples are dropped
        // and both source fields take the new channel.
        if (Checks.equalsNullSafe(state.lastSource, this.channel)) {
            changed = false;
        }
        else {
            state.disposeRipples();
            state.lastSource = this.channel;
            state.interactionSource = this.channel;
            changed = true;
        }
        if (!Checks.equalsNullSafe(state.indicationFactory, this.lookup)) {
            state.indicationFactory = this.lookup;
            changed = true;
        }
        // Enabling attaches the press delegate, and disabling detaches it and drops ripples.
        // Semantics are invalidated in both cases before the flag is stored.
        if (state.enabled != this.enabled) {
            if (this.enabled) {
                state.delegateTo(owner);
            }
            else {
                state.undelegate(owner);
                state.disposeRipples();
            }
            AngleMath.invalidateSemantics(state);
            state.enabled = this.enabled;
        }
        // A new payload invalidates semantics but does not by itself rebuild the indication job.
        if (!Checks.equalsNullSafe(state.indication, this.payload)) {
            state.indication = this.payload;
            AngleMath.invalidateSemantics(state);
        }
        state.onClick = this.action;
        boolean channelNull = state.lastSource == null;
        if (state.wasSourceNull != channelNull) {
            state.wasSourceNull = channelNull;
            // A channel appeared while no job exists yet: force the job to be rebuilt.
            if (!channelNull && state.rippleInstance == null) {
                changed = true;
            }
        }
        // A rebuild needs a change plus either an old job to detach or a channel to build for.
        // With no channel and no job, nothing happens. Example: swapping channel A for B while a
        // job exists detaches that job, clears it, then calls ensureIndication.
        if (changed) {
            LayoutTransform job = state.rippleInstance;
            if (job != null || !channelNull) {
                if (job != null) {
                    state.undelegate(job);
                }
                state.rippleInstance = null;
                state.ensureIndication();
            }
        }
        // Runs on every update, whether or not anything changed.
        owner.bindSource(state.interactionSource);
    }
}
