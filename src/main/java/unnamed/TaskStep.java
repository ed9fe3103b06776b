/*
 * Posted steps that drive a ThreadSwitchTask. Starting either runs the task's contextRef and then
 * posts step 4 to finish, or obtains a target task, attaches the task's four actions to the
 * target's signals and starts the target. Later steps detach those actions or turn the target's
 * end state into the task's outcome.
 */
package unnamed;

import rs.core.RsError;

/**
 * Runs one phase of a ThreadSwitchTask chosen by step: 0 start, 1 detach listeners, 2 finish from
 * target, 3 start if idle, others complete.
 */
public final class TaskStep implements NoArgAction {
	public final int step;
	public final ThreadSwitchTask task;
	@Override
	public Object invoke() {
		switch (step) {
			case 0: {
				// A set controller flag cancels the task instead of starting it.
				ThreadBoundObject threadController = (ThreadBoundObject) task.getThreadController();
				if (threadController.isFlagSet()) {
					task.cancel();
				} else if (!task.isCancelled()) {
					ContextRef taskRef = task.contextRef;
					if (taskRef != null) {
						taskRef.run();
						// Completion goes through the controller as a posted step 4 rather than
						// finishing inline.
						task.getThreadController().post(new TaskStep(task, 4));
					} else {
						LoadTaskProvider buildTask = task.finishTask;
						if (buildTask != null) {
							// A fresh build needs an empty slot; a target that is already set is
							// reported through checkState.
							if (task.targetTask != null) {
								Checks.checkState("target is not null");
								return null;
							}
							task.targetTask = buildTask.build();
						}
						Task4 existingTask = task.targetTask;
						if (existingTask == null) {
							Checks.fail("target is null");
							return null;
						} else if (existingTask.isFinished()) {
							ThreadSwitchTask localTaskRef2 = task;
							Task4 existingTaskRef2 = existingTask;
							DispatchingTask dispatchingTask = new DispatchingTask(19, localTaskRef2, existingTaskRef2);
							task.getThreadController().post(dispatchingTask);
						} else {
							// Listeners are attached before start so that signals fired during
							// start reach the task; step 1 removes the same four.
							existingTask.onStartSignal.add(task.cancelAction);
							existingTask.onProgressSignal.addListener(task.finishAction);
							existingTask.onErrorSignal.add(task.startAction);
							existingTask.onFinishSignal.add(task.completeAction);
							// A target that is already running is only hooked, not restarted.
							if (existingTask.isRunning()) {
								break;
							}
							existingTask.start();
						}
					}
				}
				break;
			}
			case 2: {
				if (task.isRunning()) {
					Task4 existingTask = task.targetTask;
					if (existingTask == null) {
						Checks.checkState("Required value was null.");
						return null;
					}
					// Cancellation is checked before error, so a cancelled target that also has an
					// error cancels the task.
					if (existingTask.isCancelled()) {
						task.cancel();
						break;
					}
					RsError error = existingTask.getError();
					if (error != null) {
						task.errorFinish(error);
						break;
					}
					task.done();
				}
				break;
			}
			case 3: {
				if (!task.isFinished() && !task.isRunning()) {
					task.start();
				}
				break;
			}
			case 1: {
				Task4 existingTask = task.targetTask;
				if (existingTask != null) {
					existingTask.onStartSignal.remove(task.cancelAction);
					existingTask.onProgressSignal.removeListener(task.finishAction);
					existingTask.onErrorSignal.remove(task.startAction);
					existingTask.onFinishSignal.remove(task.completeAction);
				}
				break;
			}
			default: {
				if (task.isRunning()) {
					task.done();
				}
				break;
			}
		}
		// Early exits return null; any step that reaches the end returns Unit.INSTANCE.
		return Unit.INSTANCE;
	}
	public TaskStep(ThreadSwitchTask task, int step) {
		super();
		this.step = step;
		this.task = task;
	}
}
