/*
 * A snapshot wrapper that forwards its state to a parent snapshot, or to GlobalRegistry.root when
 * it has none, while carrying its own merged read observer. The id, validity, invalid set and
 * read-only state are all read from getTarget(), and apply and notifyFrame also go there. Nested
 * snapshots are opened on the target with the merged observer attached. It reports no write
 * observer, and disposing it disposes the parent only when propagateStop is set.
 */
package unnamed;

public final class CompositeTransition extends StateSnapshot {
   public ScopeInitializer _origin;
   public final boolean isAbsolute;
   public final StateSnapshot parent;
   public final boolean propagateStop;
   public final long startTime;

   public CompositeTransition(StateSnapshot transition, ScopeInitializer scopeInitializer, boolean haveOrigin, boolean propagateStop) {
      // getId and getInvalid below forward to the target, so the 0 and EMPTY given to the base are
      // not what those getters report.
      super(0L, Timeline2.EMPTY);
      this.parent = transition;
      this.isAbsolute = haveOrigin;
      this.propagateStop = propagateStop;
      ScopeInitializer parentOrigin = null;
      if (this.parent != null) {
         parentOrigin = this.parent.getReadObserver();
      }

      // With no parent, or a parent without a read observer, the root's observer is merged in
      // instead.
      if (parentOrigin == null) {
         parentOrigin = GlobalRegistry.root.getReadObserver();
      }

      this._origin = GlobalRegistry.mergedReadObserver(scopeInitializer, parentOrigin, haveOrigin);
      // The creating thread's id (Compose's threadId): only that thread may reuse this snapshot.
      this.startTime = Threads.currentThreadId();
   }

   @Override
   public final void dispose() {
      this.disposed = true;
      if (this.propagateStop && this.parent != null) {
         this.parent.dispose();
      }
   }

   @Override
   public final Timeline2 getInvalid() {
      return this.getTarget().getInvalid();
   }

   @Override
   public final ScopeInitializer getReadObserver() {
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
   public final ScopeInitializer getWriteObserver() {
      return null;
   }

   public final StateSnapshot getTarget() {
      return this.parent != null ? this.parent : GlobalRegistry.root;
   }

   @Override
   public final void beginNested() {
      // Nesting is unsupported on this wrapper; the trailing throw keeps the method from ever
      // returning normally.
      ErrorUtils.throwUnsupported(null);
      throw null;
   }

   @Override
   public final void endNested() {
      ErrorUtils.throwUnsupported(null);
      throw null;
   }

   @Override
   public final void apply() {
      this.getTarget().apply();
   }

   @Override
   public final void notifyFrame(FrameInput frameInput) {
      this.getTarget().notifyFrame(frameInput);
   }

   @Override
   public final StateSnapshot createNested(ScopeInitializer scopeInitializer) {
      // When not absolute, the nested snapshot is opened on the target without an observer and
      // then wrapped in a transparent snapshot that carries the merged observer. When absolute,
      // the merged observer goes straight to the target's createNested.
      ScopeInitializer merged = GlobalRegistry.mergedReadObserver(scopeInitializer, this._origin, true);
      return !this.isAbsolute
         ? BaseSnapshot.createTransparentSnapshot(this.getTarget().createNested(null), merged, true)
         : this.getTarget().createNested(merged);
   }

   /** Whether the wrapped snapshot has changes to apply (Compose's hasPendingChanges, forwarded). */
   @Override
   public final boolean isValid() {
      return this.getTarget().isValid();
   }

   /*
    * The base's three remaining hooks: no caller and no other snapshot in the tree names them
    * (the nesting pair is beginNested/endNested), so there is nothing to do in them.
    */
   @Override
   public final void validate() {
   }

   @Override
   public final void invalidate() {
   }

   @Override
   public final void discard() {
   }
}
