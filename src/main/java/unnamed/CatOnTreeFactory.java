/*
 * Supplies a NamedScript called "CatOnTree" as the default target script.
 */
package unnamed;

public final class CatOnTreeFactory extends AbstractTargetScriptAnimal {
    @Override
    public final Script createDefaultTarget() {
        return new NamedScript("CatOnTree");
    }
}
