package unnamed;

/** The type the dead case 2 of TaskInvoker casts to; nothing in the tree constructs or implements it. */
public interface ArenaActor2 {
    AlarmPlayer getPlayer();
}
