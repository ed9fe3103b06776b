/*
 * Loads a sprite tree as a composite task: doInit either adds a purge timer from FilePurgeManager
 * or goes straight to startAppdataTask, which adds a LandscapeAppdataTask fetching the zip's .png
 * and .bin entries. On a successful finish, doFinish copies the sprite tree from the
 * SpriteTreeDiskLoadTask held by threadSwitchTask into downloadTask, recording diagnostics when it
 * is null. threadSwitchTask must be set before a successful finish, or an illegal-state error is
 * raised.
 */
package unnamed;

import rs.core.RsError;

public final class LoadSpriteTreeTask extends CompositeTask {
	public final SpriteTreeDownloadTask downloadTask;
	public final boolean flag;
	public final LazyImpl finishCallback;
	public ThreadSwitchTask threadSwitchTask;

	public LoadSpriteTreeTask(SpriteTreeDownloadTask downloadTask, boolean flag) {
		super();
		this.downloadTask = downloadTask;
		this.flag = flag;
		// Built once per task and handed to the appdata task in startAppdataTask as its finish
		// callback.
		this.finishCallback = new LazyImpl(18, downloadTask, this);
	}

	@Override
	public final void doFinish(PendingResponse response) {
		super.doFinish(response);

		// The result is only read on success. threadSwitchTask's target must then be a
		// SpriteTreeDiskLoadTask, or the cast fails.
		if (this.isSuccess()) {
			ThreadSwitchTask task = this.threadSwitchTask;
			if (task != null) {
				Task4 taskForThread = task.targetTask;
				SpriteTreeDiskLoadTask diskLoadTask = (SpriteTreeDiskLoadTask)taskForThread;
				this.downloadTask.spriteTree = diskLoadTask.spriteTree;

				if (this.downloadTask.spriteTree == null) {
					// A success without a tree is not treated as a failure: the disk task's error,
					// success and started state go to crash keys, and the tree stays null.
					RsError error = diskLoadTask.getError();

					CrashlyticsReporter.setCustomKey("diskLoadTask.error", error != null ? error.toString() : null);
					CrashlyticsReporter.setCustomKey("diskLoadTask.isSuccess", diskLoadTask.isSuccess());
					CrashlyticsReporter.setCustomKey("diskLoadTask.isStarted", diskLoadTask.isStarted());
					DebugLog.logError("spriteTree is null, while isSuccess");
				}
			}
			else {
				// The return also skips the reset of threadSwitchTask below.
				ThrowHelpers.throwIllegalState("Required value was null.");
				return;
			}
		}

		// Cleared so the finished task no longer holds the disk load task.
		this.threadSwitchTask = null;
	}

	@Override
	public final void doInit() {
		this.setName("LoadTask(), fileName=" + this.downloadTask.zipName);
		TimedTaskWrapper purgeTimer = FilePurgeManager.createPurgeTimer();
		if (purgeTimer != null) {
			SignalDispatcher onStartSignal = purgeTimer.onStartSignal;
			ValueConverter listener = new ValueConverter(5);
			onStartSignal.addListener(listener);
			purgeTimer.onFinishCallback = new MultiRoleHolder(this, 18);
		}

		// Without a purge timer the appdata task starts at once; with one, only the timer is added
		// here.
		if (purgeTimer == null) {
			this.startAppdataTask();
		}
		else {
			this.add(purgeTimer);
		}
	}

	@Override
	public final void doStart() {
		super.doStart();
		// Dispatched after the base start, with no payload.
		this.downloadTask.cancelFlag.dispatch(null);
	}

	public final void startAppdataTask() {
		FilePurgeManager.enqueue(this);
		SpriteTreeDownloadTask downloadTask = this.downloadTask;
		String zipName = downloadTask.zipName;
		LandscapeAppdataTask landscapeAppdataTask = new LandscapeAppdataTask(downloadTask.host, zipName, downloadTask.zipVersion);
		// For zipName "x" the entries are "x.png" and "x.bin".
		landscapeAppdataTask.subTasks = CollectionUtils2.listOf(new String[]{StringConcat.concatStrings(zipName, ".png"), StringConcat.concatStrings(zipName, ".bin")});
		landscapeAppdataTask.manual = this.flag;
		landscapeAppdataTask.onFinishCallback = this.finishCallback;
		this.add(landscapeAppdataTask);
	}
}
