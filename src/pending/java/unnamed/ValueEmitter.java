package unnamed;

public interface ValueEmitter {

    public Object emit(Object value, ContinuationHandle continuation);
}
