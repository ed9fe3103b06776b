package unnamed;

import android.os.Handler;
import android.widget.Toast;

/**
 * A short toast with the application context, shown on the main thread (the photo stream source
 * tells the user that no image could be opened).
 */
public abstract class Toast2 {
    public static void show(final String text) {
        ((Handler) AppContextHolder.handler.getValue()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
