package unnamed;

/**
 * The scope that the content of a row, column or box is composed in; it carries no state of its
 * own and only offers that layout's modifiers.
 */
public interface ContentScope {
}
