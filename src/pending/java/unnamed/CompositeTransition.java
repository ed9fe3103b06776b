package unnamed;

/**
 * Transition wrapping a parent, or the root when no parent is given, and forwarding most calls to
 * it.
 */
public final class CompositeTransition extends StateSnapshot {
   public ScopeInitializer _origin;
   public final boolean isAbsolute;
   public final StateSnapshot parent;
   public final boolean propagateStop;
   public final long startTime;

   public CompositeTransition(StateSnapshot transition, ScopeInitializer scopeInitializer, boolean haveOrigin, boolean propagateStop) {
      RegistryState state = GlobalRegistry.state;
      super(0L, Timeline2.EMPTY);
      this.parent = transition;
      this.isAbsolute = haveOrigin;
      this.propagateStop = propagateStop;
      ScopeInitializer parentOrigin = null;
      if (this.parent != null) {
         parentOrigin = this.parent.getOrigin();
      }

      // Without a parent origin the root's origin is combined instead.
      if (parentOrigin == null) {
         parentOrigin = GlobalRegistry.root.origin;
      }

      this._origin = GlobalRegistry.combine(scopeInitializer, parentOrigin, haveOrigin);
      this.startTime = AppContainer.nextId();
   }

   @Override
   public final void dispose() {
      this.disposed = true;
      // Disposing also disposes the parent only when asked to propagate.
      if (this.propagateStop && this.parent != null) {
         this.parent.dispose();
      }
   }

   @Override
   public final Timeline2 getTimeline() {
      return this.getTarget().getTimeline();
   }

   @Override
   public final ScopeInitializer getOrigin() {
      return this._origin;
   }

   @Override
   public final boolean isReadOnly() {
      return this.getTarget().isReadOnly();
   }

   @Override
   public final long getId() {
      return this.getTarget().getId();
   }

   @Override
   public final ScopeInitializer getChildOrigin() {
      return null;
   }

   public final StateSnapshot getTarget() {
      return this.parent != null ? this.parent : GlobalRegistry.root;
   }

   @Override
   public final void onChildActivated() {
      // Activation of children is not supported on this wrapper.
      ErrorUtils.throwUnsupported(null);
      throw null;
   }

   @Override
   public final void onChildDeactivated() {
      ErrorUtils.throwUnsupported(null);
      throw null;
   }

   @Override
   public final void notifyInitialized() {
      this.getTarget().notifyInitialized();
   }

   @Override
   public final void recordModified(FrameInput frameInput) {
      this.getTarget().recordModified(frameInput);
   }

   @Override
   public final StateSnapshot createChild(ScopeInitializer scopeInitializer) {
      ScopeInitializer merged = GlobalRegistry.combine(scopeInitializer, this._origin, true);
      // A non-absolute transition nests the merged origin inside a fresh child of the target; an
      // absolute one passes it straight to the target.
      return !this.isAbsolute
         ? GlobalRegistry.createNested(this.getTarget().createChild(null), merged, true)
         : this.getTarget().createChild(merged);
   }
}
