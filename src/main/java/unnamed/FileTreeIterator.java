/*
 * Yields a directory's direct children one per call, then the directory itself, then null. For
 * example, dir holding a and b gives a, b, dir, null.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator extends FileBackedTask {
	public boolean rootReturned;
	public File[] children;
	public int childIndex;
	public boolean listFailed;

	@Override
	public final File next() {
		// Children are listed once. A null listing sets listFailed so the listing is never
		// retried.
		if (!listFailed && children == null && (children = file.listFiles()) == null) {
			listFailed = true;
		}

		if (children != null && childIndex < children.length) {
			File child = children[childIndex];
			childIndex++;
			return child;
		}

		if (!rootReturned) {
			rootReturned = true;
			return file;
		}

		return null;
	}

	public FileTreeIterator(File file) {
		super(file);
	}
}
