/*
 * Runs a color-kill pass as a chain of Handler messages. Message 2 hands the view's photo to the
 * ColorKiller and queues message 3 on workerHandler. Message 3 builds or reuses the mask bitmap,
 * kills the color chosen by settings, starts an async compression task and sends message 4 to
 * mainHandler. Message 4 records a YELLOW_MASK undo step and updates the editor UI. maskLock
 * guards maskBytes: it is closed before compression is posted, and every read of maskBytes here
 * blocks on it first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;

import yo.lib.skyeraser.colorkill.ColorKiller;
import yo.skyeraser.core.DrawingView;
import yo.skyeraser.core.DrawingViewCallback;
import yo.skyeraser.core.UndoRecord;

public final class ColorKillController implements Handler.Callback {

    /**
     * first is the color given to updateRangeFromColor; second and third are the arguments given
     * to killColorAt.
     */
    public IntTriple settings;
    public DrawingView drawingView;
    public ColorKiller colorKiller;
    public Handler workerHandler;
    public Handler mainHandler;
    public boolean maskReady;
    public long lastTime;
    public float lastX;
    public float lastY;
    public RectF selectionRect;
    public DrawingViewCallback editorRef;
    public Bitmap maskBitmap;
    /**
     * Collects the previous maskBytes each time a pass runs over an existing mask bitmap.
     */
    public ArrayList maskStack;
    public byte[] maskBytes;
    /**
     * Closed while a compression task is pending; block() waits until it is opened again.
     */
    public ConditionVariable maskLock;
    /**
     * When true, the finish step skips the undo record and all UI updates.
     */
    public boolean suppressed;

    public final boolean hasMaskBitmap() {
        return maskBitmap != null;
    }

    /**
     * Waits for any pending compression, then replaces maskBitmap by decoding maskBytes; with no
     * bytes the current bitmap is left as it is.
     */
    public final void reloadMask() {
        maskLock.block();
        byte[] bytes = maskBytes;
        boolean hasMask = bytes != null;
        DebugLog.log("ColorKillController", "reloadMask: hasMask=%b", new Object[]{hasMask});
        if (!hasMask) {
            return;
        }
        // The old bitmap is recycled before the decoded one takes its place.
        BitmapUtils.recycle(maskBitmap);
        Bitmap bitmap = BitmapUtils.decodeMask(bytes);
        maskBitmap = bitmap;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        ConditionVariable conditionvariable = maskLock;
        DrawingView currentView = drawingView;
        DebugLog.logFormatted("ColorKillController", "handleMessage: %s", msg);
        // Every branch returns true, so each message, including unknown ones, counts as handled.
        switch (msg.what) {
            default:
                return true;
            case 2: // '\002'
                // Step 2 only attaches the photo; the actual work is queued as step 3 on the
                // worker handler.
                colorKiller.sourceBitmap = currentView.getPhoto();
                Handler handler7 = workerHandler;
                handler7.obtainMessage(3).sendToTarget();
                return true;
            case 3: // '\003'
                ArrayList arraylist = maskStack;
                Bitmap bitmap3 = maskBitmap;
                // Before an existing mask is overwritten, its compressed bytes are pushed onto
                // maskStack; blocking first ensures the previous compression has finished writing
                // maskBytes.
                if (bitmap3 != null) {
                    conditionvariable.block();
                    byte abyte0[] = maskBytes;
                    arraylist.add(abyte0);
                    int i = arraylist.size();
                    DebugLog.log("ColorKillController", "prepareMask: saving mask to stack. Stack size %d", new Object[]{Integer.valueOf(i)});
                }
                Bitmap bitmap4 = maskBitmap;
                // First pass: a blank mask is made from the photo, and maskBytes is cleared
                // because no compressed copy of this bitmap exists yet.
                if (bitmap4 == null) {
                    Bitmap bitmap5 = currentView.getPhoto();
                    bitmap4 = BitmapUtils.createMaskBitmap(bitmap5);
                    maskBitmap = bitmap4;
                    maskBytes = null;
                }
                ColorKiller colorkiller0 = colorKiller;
                colorkiller0.resultBitmap = bitmap4;
                colorkiller0.updateRangeFromColor(settings.first);
                ColorKiller colorkiller3 = colorKiller;
                IntTriple range = settings;
                colorkiller3.killColorAt(range.second, range.third);
                DebugLog.log("ColorKillController", "compressAsync:");
                // Closing before posting makes later readers of maskBytes wait for this
                // compression rather than read the old bytes.
                conditionvariable.close();
                Runnable runnable = new ColorKillTask(this, 0);
                workerHandler.post(runnable);
                DrawingViewCallback drawingviewcallback = editorRef;
                if (drawingviewcallback != null) {
                    DrawingView view = drawingviewcallback.view;
                    DebugLog.log("DrawingView", "saveCurrentRedBuffer");
                    // Only when the newest undo record has no redBuffer and is neither mask type
                    // does it take the view's currentRedBuffer, while the view keeps a fresh copy
                    // of resultMask.
                    LinkedList records = view.undoStack;
                    if (!records.isEmpty()) {
                        UndoRecord last = (UndoRecord) records.get(records.size() - 1);
                        if (last.redBuffer == null) {
                            DrawingView.UndoRecordType type = last.type;
                            if (type != DrawingView.UndoRecordType.YELLOW_MASK && type != DrawingView.UndoRecordType.RED_MASK) {
                                last.redBuffer = view.currentRedBuffer;
                                view.currentRedBuffer = BitmapUtils.copy(view.resultMask);
                                DebugLog.log("DrawingView", "saveCurrentRedBuffer: finished");
                            }
                        }
                    }
                }
                Handler handler5 = mainHandler;
                // Completion is reported through mainHandler as step 4.
                Message message1 = handler5.obtainMessage(4);
                message1.sendToTarget();
                return true;
            case 4: // '\004'
                DebugLog.log("ColorKillController", "onColorKillFinished");
                // Nothing is recorded if suppressed is set or no editor callback is attached.
                if (suppressed) {
                    return true;
                }
                DrawingViewCallback drawingviewcallback1 = editorRef;
                if (drawingviewcallback1 == null) {
                    return true;
                }
                UndoRecord undorecord = new UndoRecord();
                undorecord.type = DrawingView.UndoRecordType.YELLOW_MASK;
                DrawingView drawingview = drawingviewcallback1.view;
                // The new record takes its id from the view's current recordCounter.
                undorecord.recordId = drawingview.recordCounter;
                drawingview.pushUndoRecord(undorecord);
                drawingview.buildDrawCache();
                drawingview.invalidate();
                ColorKillerUiCallback colorkillericallback = drawingview.colorKillerUiCallback;
                if (colorkillericallback != null) {
                    Cache cache1 = (Cache) colorkillericallback;
                    DebugLog.log("EditorFragment", "onColorKillFinished");
                    // The progress view is hidden once the pass is done, if it exists.
                    View view = ((EditorFragment) cache1.target).progressView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                ColorKillerUiCallback colorkillericallback1 = drawingview.colorKillerUiCallback;
                if (colorkillericallback1 == null) {
                    return true;
                }
                Cache cache = (Cache) colorkillericallback1;
                DebugLog.log("EditorFragment", "onSelectAreaModeEnabled");
                EditorFragment editorfragment = (EditorFragment) cache.target;
                // The fragment then switches into area selection: the selection state is enabled,
                // the erase step is shown and scene 3 is shown.
                editorfragment.yellowAreaSelected = true;
                editorfragment.getSelectionState().enabled = true;
                editorfragment.showEraseStep();
                editorfragment.showScene(3, false);
                return true;
        }
    }
}
