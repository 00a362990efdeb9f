/*
 * Builds a PermissionManager on a Robolectric activity with two requesters that always report not
 * granted, then answers each one by hand through its callback field. The main looper is idled
 * after every step so that posted work runs before the check. The list of heard results shows how
 * often the listener fired and with what value.
 */
package app.permission;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The permission rule: the listener hears once every missing permission has been answered. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    /** A requester whose permission is missing; its answer comes when the test gives it. */
    private static PermissionRequester missing(FragmentActivity activity) {
        // launchRequest and registerLauncher do nothing, so no system dialog appears. Only the
        // test's onResult calls move the manager on.
        return new PermissionRequester(activity) {
            @Override
            public boolean isGranted() {
                return false;
            }

            @Override
            public void launchRequest() {
            }

            @Override
            public void registerLauncher() {
            }
        };
    }

    @Test
    public void twoMissingPermissionsAnsweredTellTheListenerOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionManager manager = new PermissionManager(activity);
        PermissionRequester first = missing(activity);
        PermissionRequester second = missing(activity);
        manager.addRequester(first);
        manager.addRequester(second);
        List<Boolean> heard = new ArrayList<>();
        manager.setListener((granted, map) -> heard.add(granted));

        manager.requestPermissions();
        shadowOf(getMainLooper()).idle();
        first.callback.onResult(true, Collections.emptyMap());
        shadowOf(getMainLooper()).idle();
        // With one of two answers in, the listener has not fired.
        assertEquals(0, heard.size());
        second.callback.onResult(false, Collections.emptyMap());
        shadowOf(getMainLooper()).idle();
        // After the second answer the listener fires once. It reports false because one of the two
        // permissions was refused.
        assertEquals(Collections.singletonList(false), heard);
    }
}
