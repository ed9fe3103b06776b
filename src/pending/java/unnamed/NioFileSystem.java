/*
 * A FileSystemBase built on java.nio. It moves files atomically with replacement and maps missing
 * files and unsupported moves to IOException types. It reads metadata without following links and
 * returns null when the path cannot be read. The result is a Snapshot holding the kind, link
 * target, size and millisecond times, with zero times reported as null. Checked exceptions are
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends FileSystemBase {
	@Override
	public final void moveFile(Record src, Record dst) {
		try {
			dst.getClass();
			try {
				Path srcPath = Paths.get(src.file.getPath());
				srcPath.getClass();
				Path dstPath = Paths.get(dst.file.getPath());
				dstPath.getClass();
				// The move is atomic and overwrites dst. A missing source becomes
				// FileNotFoundException, and an unsupported option becomes a plain IOException.
				Files.move(srcPath, dstPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
			} catch (NoSuchFileException ex) {
				throw new FileNotFoundException(ex.getMessage());
			} catch (UnsupportedOperationException ex) {
				throw new java.io.IOException("atomic move not supported");
			}
		} catch (Throwable t) {
			// Anything thrown, checked or not, is rethrown unchanged.
			throw sneakyThrow(t);
		}
	}

	@Override
	public final Snapshot readMetadata(Record r) {
		try {
			r.getClass();
			Path path = Paths.get(r.file.getPath());
			path.getClass();
			BasicFileAttributes attrs;
			try {
				// NOFOLLOW_LINKS makes the attributes describe a link itself rather than its
				// target. Any FileSystemException, such as a missing path, yields null instead of
				// a snapshot.
				attrs = Files.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
			} catch (FileSystemException ex) {
				return null;
			}

			Path symlinkPath = null;

			if (attrs.isSymbolicLink()) {
				// Returns the link's target as stored, which may be a relative path.
				symlinkPath = Files.readSymbolicLink(path);
			}

			boolean isFile = attrs.isRegularFile();
			boolean isDirectory = attrs.isDirectory();
			Record symlinkFollowed = null;
			if (symlinkPath != null) {
				String separator = Record.SEPARATOR;
				symlinkFollowed = RecordFactory.create(symlinkPath.toString(), false);
			}

			// Size comes straight from the attributes and, unlike the times, is never null.
			Long length = attrs.size();
			Long createdAt = null;
			Long modifiedAt;
			Long accessedAt;
			FileTime creationTime = attrs.creationTime();
			if (creationTime != null) {
				createdAt = toMillisOrNull(creationTime);
			}

			modifiedAt = null;

			FileTime modifiedTime = attrs.lastModifiedTime();
			if (modifiedTime != null) {
				modifiedAt = toMillisOrNull(modifiedTime);
			}

			accessedAt = null;

			FileTime accessTime = attrs.lastAccessTime();
			if (accessTime != null) {
				accessedAt = toMillisOrNull(accessTime);
			}

			return new Snapshot(isFile, isDirectory, symlinkFollowed, length, createdAt, modifiedAt, accessedAt);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final String toString() {
		return "NioSystemFileSystem";
	}

	/**
	 * Zero millis maps to null: FileTime.fromMillis(0) gives null, and 1500 ms gives 1500.
	 */
	public static Long toMillisOrNull(FileTime time) {
		long millis = time.toMillis();
		if (millis != 0) {
			return millis;
		}
		return null;
	}

	// Rethrows checked I/O exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
