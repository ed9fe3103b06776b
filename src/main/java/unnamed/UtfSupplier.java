/*
 * Supplies the result of calling Utf8Old's static lambda through LibraryLambdas.call.
 */
package unnamed;

import com.google.flatbuffers.Utf8Old;

import java.util.function.Supplier;

public final class UtfSupplier implements Supplier {
    @Override
    public Object get() {
        return LibraryLambdas.call(Utf8Old.class, "lambda$static$0", null);
    }
}
