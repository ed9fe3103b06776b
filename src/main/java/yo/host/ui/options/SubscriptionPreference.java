/*
 * A preference row that offers the subscription. Each bind fills the title, summary and "Next"
 * views with translated text. It then reads the billing model from YoModel's license manager and
 * throws if that model is missing. Ordinary users keep the translated text. For users with
 * temporary unlimited access, fixed literal text replaces the summary when the license manager's
 * billing-offer flag is set, and replaces both the title and the summary when it is not.
 */
package yo.host.ui.options;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

import unnamed.AppUtilsKt;
import unnamed.LocaleManager;
import unnamed.ThrowHelpers;

import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.billing.BillingModel;

public final class SubscriptionPreference extends Preference {
	public TextView title;
	public TextView summary;

	public SubscriptionPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
		// Passes 0 as defStyleRes, so only defStyleAttr picks a style.
		super(context, attributeSet, defStyleAttr, 0);
	}

	public SubscriptionPreference(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public SubscriptionPreference(Context context) {
		// Goes through the two-argument constructor with no attributes.
		this(context, null);
	}

	@Override
	public final void onBindViewHolder(androidx.preference.PreferenceViewHolder preferenceViewHolder) {
		super.onBindViewHolder(preferenceViewHolder);
		View view = preferenceViewHolder.itemView;
		view.getClass();
		View findViewById = view.findViewById(R.id.title);
		findViewById.getClass();
		title = (TextView) findViewById;
		title.setText(LocaleManager.translate("Remove limitations"));
		View findViewById2 = view.findViewById(R.id.summary);
		findViewById2.getClass();
		TextView summary = (TextView) findViewById2;
		this.summary = summary;
		// Each part is translated, the parts are joined with ". " and end with ".", and the joined
		// string goes through translate once more.
		summary.setText(LocaleManager.translate(LocaleManager.translate("No ads") + ". " + LocaleManager.translate("All landscapes available") + "."));
		View findViewById3 = view.findViewById(R.id.next);
		findViewById3.getClass();
		((TextView) findViewById3).setText(LocaleManager.translate("Next"));
		YoModel yoModel = YoModel.INSTANCE;
		BillingModel billingModel = yoModel.getLicenseManager().billingModel;
		if (billingModel == null) {
			ThrowHelpers.throwIllegalState("Required value was null.");
			return;
		}
		// The title and summary were already set above, so ordinary users return with the
		// translated text in place.
		if (!billingModel.isTemporaryUnlimitedUser()) {
			return;
		}
		// The early return in this branch leaves the translated title as it is and changes only
		// the summary.
		if (yoModel.getLicenseManager().getToOfferRustoreBillingInPlay()) {
			TextView summary2 = this.summary;
			if (summary2 == null) {
				AppUtilsKt.throwUninitialized("summary");
				throw null;
			} else {
				// These literals do not go through LocaleManager, so they show the same in every
				// locale.
				summary2.setText("Бесплатный период заканчивается!");
				return;
			}
		}
		TextView textView2 = title;
		if (textView2 == null) {
			AppUtilsKt.throwUninitialized("title");
			throw null;
		}
		textView2.setText("Временно разблокировано");
		TextView textView3 = this.summary;
		if (textView3 == null) {
			AppUtilsKt.throwUninitialized("summary");
			throw null;
		} else {
			textView3.setText("Пока не вернется возможность оплаты");
		}
	}
}
