/*
 * Action bound to a LandscapeTransformPanel. Kind 0 sets the translated labels of the restore and
 * save buttons, refreshing each button's layout after its label changes. Any other kind calls
 * restoreView. Both return UnitValue.INSTANCE.
 */
package unnamed;

public final class ViewStateAction2 implements NoArgAction {
   public final int kind;
   public final LandscapeTransformPanel owner;

   public ViewStateAction2(LandscapeTransformPanel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

@Override
public final Object invoke() {
   LabeledButton labeledBtn;
   UnitValue unit = UnitValue.INSTANCE;
   LandscapeTransformPanel panel = this.owner;
   
   switch (this.kind) {
       case 0:
           labeledBtn = panel.restoreButton;
           TextField label = labeledBtn.ensureLabel();
           label.setText(LocaleManager.translate("Restore view"));
           // The layout is refreshed right after each setText, once per button.
           labeledBtn.refreshLayout();

           labeledBtn = panel.saveButton;
           label = labeledBtn.ensureLabel();
           label.setText(LocaleManager.translate("Save"));
           labeledBtn.refreshLayout();
           break;
           
       default:
           panel.restoreView();
           break;
   }

   return unit;
}
}
