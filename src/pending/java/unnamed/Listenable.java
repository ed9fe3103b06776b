package unnamed;

/**
 * A component that takes a single listener and can be reset.
 */
public interface Listenable extends Component {

    public abstract void setListener(ComponentListener listener);

    public abstract void reset();
}
