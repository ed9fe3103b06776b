/*
 * Comparator whose kind, fixed at construction, selects how two objects are ordered. Each kind
 * casts its arguments to its own types and throws ClassCastException on any other type. The kinds
 * cover weights, file names, byte arrays, indexes, spans, layer depths, Crashlytics attribute
 * keys, doubles and severity categories.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.vk.id.internal.ipc.IPCClientBaseProvider;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result = 0;
        switch (this.kind) {
            case 0:
                WeightedItem first = (WeightedItem) obj;
                WeightedItem second = (WeightedItem) obj2;
                // The arguments are swapped, so heavier items come first.
                return Long.compare(second.weight, first.weight);
            case 1:
                // Compares file names in reverse order.
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            case 2:
                // Uses only the first 15 characters of each name; a shorter name throws
                // StringIndexOutOfBoundsException.
                return ((File) obj).getName().substring(0, 15).compareTo(((File) obj2).getName().substring(0, 15));
            case 3:
                byte[] left = (byte[]) obj;
                byte[] right = (byte[]) obj2;
                // Shorter arrays sort first. Arrays of equal length compare at the first differing
                // signed byte, so {1, 2} against {1, 5} gives -3, and a byte of 0x80 counts as
                // -128, below 1.
                if (left.length == right.length) {
                    for (int i = 0; i < left.length; i++) {
                        byte leftByte = left[i];
                        byte rightByte = right[i];
                        if (leftByte != rightByte) {
                            return leftByte - rightByte;
                        }
                    }
                } else {
                    result = left.length - right.length;
                }
                return result;
            case 4:
                IndexedEntry indexedEntry = (IndexedEntry) obj;
                IndexedEntry indexedEntry2 = (IndexedEntry) obj2;
                return Long.compare(indexedEntry.index, indexedEntry2.index);
            case 5:
                String str = (String) obj;
                String str2 = (String) obj2;
                return IPCClientBaseProvider.b(str, str2);
            case 6:
                NumberSpan span = (ClosedNumberSpan) obj;
                NumberSpan span2 = (ClosedNumberSpan) obj2;
                // Orders spans by width, end minus start, narrowest first.
                return (span.end - span.start) - (span2.end - span2.start);
            case 7:
                DepthSortedNode node = (DepthSortedNode) obj;
                DepthSortedNode node2 = (DepthSortedNode) obj2;
                float depth = node.layer.params.depth;
                float depth2 = node2.layer.params.depth;
                // Equal depths fall back to insertion order, so nodes at the same depth keep a
                // stable order.
                return depth == depth2 ? Long.compare(node.getInsertionOrder(), node2.getInsertionOrder()) : Float.compare(depth, depth2);
            case 8:
                OrderedEntry entry = (OrderedEntry) obj;
                OrderedEntry entry2 = (OrderedEntry) obj2;
                return Long.compare(entry.order, entry2.order);
            case 9:
                return ((CrashlyticsReport.CustomAttribute) obj).getKey().compareTo(((CrashlyticsReport.CustomAttribute) obj2).getKey());
            case 10:
                Double d = (Double) obj;
                // Double.compareTo places NaN after all other values and -0.0 before 0.0.
                return d.compareTo((Double) obj2);
            default:
                PrioritizedRecord record = (PrioritizedRecord) obj;
                PrioritizedRecord record2 = (PrioritizedRecord) obj2;
                String category = record.category;
                String category2 = record2.category;
                // Severities earlier in severityLabels rank lower, and the sign is flipped so
                // more severe ones come first; a tie, including categories missing from both, is
                // broken by timestamp.
                int rank = ArrayUtil.indexOf(InputStreamSource.severityLabels, category);
                int rank2 = ArrayUtil.indexOf(InputStreamSource.severityLabels, category2);
                if (rank < rank2) {
                    result = -1;
                } else if (rank > rank2) {
                    result = 1;
                }
                // For example, ranks 2 and 0 give result 1, which is negated to -1, so the first
                // record sorts ahead.
                int negated = -result;
                return negated == 0 ? Long.compare(record.timestamp, record2.timestamp) : negated;
        }
    }
}
