package unnamed;

import androidx.datastore.preferences.protobuf.ProtoSyntax;

/**
 * The switch index of a message syntax, as the schema factory's switch reads it: proto3 is case 1
 * (no extensions), every other syntax falls to the default (0).
 */
public final class ProtoEnums {
    private static final int[] syntaxSwitch = new int[ProtoSyntax.values().length];

    static {
        syntaxSwitch[ProtoSyntax.PROTO3.ordinal()] = 1;
    }

    private ProtoEnums() {
    }

    public static int syntaxIndex(ProtoSyntax syntax) {
        return syntaxSwitch[syntax.ordinal()];
    }
}
