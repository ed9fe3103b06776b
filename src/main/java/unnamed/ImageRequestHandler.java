/*
 * Hooks for loading a Picasso request into a target, with placeholder and success steps.
 */
package unnamed;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public interface ImageRequestHandler {
    void setPlaceholderRes(int resId);

    void loadInto(RequestCreator request, Callback callback);

    void onSuccess();
}
