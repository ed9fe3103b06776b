package unnamed;

/**
 * A stream source as TaskInvoker case 11 reads it: its content. Nothing in the tree builds a
 * TaskInvoker of kind 11, so only that field is here.
 */
public class StreamSourceImpl {
    public Object content;
}
