/*
 * Carries four untyped arguments and a kind code, and on run casts them and forwards them to one
 * of three targets. Kind 0 hands a transport context, an event and a callback to the
 * DefaultScheduler in first. Kind 1 cancels a work id in each listed scheduler and then schedules
 * again. Any other kind calls the UserMetadata session lambda through LibraryLambdas. Callers must
 * place the arguments in the slots each case casts, or run fails with ClassCastException.
 */
package unnamed;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;
import java.util.Map;

public final class DispatchingRunnable implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 and 1 takes the UserMetadata path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchingRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override 
    public final void run() {
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        Object obj4 = this.fourth;
        switch (this.kind) {
            case 0:
                ((DefaultScheduler)obj).schedule((TransportContext)obj2, (EventInternal)obj4, (TransportScheduleCallback)obj3);
                return;
            case 1:
                rescheduleWork((List)obj, (WorkGenerationalId)obj2, (Configuration)obj3, (WorkDatabase)obj4);
                return;
            default:
                LibraryLambdas.call(UserMetadata.class, "lambda$setNewSession$0", (UserMetadata)obj, (String)obj2, (Map)obj3, (List)obj4);
                return;
        }
    }

    /**
     * Cancels the work in every scheduler, then schedules the pending work again.
     */
    private static void rescheduleWork(List schedulers, WorkGenerationalId id, Configuration configuration, WorkDatabase database) {
        // Cancellation finishes for every scheduler before Schedulers.schedule runs, so the id is
        // cleared everywhere before pending work is handed out again.
        for (Object scheduler : schedulers) {
            ((androidx.work.impl.Scheduler) scheduler).cancel(id.getWorkSpecId());
        }
        Schedulers.schedule(configuration, database, schedulers);
    }
}
