/*
 * Byte helpers for Buffer2, whose data sits in a ring of LinkedByteBuffer segments. rangeEquals
 * and selectPrefix follow each segment's next link when they reach its end, so a match can cross
 * segment borders. readUtf8Line reads one line up to a known terminator index and drops the
 * terminator, including a CR before it. selectPrefix reads a trie packed into an int table to find
 * which prefix the buffer starts with, and it never calls skip.
 */
package unnamed;

public abstract class BufferUtil {
	public static final byte[] HEX_DIGITS;

	static {
		final byte[] bytes = "0123456789abcdef".getBytes(TextCharsets.UTF_8);
		bytes.getClass();
		HEX_DIGITS = bytes;
	}

	/**
	 * Compares array[1..n2) with buffer bytes, where n is the segment offset of the byte that must
	 * equal array[1]. Index 0 is never compared, so n2 <= 1 returns true without reading anything.
	 * The segments must hold enough bytes, because next.getClass() throws if the chain ends early.
	 */
	public static final boolean rangeEquals(final LinkedByteBuffer LinkedByteBuffer, int n, final byte[] array, final int n2) {
		final int n3 = LinkedByteBuffer.end;
		byte[] data = LinkedByteBuffer.data;
		int i = 1;
		LinkedByteBuffer LinkedByteBuffer2 = LinkedByteBuffer;
		int n4 = n3;
		while (i < n2) {
			if (n == n4) {
				final LinkedByteBuffer next = LinkedByteBuffer2.next;
				next.getClass();
				LinkedByteBuffer2 = next;
				data = next.data;
				n = next.start;
				n4 = next.end;
			}
			if (data[n] != array[i]) {
				return false;
			}
			++n;
			++i;
		}
		return true;
	}

	/**
	 * n is the index of the line terminator. For "ab\r\n" n is 3 and getByte(2) is 13, so "ab" is
	 * read and 2 bytes are skipped. For "ab\n" n is 2, "ab" is read and 1 byte is skipped. If n is
	 * 0, getByte is not called.
	 */
	public static final String readUtf8Line(final Buffer2 buffer2, final long n) {
		if (n > 0L && buffer2.getByte(n - 1L) == 13) {
			final String s = buffer2.readString(n - 1L, TextCharsets.UTF_8);
			buffer2.skip(2L);
			return s;
		}
		final String s2 = buffer2.readString(n, TextCharsets.UTF_8);
		buffer2.skip(1L);
		return s2;
	}

	/**
	 * Walks the trie in indices over the buffer's segments; -2 means the buffer ran out while b is set.
	 */
	public static final int selectPrefix(final Buffer2 buffer2, final IndexedItemList indexedItemList, final boolean b) {
		indexedItemList.getClass();
		final LinkedByteBuffer head = buffer2.head;
		if (head != null) {
			byte[] data = head.data;
			int pos = head.start;
			int limit = head.end;
			// Each trie node starts with a pair [scanOrSelect, prefixIndex]. prefixIndex keeps the
			// last complete prefix seen, so a failed longer match returns the longest shorter
			// prefix.
			final int[] indices = indexedItemList.table;
			LinkedByteBuffer segment = head;
			int prefixIndex = -1;
			int triePos = 0;
			walk:
			while (true) {
				final int scanOrSelect = indices[triePos];
				final int possiblePrefixIndex = indices[triePos + 1];
				triePos += 2;
				if (possiblePrefixIndex != -1) {
					prefixIndex = possiblePrefixIndex;
				}
				if (segment == null) {
					break;
				}
				int nextPos;
				int nextStep;
				// A negative value starts a scan of -scanOrSelect bytes followed by a single next
				// step. A non-negative value lists that many candidate bytes followed by the same
				// number of next steps.
				if (scanOrSelect < 0) {
					// scan: a run of bytes that must all match
					final int scanLimit = scanOrSelect * -1 + triePos;
					while (true) {
						nextPos = pos + 1;
						final int value = data[pos] & 0xFF;
						final int nextTriePos = triePos + 1;
						if (value != indices[triePos]) {
							return prefixIndex;
						}
						final boolean scanComplete = nextTriePos == scanLimit;
						if (nextPos == limit) {
							segment = segment.next;
							segment.getClass();
							nextPos = segment.start;
							data = segment.data;
							limit = segment.end;
							// Coming back round to head means every byte has been read. An
							// unfinished scan then leaves the walk and reports -2 or prefixIndex.
							// A finished scan sets segment to null, and the loop stops at its next
							// node.
							if (segment == head) {
								if (!scanComplete) {
									break walk;
								}
								segment = null;
							}
						}
						if (scanComplete) {
							nextStep = indices[nextTriePos];
							break;
						}
						pos = nextPos;
						triePos = nextTriePos;
					}
				} else {
					// select: one byte chosen from a list of candidates
					nextPos = pos + 1;
					final int value = data[pos] & 0xFF;
					final int selectLimit = triePos + scanOrSelect;
					while (true) {
						if (triePos == selectLimit) {
							return prefixIndex;
						}
						if (value == indices[triePos]) {
							nextStep = indices[triePos + scanOrSelect];
							if (nextPos == limit) {
								segment = segment.next;
								segment.getClass();
								nextPos = segment.start;
								data = segment.data;
								limit = segment.end;
								if (segment == head) {
									segment = null;
								}
							}
							break;
						}
						triePos++;
					}
				}
				// A non-negative step is a final prefix index. A negative step is the negated
				// table position of the next node, so -12 continues at triePos 12.
				if (nextStep >= 0) {
					return nextStep;
				}
				triePos = -nextStep;
				pos = nextPos;
			}
			if (b) {
				return -2;
			}
			return prefixIndex;
		}
		// With no head segment the buffer is empty, which gives -1, or -2 when b is set.
		if (!b) {
			return -1;
		}
		return -2;
	}
}
