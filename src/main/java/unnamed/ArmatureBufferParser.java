/*
 * Reads the root FbArmature table from the byte buffer and wraps it in an FbArmatureAdapter.
 */
package unnamed;

import dragonBones.objects.fb.FbArmature;

import java.nio.ByteBuffer;

public final class ArmatureBufferParser implements BufferReader {
    @Override
    public final Object read(ByteBuffer buffer) {
        FbArmature fbArmature = FbArmature.Companion.getRootAsFbArmature(buffer);

        return new FbArmatureAdapter(fbArmature);
    }
}
