package unnamed;

/**
 * The part of leanback's GuidedActionsStylist that the tree's GuidedActionAdapter copy
 * (ParentGroup) calls when an edit is finished: switches an action view in or out of editing mode,
 * with or without a transition.
 */
public interface ActionEditBinder {
    void bind(ItemHolder2 holder, boolean editing, boolean withTransition);
}
