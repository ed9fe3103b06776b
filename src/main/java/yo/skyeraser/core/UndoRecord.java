/*
 * Plain mutable holder for one undo step: an id, a type, a tag that starts empty, a byte payload,
 * an extra path record and a bitmap, with toString printing the type, id and tag.
 */
package yo.skyeraser.core;

import android.graphics.Bitmap;

import unnamed.PathRecord;

public final class UndoRecord {
	public int recordId;

	public DrawingView.UndoRecordType type;

	public String tag;

	public byte[] data;

	public PathRecord extra;

	public Bitmap redBuffer;

	public UndoRecord() {
		tag = "";
	}

	@Override
	public final String toString() {
		return super.toString() + ": type=" + this.type + ", id=" + this.recordId + ", tag=" + this.tag;
	}
}
