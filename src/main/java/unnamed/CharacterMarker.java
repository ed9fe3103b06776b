package unnamed;

import rs.lib.mp.spine.CppSpineCompositeSkin;
import rs.lib.mp.spine.SpineObject;

/** The type the dead case 22 of TaskInvoker casts to; nothing in the tree constructs or implements it. */
public interface CharacterMarker {
    ObservableValue getAccessoryName();

    boolean isDisposed();

    SpineObject getSpineObject();

    void setCompositeSkin(CppSpineCompositeSkin skin);

    String getSkinName();

    ObservableValue getLongEarFlag();
}
