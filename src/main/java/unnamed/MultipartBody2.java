/*
 * Serves as either a multipart/form-data request body or, under its other constructor, a bit-mask
 * layout, reusing the same fields for both. The String-and-list constructor precomputes the
 * content type and the byte length. writeTo then streams each part between boundary lines and ends
 * with a closing boundary. The descriptor constructor keeps one mask word in contentLength and,
 * past 64 bits, the remaining words in a long array stored in contentType.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MultipartBody2 extends HttpBody {
    public final Serializable contentType;
    public final Object boundary;
    public final Object parts;

    public long contentLength;

    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    public MultipartBody2(TypeDescriptor classDescriptor, ReceiverHandler receiverHandler) {
        this.boundary = classDescriptor;
        this.parts = receiverHandler;
        int capacity = classDescriptor.getSize();
        long top;
        // For capacity 10, -1L << 10 leaves the low 10 bits clear and all higher bits set. A
        // capacity of exactly 64 needs no preset bits, so the word is 0.
        if (capacity <= 64) {
            // bits at and above capacity are preset in the single mask word
            if (capacity != 64) {
                top = -1L << capacity;
            } else {
                top = 0L;
            }
            this.contentLength = top;
            this.contentType = EMPTY_LONG_ARRAY;
            return;
        }
        this.contentLength = 0L;
        // (capacity - 1) >>> 6 is the word count beyond the first: capacity 130 gives 2. Since 130
        // & 63 is 2, the last word gets -1L << 130, which Java shifts by 2, presetting bits 130
        // and up.
        long[] arr = new long[capacity - 1 >>> 6];
        int lastIndex = arr.length;
        if ((capacity & 63) != 0) {
            --lastIndex;
            arr[lastIndex] = -1L << capacity;
        }
        this.contentType = arr;
    }

    public MultipartBody2(String boundary, List parts) {
        this.boundary = boundary;
        this.parts = parts;
        this.contentType = "multipart/form-data; boundary=".concat(boundary);
        Iterable partList = (Iterable) parts;
        boolean isCollection = partList instanceof Collection;
        boolean unknownLength;
        if (isCollection && ((Collection) partList).isEmpty()) {
            unknownLength = false;
        } else {
            Iterator iterator = partList.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    unknownLength = false;
                    break;
                }

                Object element = iterator.next();
                MultipartPart it = (MultipartPart) element;
                if (it.body.bytes.length < 0L) {
                    unknownLength = true;
                    break;
                }
            }
        }

        if (unknownLength) {
            this.contentLength = -1L;
        } else {
            Iterable partsToSize = (Iterable) this.parts;
            // One delimiter-sized term is counted before the parts. Each part then adds its own
            // delimiter line, header, CRLF, body and trailing CRLF, in the order writeTo emits
            // them.
            long size = (long) MultipartUtil.TWO_DASHES.length + (long) MultipartUtil.utf8Length((String) this.boundary) + (long) MultipartUtil.CRLF.length;

            long payloadSize;
            for (Iterator partIterator = partsToSize.iterator(); partIterator.hasNext(); size += payloadSize) {
                Object element = partIterator.next();
                MultipartPart part = (MultipartPart) element;
                size += (long) MultipartUtil.TWO_DASHES.length + (long) MultipartUtil.utf8Length((String) this.boundary) + (long) MultipartUtil.CRLF.length;
                byte[] body = part.body.bytes;
                if (body.length < 0L) {
                    payloadSize = -1L;
                } else {
                    // Example: boundary "abc" and one part with a 20-byte header and a 5-byte
                    // body, where D and C are the dash and CRLF lengths. The total is 2(D + 3 + C)
                    // + 25 + 2C.
                    long headerSize = MultipartUtil.utf8Length(part.header) + (long) MultipartUtil.CRLF.length;
                    payloadSize = body.length + headerSize + (long) MultipartUtil.CRLF.length;
                }
            }

            this.contentLength = size;
        }

    }

    @Override
    public String getContentType() {
        return (String) this.contentType;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public void writeTo(OutputStream sink) throws IOException {
        Iterable partList = (Iterable) this.parts;
        String boundary = (String) this.boundary;
        Iterator iterator = partList.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            MultipartPart part = (MultipartPart) element;
            sink.write(MultipartUtil.TWO_DASHES);
            MultipartUtil.writeUtf8(sink, boundary);
            sink.write(MultipartUtil.CRLF);
            MultipartUtil.writeUtf8(sink, part.header);
            sink.write(MultipartUtil.CRLF);
            sink.write(part.body.bytes);
            sink.write(MultipartUtil.CRLF);
        }

        // The closing delimiter is the boundary between two TWO_DASHES markers, with no CRLF after
        // it.
        sink.write(MultipartUtil.TWO_DASHES);
        MultipartUtil.writeUtf8(sink, boundary);
        sink.write(MultipartUtil.TWO_DASHES);
    }
}
