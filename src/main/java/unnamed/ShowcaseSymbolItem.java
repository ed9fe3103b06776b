/*
 * A ChoiceItem subtype that passes its four constructor arguments straight through.
 */
package unnamed;

public final class ShowcaseSymbolItem extends ChoiceItem {
    public ShowcaseSymbolItem(ItemTypes geo, String caption, String language, String languageBack) {
        super(geo, caption, language, languageBack);
    }
}
