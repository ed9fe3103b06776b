/*
 * A single dialog click listener serves several buttons of a WeatherProviderFragment. The action
 * code given at construction decides what a click does; the pressed button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int action;
    public final WeatherProviderFragment fragment;

    public DialogClickListener2(WeatherProviderFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      WeatherProviderFragment fragment = this.fragment;
      switch (this.action) {
        // Actions 0 and 1 apply the provider with true or false, then always pop the back stack.
        case 0:
          fragment.applyProvider(true);
          fragment.getParentFragmentManager().popBackStack();
          return;
        case 1:
          fragment.applyProvider(false);
          fragment.getParentFragmentManager().popBackStack();
          return;
        // Action 2 turns on forecast inclusion and records "foreca" as the forecast provider. It
        // pops only if confirmProvider() succeeds.
        case 2:
          fragment.includeForecast = true;
          WeatherRequestCache.setProvider("forecast", "foreca");
          if (fragment.confirmProvider()) {
            fragment.getParentFragmentManager().popBackStack();
            return;
          }

          return;
        // Any other code only confirms, and pops on success.
        default:
          if (fragment.confirmProvider()) {
            fragment.getParentFragmentManager().popBackStack();
          }
      }
    }
}
