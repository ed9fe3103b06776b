/*
 * Runs one ArenaSceneTask per scene name, one at a time, in array order. onStartRequest queues the
 * tasks and starts the first one if the group is running and idle. startNextTask takes the head of
 * the queue, or finishes the group once the queue is empty. The group's enabled state and ticks go
 * only to its tasks: ticks reach the current task, and enabled changes reach the current and all
 * pending tasks. Cancelling the group cancels every task it still holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaTaskGroup extends Script {
    public final String[] sceneNames;
    public final ArenaActor arena;
    public final ArrayList pendingTasks = new ArrayList();
    public Script currentTask;
    public final TaskEventHandler sceneListener;
    public boolean reversed;

    public ArenaTaskGroup(ArenaActor arena, String... sceneName) {
      this.arena = arena;
      this.sceneNames = sceneName;
      this.sceneListener = new TaskEventHandler(this, 29);
    }

    public final void startNextTask() {
      // The isFinished check makes sure an empty queue finishes the group only once.
      if (this.pendingTasks.isEmpty()) {
        if (!this.isFinished()) {
          this.finish();
        }
      } else {
        Object listItem = this.pendingTasks.remove(0);
        Script task = (Script) listItem;
        this.currentTask = task;
        // The listener and parent are attached before start(), so the task is already wired to
        // this group when it begins.
        task.cancelListeners.add(this.sceneListener);
        task.parent = this;
        task.start();
      }
    }

    @Override
    public final void onCancelled() {
      Script task = this.currentTask;
      if (task != null) {
        // The listener is detached before cancel(), so cancelling the task does not notify this
        // group through sceneListener.
        task.cancelListeners.remove(this.sceneListener);
        this.currentTask = null;
        task.cancel();
        // The queue is copied and cleared before cancelling, so the list is already empty while
        // the pending tasks are cancelled. This only happens when a current task exists.
        ArrayList copy = new ArrayList(this.pendingTasks);
        this.pendingTasks.clear();
        Iterator iterator = copy.iterator();
        while(iterator.hasNext()) {
          Object next = iterator.next();
          Script pending = (Script)next;
          pending.cancel();
        }
      }
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
      Script task = this.currentTask;
      if (task != null) {
        task.setEnabled(enabled);
      }

      ArrayList tasks = this.pendingTasks;
      int size = tasks.size();

      for(int i = 0; i < size; ++i) {
        Object item = tasks.get(i);
        Script pending = (Script)item;
        pending.setEnabled(enabled);
      }

    }

    @Override
    public final void onStartRequest() {
      String[] sceneNames = this.sceneNames;
      int count = sceneNames.length;

      for(int i = 0; i < count; ++i) {
        String scene = sceneNames[i];
        ArenaSceneTask task = new ArenaSceneTask(this.arena, scene);
        // The reversed flag is copied when each task is created, so changing it later does not
        // affect tasks already queued.
        task.reversed = this.reversed;
        this.pendingTasks.add(task);
        task.setEnabled(this.enabled);
        // Only the first iteration finds currentTask null. With scenes {"a","b"}, "a" is queued
        // and started, then "b" is only queued.
        if (this.running && this.currentTask == null) {
          this.startNextTask();
        }
      }

    }

    @Override
    public final void onTick(long ticks) {
      Script task = this.currentTask;
      if (task != null) {
        task.updateTime(ticks);
      }

    }
}
