/*
 * Builds a coroutine context from a base context on first use and caches it. The context adds a
 * child Job of the base Job and, when the base holds a ContextElement, an exception handler. Reads
 * take an unlocked fast path; building and clearing are serialized on the holder itself. Clearing
 * through the abandon or forget callbacks cancels an existing context's job. If nothing was built
 * yet, it leaves the UNSET marker, so a later build returns a context whose job is already
 * cancelled.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class LazyContextHolder implements NpSource, ObserverCallbacks {
	public static final ContextElement4 UNSET = new ContextElement4(0);
	public volatile CoroutineContext cachedContext;
	public final CoroutineContext baseContext;
	public final LazyContextHolder lock;

	public LazyContextHolder(CoroutineContext baseContext) {
		this.baseContext = baseContext;
		this.lock = this;
	}

	@Override
	public final CoroutineContext getCoroutineContext() {
		CoroutineContext cached = this.cachedContext;
		// The handler context is made before taking the lock and is thrown away if another thread
		// fills the cache first.
		if (cached == null || cached == UNSET) {
			ContextElement element = (ContextElement) this.baseContext.get(ContextElement.KEY);
			CoroutineContext handlerContext;
			if (element != null) {
				handlerContext = new SafeExceptionHandler(element, this);
			} else {
				handlerContext = EmptyContext.INSTANCE;
			}
			synchronized (lock) {
				cached = this.cachedContext;
				// Checked again under the lock, because another thread may have stored a context
				// since the unlocked read.
				if (cached == null) {
					CoroutineContext base = this.baseContext;
					kotlinx.coroutines.Job job = base.get(Constants2.JOB);
					cached = base.plus(kotlinx.coroutines.JobKt.Job(job)).plus(EmptyContext.INSTANCE).plus(handlerContext);
				} else if (cached == UNSET) {
					CoroutineContext base = this.baseContext;
					kotlinx.coroutines.Job job = base.get(Constants2.JOB);
					kotlinx.coroutines.CompletableJob handle = kotlinx.coroutines.JobKt.Job(job);
					handle.cancel(new ExceptionSink(0));
					cached = base.plus(handle).plus(EmptyContext.INSTANCE).plus(handlerContext);
				}
				this.cachedContext = cached;
			}
		}
		cached.getClass();
		return cached;
	}

	@Override
	public final CoroutineContext getNp() {
		return getCoroutineContext();
	}

	public final void clearCache() {
		synchronized (lock) {
			CoroutineContext cached = this.cachedContext;
			if (cached == null) {
				this.cachedContext = UNSET;
			} else {
				Logger2.cancelCoroutine(cached, new ExceptionSink(0));
			}
		}
	}

	@Override
	public final void onAbandoned() {
		clearCache();
	}

	@Override
	public final void onForgotten() {
		clearCache();
	}

	@Override
	public final void onRemembered() {
	}
}
