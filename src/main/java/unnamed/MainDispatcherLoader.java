/*
 * Builds MAIN_DISPATCHER once, during class initialization. It lists the providers, takes the
 * first one, and wraps a handler made on the Android main looper. If no provider is found or no
 * main looper is available, initialization throws. After such a failure every later use of the
 * class fails too.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
	public static final MainDispatcher MAIN_DISPATCHER;

	static {
		final int processorCount = CpuInfo.PROCESSOR_COUNT;
		MainDispatcherProvider provider = null;
		String fastServiceLoader = null;
		try {
			// If reading the property throws SecurityException, the property is treated as unset
			// and the null default stays.
			fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
		} catch (SecurityException e) {
			// an unreadable property is treated as unset
		}
		if (fastServiceLoader != null) {
			Boolean.parseBoolean(fastServiceLoader);
		}
		Iterator iterator;
		try {
			// The list holds exactly one built-in provider, so iterator2 yields one element.
			iterator = Arrays.asList(new MainDispatcherProvider[]{new MainDispatcherProvider()}).iterator();
		} catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
		iterator.getClass();
		final SequenceAdapter sequence = new SequenceAdapter(iterator, 3);
		final Iterator iterator2 = ((Iterable) SequenceUtils.toList(new OnceSequence(sequence))).iterator();
		if (iterator2.hasNext()) {
			provider = (MainDispatcherProvider) iterator2.next();
			// Any providers after the first are only null-checked. The first one wins.
			if (iterator2.hasNext()) {
				provider.getClass();
				do {
					((MainDispatcherProvider) iterator2.next()).getClass();
				} while (iterator2.hasNext());
			}
		}
		if (provider != null) {
			final Looper mainLooper = Looper.getMainLooper();
			// Without a main looper the class cannot initialize and fails with an illegal-state
			// error.
			if (mainLooper != null) {
				MAIN_DISPATCHER = new MainDispatcher(MainHandlerFactory.createMainHandler(mainLooper));
			} else {
				ThrowHelpers.throwIllegalState("The main looper is not available");
				throw null;
			}
		} else {
			ThrowHelpers.throwIllegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
			throw null;
		}
	}
}
