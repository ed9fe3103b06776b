package unnamed;

public interface ValueEmitter {

    public Object emit(Object value, Continuation2 continuation);
}
