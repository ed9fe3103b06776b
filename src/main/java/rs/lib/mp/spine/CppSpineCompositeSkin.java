package rs.lib.mp.spine;

/**
 * A native skin made of other skins of the skeleton (addSkin), set on a skeleton like any skin;
 * its owner destroys it when it is no longer shown.
 */
public final class CppSpineCompositeSkin extends SpineSkin {
   public CppSpineCompositeSkin(String name) {
      super(CppSpineCompositeSkinKt.getSpine().createCompositeSkin(name), name);
   }

   public final void addSkin(SpineSkin skin) {
      CppSpineCompositeSkinKt.getSpine().skinAddChild(this.cptr, skin.getCptr());
   }

   public final void destroy() {
      CppSpineCompositeSkinKt.getSpine().destroyCompositeSkin(this.cptr);
   }
}
