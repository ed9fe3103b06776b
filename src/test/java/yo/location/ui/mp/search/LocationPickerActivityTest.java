/*
 * Drives the location picker end to end: text typed in the editor starts a search, its results
 * appear in the suggestion list, and a click on the Paris row finishes the activity with the
 * chosen id in its result. findText walks the view tree to find the row. Each check that depends
 * on asynchronous work is polled with HomeWeather.waitFor.
 */
package yo.location.ui.mp.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import yo.activity.AppTestRunner;
import yo.app.R;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The location picker: a typed query finds places on the location server, and a tap returns one. */
@RunWith(AppTestRunner.class)
public class LocationPickerActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void aTypedQueryShowsThePlacesFoundAndTheTappedOneIsReturned() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationPickerActivity.class);
        LocationPickerActivity activity = Robolectric.buildActivity(LocationPickerActivity.class, intent).setup().get();
        HomeWeather.waitFor(() -> activity.findViewById(R.id.editor) != null);

        ((EditText) activity.findViewById(R.id.editor)).setText("Par");
        ViewGroup list = activity.findViewById(R.id.suggestion_list);
        // The query is only a prefix, and findText matches by startsWith, so any row whose text
        // begins with "Paris" is accepted.
        HomeWeather.waitFor(() -> findText(list, "Paris") != null);

        findText(list, "Paris").performClick();
        // The click's handling may be posted, so the result is read only once the activity is
        // finishing.
        HomeWeather.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("gn:2988507", shadowOf(activity).getResultIntent().getStringExtra("locationId"));
    }

    /** The item view of the list whose text starts with the name. */
    private static View findText(View view, String name) {
        // A TextView matches when its text starts with the name; for example, "Paris, France"
        // matches "Paris".
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(name)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    // When a match lies below a view that is a direct child of a RecyclerView,
                    // that item view is returned instead of the inner TextView, so the click lands
                    // on the list item. For a RecyclerView holding a LinearLayout that holds the
                    // "Paris" TextView, the LinearLayout is returned.
                    return view.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? view : found;
                }
            }
        }
        // A null return keeps the waits above polling.
        return null;
    }
}
