package unnamed;

public interface UpdateTarget {
    void update(boolean force);
}
