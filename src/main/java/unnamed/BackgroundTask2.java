/*
 * Runnable that does one of two stored jobs, chosen by the constructor that built it. Mode 0
 * measures a string's maximum intrinsic width inside a nested state snapshot, under a trace
 * section. Mode 1 forwards the stored work-manager values to WorkerUpdater's periodic enqueue
 * step. The four Object fields hold different types in each mode, and run casts them back
 * according to mode.
 */
package unnamed;

import android.os.Trace;

import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.compose.ui.unit.LayoutDirection;

public final class BackgroundTask2 implements Runnable {
    /**
     * 0 from the text-measurement constructor, 1 from the work-manager constructor; run's default
     * branch handles 1.
     */
    public final int mode;
    public final Object first;
    /**
     * The text to measure in mode 0; in mode 1, the name passed to the enqueue step.
     */
    public final String label;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BackgroundTask2(TextStyleSpec first, LayoutDirection second, String label, UnitConverter third, FontResolver fourth) {
        mode = 0;
        this.first = first;
        this.second = second;
        this.label = label;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TextStyleSpec style = (TextStyleSpec) this.first;
                LayoutDirection layoutDirection = (LayoutDirection) this.second;
                String str = this.label;
                UnitConverter unitConverter = (UnitConverter) this.third;
                FontResolver fontResolver = (FontResolver) this.fourth;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    StateSnapshot current = GlobalRegistry.currentSnapshot();
                    BaseSnapshot parent = current instanceof BaseSnapshot ? (BaseSnapshot) current : null;
                    BaseSnapshot snapshot;
                    // Nesting is only possible from a current BaseSnapshot that yields a child, so
                    // otherwise the task fails before any measuring.
                    if (parent == null || (snapshot = parent.createNested(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // reuse returns the snapshot that was current before, and the finally
                        // below passes it to recycle even when measuring throws.
                        StateSnapshot previous = snapshot.reuse();
                        try {
                            TextStyleSpec resolved = TextStyles.mergeTextStyles(style, layoutDirection);
                            // The width is not kept; the task runs for the measuring work itself.
                            new PlatformParagraphIntrinsics(str, resolved, EmptyList.INSTANCE, EmptyList.INSTANCE, fontResolver, unitConverter).maxIntrinsicWidth();
                        } finally {
                            StateSnapshot.recycle(previous);
                        }
                    } catch (Throwable failure) {
                        // When measuring fails, the snapshot is disposed without applying its
                        // changes and the error propagates.
                        snapshot.dispose();
                        throw failure;
                    }
                    // Applied changes are disposed after the check, whether or not it succeeds
                    try {
                        snapshot.applyChanges().check();
                    } finally {
                        snapshot.dispose();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            }
            default: {
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) this.first;
                OperationImpl operationImpl = (OperationImpl) this.second;
                NoArgAction action = (NoArgAction) this.third;
                WorkRequest request = (WorkRequest) this.fourth;
                // The action is adapted to a Kotlin Function0 through a method reference, and
                // label is passed as the name argument.
                LibraryLambdas.call(WorkerUpdater.class, "enqueueUniquelyNamedPeriodic$lambda$4", null, workManagerImpl, this.label, operationImpl, (kotlin.jvm.functions.Function0) action::invoke, request);
                return;
            }
        }
    }

    public BackgroundTask2(WorkManagerImpl first, String label, OperationImpl second, NoArgAction third, WorkRequest fourth) {
        mode = 1;
        this.first = first;
        this.label = label;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
