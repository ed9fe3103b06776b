/*
 * A click handler whose actionId, fixed at construction, picks what a click does on the location
 * screen. Id 0 goes back. Id 1 logs and sends a landscape event on the view model's landscape
 * signal. Every other id sends the view model's default event on its main signal.
 */
package unnamed;

import android.view.View;

import rs.core.MpLoggerKt;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int actionId;
    public final LocationFragment owner;

    public ClickActionListener2(LocationFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                this.owner.onBackPressed();
                break;
            }

            case 1: {
                LocationPropertiesViewModel vm = this.owner.viewModel;
                if (vm == null) {
                    // The helper is expected to throw. The following throw null ends the branch
                    // either way, so vm is known to be non-null below.
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                MpLoggerKt.p("LocationPropertiesViewModel", "onLandscapeClick");
                // The two constructor numbers are passed as given and are not interpreted here.
                TypeDescriptor2 event = new TypeDescriptor2(12, 2);
                vm.landscapeSignal.dispatch(event);
                break;
            }

            case 2: {
                LocationPropertiesViewModel vm = this.owner.viewModel;
                if (vm == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                // Id 2 and the default branch do the same thing, so any unknown id also sends the
                // default event.
                vm.signal.dispatch(vm.defaultEvent);
                break;
            }

            default: {
                LocationPropertiesViewModel vm = this.owner.viewModel;
                if (vm == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                vm.signal.dispatch(vm.defaultEvent);
                break;
            }
        }
    }
}
