/*
 * A modifier element holding seven values. createNode builds an AnimatedTextLayoutNode from them,
 * and updateNode copies the same seven into an existing node. equals and hashCode compare those
 * same values. When a field is added, the constructor, createNode, updateNode, equals and hashCode
 * all have to change together to stay in step.
 */
package unnamed;

final class PersistentStateFactory extends ModifierNodeElement {
    public final SettingsStore settings;
    public final LazyComponentCache primaryRef;
    public final LazyComponentCache secondaryRef;
    public final EnterTransition holder;
    public final ExitTransition source;
    public final NoArgAction provider;
    public final ContextHolder context;
    
    public PersistentStateFactory(SettingsStore settings, LazyComponentCache primaryRef, LazyComponentCache secondaryRef, EnterTransition holder, ExitTransition source, NoArgAction provider, ContextHolder context) {
        this.settings = settings;
        this.primaryRef = primaryRef;
        this.secondaryRef = secondaryRef;
        this.holder = holder;
        this.source = source;
        this.provider = provider;
        this.context = context;
    }
    
    @Override
    public final ItemKey createNode() {
        // Arguments go in constructor order; updateNode sets the node's fields by name, so both
        // mappings must agree.
        return new AnimatedTextLayoutNode(this.settings, this.primaryRef, this.secondaryRef, this.holder, this.source, this.provider, this.context);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other instanceof PersistentStateFactory) {
            PersistentStateFactory element = (PersistentStateFactory)other;
            // settings and provider are compared by reference, holder with equals, and the other
            // four through equalsNullSafe.
            if (element.settings == this.settings && AppUtilsKt.equalsNullSafe(element.primaryRef, this.primaryRef) && AppUtilsKt.equalsNullSafe(element.secondaryRef, this.secondaryRef) && element.holder.equals(this.holder) && AppUtilsKt.equalsNullSafe(element.source, this.source) && element.provider == this.provider && AppUtilsKt.equalsNullSafe(element.context, this.context)) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
    }
    
    @Override
    public final int hashCode() {
        LazyComponentCache lazyComponentCache = this.primaryRef;
        int primaryHash = lazyComponentCache == null ? 0 : lazyComponentCache.hashCode();
        lazyComponentCache = this.secondaryRef;
        int secondaryHash = lazyComponentCache == null ? 0 : lazyComponentCache.hashCode();
        // Only primaryRef and secondaryRef may be null here, hashing to 0; the other fields are
        // dereferenced directly. At the holder step the running hash is multiplied by 961, which
        // is 31 squared.
        return (((((this.settings.hashCode() * 31 + primaryHash) * 31 + secondaryHash) * 961 + this.holder.hashCode()) * 31 + this.source.hashCode()) * 31 + this.provider.hashCode()) * 31 + this.context.hashCode();
    }
    
    @Override
    public final void updateNode(ItemKey node) {
        AnimatedTextLayoutNode layoutNode = (AnimatedTextLayoutNode)node;
        // All seven node fields are overwritten on each update, so none of the node's earlier
        // values survive it.
        layoutNode.timeSource = this.settings;
        layoutNode.offsetAnimation = this.primaryRef;
        layoutNode.sizeAnimation = this.secondaryRef;
        layoutNode.enterState = this.holder;
        layoutNode.exitState = this.source;
        layoutNode.isActive = this.provider;
        layoutNode.sharedState = this.context;
    }
}
