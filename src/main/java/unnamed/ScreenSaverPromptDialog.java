/*
 * Launch task that shows a prompt dialog offering to set the app as the screen saver. launch
 * inflates a layout and fills its image, translated title and message. It then attaches a show
 * listener, which receives the view and this task, and a dismiss listener before showing the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import yo.app.R;

public final class ScreenSaverPromptDialog extends LaunchTimerTask {
    public final FlexibleUpdateGuide host2;
    public long shownAt;

    public ScreenSaverPromptDialog(FlexibleUpdateGuide guide) {
        super(guide);
        this.host2 = guide;
    }

    @Override
    public final void launch() {
        Context context = this.host2.host.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.tv_popup_dialog_layout, null);
        builder.setView(view);
        View view1 = view.findViewById(R.id.image_stub);
        // getClass() acts as a null check, so a missing view id throws before the cast.
        view1.getClass();
        ((ImageView)view1).setImageResource(yo.lib.mp.model.mp.R.drawable.set_as_screen_saver_512);
        View view2 = view.findViewById(R.id.title);
        view2.getClass();
        ((TextView)view2).setText(LocaleManager.translate("Daydream"));
        View view3 = view.findViewById(R.id.message);
        view3.getClass();
        ((TextView)view3).setText(LocaleManager.translate("Set YoWindow as ScreenSaver"));
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new DaydreamOfferListener(view, this));
        dialog.setOnDismissListener(new DismissDispatcher(this, 12));
        // Recorded immediately before show(), so the value is already set when the show listener
        // runs.
        this.shownAt = System.currentTimeMillis();
        dialog.show();
    }
}
