package unnamed;

import com.google.flatbuffers.Utf8Old;

import java.util.function.Supplier;

public final class UtfSupplier implements Supplier {
    /**
     * Each call returns the value of Utf8Old.a().
     */
    @Override
    public Object get() {
        return Utf8Old.a();
    }
}
