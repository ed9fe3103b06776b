package unnamed;

/**
 * A live value that its owner may set (ObserverMediator extends it): the MutableLiveData over the
 * tree's LiveData copy, ObservableData, whose activeCount and observers ObserverMediator uses.
 */
public class ArenaActorBase extends ObservableData {}
