package unnamed;

/**
 * A live value that its owner may set (ObserverMediator extends it): the served
 * androidx.lifecycle.MutableLiveData.
 */
public class ArenaActorBase extends androidx.lifecycle.MutableLiveData {}
