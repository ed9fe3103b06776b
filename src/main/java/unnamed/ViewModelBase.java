/*
 * An androidx ViewModel base that exposes its scope through ViewModelScope.of and forwards
 * onCleared to the subclass's onDispose.
 */
package unnamed;

public abstract class ViewModelBase extends androidx.lifecycle.ViewModel {
	public final NpSource get_viewModelScope() {
		return ViewModelScope.of(this);
	}

	@Override
	public void onCleared() {
		onDispose();
	}

	public abstract void onDispose();
}
