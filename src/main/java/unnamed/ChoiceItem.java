/*
 * Base for selectable items that carry an identifier, a display label and an attached
 * ChoiceOption; toString extends the parent's text with these values.
 */
package unnamed;

public abstract class ChoiceItem extends SelectableItem {
   public ChoiceOption option;
   public final String identifier;
   public String label;

   public ChoiceItem(ItemTypes context, String id, String title, String label) {
      super(context, id, title);
      this.identifier = id;
      this.label = label;
      this.title = title;
   }

   @Override
   public String toString() {
      String base = super.toString();
      String title = this.title;
      String name;
      // A null title prints as an empty name rather than "null".
      if (title == null || (name = title.toString()) == null) {
         name = "";
      }

      ChoiceOption window = this.option;
      return base + ", id=" + identifier + ", type=" + type + ", name=" + name + ", w=" + window;
   }
}
