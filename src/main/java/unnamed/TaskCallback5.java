/*
 * Serves several callback roles, chosen by kind and constructor: it updates a list preference from
 * its SubscriptionItem, runs a transport scheduling step, forwards rollout config, or continues a
 * task. Only then branches on kind; the other methods use fixed casts, so an instance must be
 * built for the method that will call it.
 */
package unnamed;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import yo.ui.settings.CustomListPreference;

public final class TaskCallback5 implements PreferenceChangeCallback, Continuation, SynchronizationGuard.CriticalSection, OnSuccessListener {
    // selects which callback target this instance forwards to
    public final int kind;
    /**
     * receiver, firstArg and secondArg are untyped; each method casts them to the types its target
     * expects, so a mismatch fails with ClassCastException.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object receiver;

    /**
     * Preference form: kind 0, receiver is the change flag, firstArg the item and secondArg the
     * preference shown.
     */
    public TaskCallback5(ChangeFlag changeFlag, SubscriptionItem subscriptionItem, PreferenceScreenFragment fragment, Preference preference) {
        this.kind = 0 ;
        this.receiver = changeFlag ;
        this.firstArg = subscriptionItem ;
        this.secondArg = preference ;
    }

    @Override
    public boolean onPreferenceChange(Preference isChanged, Object newValue) {
        ChangeFlag isChanging = (ChangeFlag)this.receiver;
        SubscriptionItem listItem = (SubscriptionItem)this.firstArg;
        Preference preference = (Preference)this.secondArg;

        // flag is true only while setValue runs; an exception from setValue would leave it true.
        isChanging.flag = true;

        ObservableValue2 selectedValue = ((ListPreferenceItem)listItem).selectedValue;

        selectedValue.setValue((String) newValue);
        isChanging.flag = false;

        ListPreference listPreference = (CustomListPreference)preference;
        String value = (String) ((ListPreferenceItem)listItem).selectedValue.value;

        // The new value is looked up among the entry values and the matching entry at the same
        // index becomes the summary. If the value is not found, the summary is left unchanged.
        int index = CollectionUtils2.toList(Arrays.copyOf(listPreference.getEntryValues(), listPreference.getEntryValues().length)).indexOf(value);
        if (index != -1) {
            listPreference.setSummary(listPreference.getEntries()[index]);
        }
        // Returning true lets the preference keep the new value.
        return true;
    }

    @Override
    public Object execute() {
        // Forwards to DefaultScheduler's schedule lambda through LibraryLambdas.call, with
        // receiver, transport context and event as arguments.
        return LibraryLambdas.call(DefaultScheduler.class, "lambda$schedule$0", (DefaultScheduler)this.receiver, (TransportContext)this.firstArg, (EventInternal)this.secondArg);
    }

    @Override
    public void onSuccess(Object o) {
        // Passes the fetched ConfigContainer, together with the stored handler, task and
        // subscriber, to RolloutsStateSubscriptionsHandler.a.
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler)this.receiver, (Task)this.firstArg, (RolloutsStateSubscriber)this.secondArg, (ConfigContainer)o);
    }

    @Override
    public Object then(Task task) {
        // Kind 1 goes to ConfigRealtimeHttpClient.b, kind 2 to raceStep, and kind 0 or any other
        // value to FirebaseRemoteConfig.i, each with the stored receiver and both arguments plus
        // the finished task.
        switch(this.kind){
            case 1:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient)this.receiver, (Task)this.firstArg, (Task)this.secondArg, task);
            case 2:
                return raceStep((TaskCompletionSource) this.receiver, (AtomicBoolean)this.firstArg, (CancellationTokenSource)this.secondArg, task);
        }
        return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.receiver, (Task) this.firstArg, (Task) this.secondArg, task);
    }

    public TaskCallback5(Object receiver, int kind, Object firstArg, Object secondArg){
            this.kind = kind ;
            this.receiver = receiver ;
            this.firstArg = firstArg ;
            this.secondArg = secondArg ;
    }

    /**
     * One task of a race: the first to succeed or fail completes the source; when both were
     * cancelled, the token is cancelled.
     */
    private static Task raceStep(TaskCompletionSource source, AtomicBoolean otherCancelled, CancellationTokenSource token, Task task) {
        // trySetResult and trySetException leave an already completed source unchanged, so only
        // the first finished task decides the result.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (otherCancelled.getAndSet(true)) {
            token.cancel();
        }
        // Always returns a completed task with a null result.
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
