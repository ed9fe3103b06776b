/*
 * Runs one of two jobs against a shared ColorKillController, chosen by mode. Mode 0 compresses the
 * controller's mask bitmap to PNG bytes and then opens maskLock. Any other mode tears the
 * controller down: it quits the worker looper, drops the killer and the mask bitmap, and empties
 * the mask stack.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class ColorKillTask implements Runnable {
    public final int mode;
    public final ColorKillController controller;

    public ColorKillTask(final ColorKillController controller, final int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int i = this.mode;
        final ColorKillController controller = this.controller;
        switch (i) {
            case 0: {
                DebugLog.log("ColorKillController", "compressMask: ...");
                long currentTimeMillis = System.currentTimeMillis();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                controller.maskBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // The bytes are assigned before maskLock.open(), so the lock opens only after
                // maskBytes holds the PNG.
                controller.maskBytes = byteArrayOutputStream.toByteArray();
                DebugLog.log("ColorKillController", "compressMask: finished in %d ms", System.currentTimeMillis() - currentTimeMillis);
                controller.maskLock.open();
                return;
            }

            default: {
                controller.workerHandler.getLooper().quit();
                controller.workerHandler = null;
                // getClass() throws NullPointerException when colorKiller is already null, so
                // teardown stops here before the mask bitmap is recycled.
                controller.colorKiller.getClass();
                controller.colorKiller = null;
                BitmapUtils.recycle(controller.maskBitmap);
                controller.maskBitmap = null;
                ArrayList maskStack = controller.maskStack;
                if (!maskStack.isEmpty()) {
                    maskStack.clear();
                }
                return;
            }
        }
    }
}
