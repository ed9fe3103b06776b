package unnamed;

/**
 * Supplies the script named "CatOnTree".
 */
public final class CatOnTreeFactory extends AbstractTargetScriptAnimal {
    @Override
    public final Script createScript() {
        return new NamedScript("CatOnTree");
    }
}
