/*
 * Performs undo for a DrawingView as two posted steps chosen by kind. Kind 0 pops the newest
 * UndoRecord and reverses it according to its type ordinal: 0 restores the color-kill mask, 1
 * removes a path or restores saved mask bytes, and 2 restores the result mask bitmap. It then
 * posts a kind 1 task to the view. Kind 1 recomputes the result, clears the undo-in-progress flag,
 * tells the editor to refresh its undo state and redraws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.ConditionVariable;

import java.util.ArrayList;
import java.util.LinkedList;

import yo.skyeraser.core.DrawingView;
import yo.skyeraser.core.UndoRecord;

public final class UndoTask implements Runnable {
    public final int kind;
    public final DrawingView view;

    public UndoTask(DrawingView drawingView, int kind) {
        this.kind = kind;
        this.view = drawingView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        DrawingView drawingView = this.view;
        switch (i) {
            case 0:
                int i2 = DrawingView.INITIAL_ROTATION;
                PathController pathController = drawingView.pathController;
                Canvas canvas = drawingView.pendingCanvas;
                LinkedList linkedList = drawingView.undoStack;
                // Removes the newest record. An empty undo stack throws IndexOutOfBoundsException
                // here, so kind 0 may only be posted while a record exists.
                UndoRecord lastRecord = (UndoRecord) linkedList.remove(linkedList.size() - 1);
                DebugLog.debug("DrawingView", "undo: last record %s", lastRecord);
                int ordinal = lastRecord.type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            ConditionVariable conditionVariable = drawingView.bitmapLock;
                            DebugLog.debug("DrawingView", "undoColorKillRecord");
                            long currentTimeMillis = System.currentTimeMillis();
                            // The mask is first erased to transparent. With no saved bytes it
                            // stays blank; otherwise the bitmap is swapped while holding the
                            // view's bitmap lock.
                            drawingView.resultMask.eraseColor(0);
                            if (lastRecord.data != null) {
                                // block() waits until the lock is open, close() holds it while the
                                // old bitmap is recycled and the decoded one is installed on the
                                // mask canvas, and open() releases it.
                                conditionVariable.block();
                                conditionVariable.close();
                                BitmapUtils.recycle(drawingView.resultMask);
                                Bitmap s = BitmapUtils.decode(lastRecord.data);
                                drawingView.resultMask = s;
                                drawingView.resultMaskCanvas.setBitmap(s);
                                conditionVariable.open();
                            }
                            // The saved bytes, which may be null, become the current result mask
                            // bytes.
                            drawingView.resultMaskBytes = lastRecord.data;
                            DebugLog.debug("DrawingView", "undoRecord: finished in %d ms", Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
                            // If the record now on top carries extra data, the remaining records
                            // are replayed onto the restored mask.
                            if (!linkedList.isEmpty() && ((UndoRecord) linkedList.get(linkedList.size() - 1)).extra != null) {
                                drawingView.drawUndoRecords(drawingView.resultMaskCanvas);
                            }
                        }
                    } else if (lastRecord.extra == null) {
                        ArrayList paths = pathController.records;
                        DebugLog.debug("PathController", "undo: stack size %d", Integer.valueOf(paths.size()));
                        if (paths.isEmpty()) {
                            DebugLog.debug("PathController", "undo: nothing to do");
                        } else {
                            paths.remove(paths.size() - 1);
                        }
                        if (drawingView.colorKillController.hasMaskBitmap()) {
                            drawingView.colorKillController.reloadMask();
                            Bitmap l = drawingView.colorKillController.maskBitmap;
                            if (l != null) {
                                canvas.setBitmap(l);
                            }
                            pathController.draw(canvas);
                        }
                        drawingView.restoreRedBuffer();
                        pathController.draw(drawingView.resultMaskCanvas);
                    } else {
                        // A record with extra: its bytes, when present, replace the result mask
                        // bytes, and then all records are replayed.
                        byte[] bArr = lastRecord.data;
                        if (bArr != null) {
                            drawingView.resultMaskBytes = bArr;
                        }
                        drawingView.restoreRedBuffer();
                        drawingView.drawUndoRecords(drawingView.resultMaskCanvas);
                    }
                } else {
                    ColorKillController colorKillController = drawingView.colorKillController;
                    ArrayList arrayList = colorKillController.maskStack;
                    DebugLog.debug("ColorKillController", "undo: stack size %d", Integer.valueOf(arrayList.size()));
                    Bitmap bitmap = colorKillController.maskBitmap;
                    // With no current mask there is nothing to restore, but the red-buffer restore
                    // and the replay below still run.
                    if (bitmap == null) {
                        DebugLog.debug("ColorKillController", "undo: nothing to do");
                    } else {
                        BitmapUtils.recycle(bitmap);
                        colorKillController.maskBitmap = null;
                        // The current mask is always dropped. An earlier mask is decoded from the
                        // stack only when one was saved, after waiting for the mask lock to open.
                        if (!arrayList.isEmpty()) {
                            colorKillController.maskLock.block();
                            long currentTimeMillis2 = System.currentTimeMillis();
                            byte[] bArr2 = (byte[]) arrayList.remove(arrayList.size() - 1);
                            colorKillController.maskBytes = bArr2;
                            colorKillController.maskBitmap = BitmapUtils.decode(bArr2);
                            DebugLog.debug("ColorKillController", "undo: restoring from stack time %d ms", Long.valueOf(System.currentTimeMillis() - currentTimeMillis2));
                        }
                    }
                    drawingView.restoreRedBuffer();
                    drawingView.drawUndoRecords(drawingView.resultMaskCanvas);
                }
                // Kind 1 runs later from the view's queue, after this step has returned.
                drawingView.post(new UndoTask(drawingView, 1));
                return;
            default:
                int i4 = DrawingView.INITIAL_ROTATION;
                drawingView.updateResult();
                drawingView.undoInProgress = false;
                ColorKillerUiCallback callback = drawingView.colorKillerUiCallback;
                if (callback != null) {
                    ((EditorFragment) ((Cache) callback).target).updateUndoState();
                }
                drawingView.invalidate();
                return;
        }
    }
}
