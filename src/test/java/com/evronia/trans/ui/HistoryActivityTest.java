/*
 * Covers HistoryActivity over sessions written by SessionRecorder: the list rows, select mode with
 * select all and back handling, deletion from select mode and from a row's menu, and the premium
 * dialog on opening a row. Each test starts from an empty store and with io work on one single
 * thread, so draining that thread waits for every save or delete queued before. Rows are read by
 * laying the RecyclerView out at a fixed size, and record counts are checked through the store's
 * record box. DetailActivityTest reuses record, open and row.
 */
package com.evronia.trans.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.trans.R;
import com.evronia.trans.db.MyRecord;
import com.evronia.trans.db.MySession;
import com.evronia.trans.db.SessionRecorder;
import com.evronia.trans.db.SessionStore;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** History lists the sessions SessionRecorder stored, select mode deletes them with their records, opening needs premium. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /** The recorder's io tasks run one after another, as records arriving seconds apart do in the app. */
    @Before
    public void serialIoAndEmptyStore() {
        // A single thread runs the io tasks in the order they were queued, which drainIo depends
        // on.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        // Removing the sessions left by earlier tests keeps the counts and row positions below
        // exact.
        SessionStore.getInstance().removeSessions(SessionStore.getInstance().getAllSessions());
    }

    @After
    public void resetIo() {
        // Null restores the default io scheduler for later tests.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /** Records one session of the given type from (source, target) pairs and waits until it is stored. */
    static void record(int type, String... texts) {
        // Type 1 picks startSessionTypeOne and any other value startSessionTypeZero; texts come in
        // source and target pairs, and an odd count throws ArrayIndexOutOfBoundsException on the
        // last source.
        SessionRecorder recorder = SessionRecorder.getInstance();
        if (type == 1) {
            recorder.startSessionTypeOne("en", "es");
        } else {
            recorder.startSessionTypeZero("en", "es");
        }
        for (int i = 0; i < texts.length; i += 2) {
            recorder.addRecordAsync(texts[i], texts[i + 1]);
        }
        recorder.endSession();
        // endSession queues the final save; draining io returns only after it has run.
        drainIo();
    }

    /** Waits for the io work queued so far: it runs in order on one thread. */
    private static void drainIo() {
        // On the single io thread this no-op runs after everything queued before it, so
        // blockingGet returns once that work is done.
        Single.just(0).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Presses OK in the latest dialog and lets the deletion it starts finish. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle first so the click's posted work queues the deletion, drain io so the deletion
        // finishes, then idle again so the refreshed list reaches the main thread.
        shadowOf(getMainLooper()).idle();
        drainIo();
        shadowOf(getMainLooper()).idle();
    }

    static HistoryActivity open() {
        // Idling lets the list loaded after setup reach the adapter before rows are read.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static View row(HistoryActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A fixed 480 by 800 layout makes the RecyclerView bind holders for the visible positions;
        // a position with no row, such as one past the end, gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsRecordedSessionsAndDeletesTheSelectedOnesWithTheirRecords() throws Exception {
        record(1, "hello", "hola", "good morning", "buenos días");
        record(0, "one", "uno");
        record(1, "two", "dos");
        List<MySession> stored = SessionStore.getInstance().getAllSessions();
        assertEquals(3, stored.size());
        HistoryActivity activity = open();

        View first = row(activity, 0);
        // Rows follow store order, and the title is the first record's source and target joined by
        // " -> ".
        assertEquals("hello -> hola", text(first, R.id.session_title));
        // The detail line is the record count and the session start time in yyyy-MM-dd HH:mm:ss
        // form, here "2 items; " followed by that time.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(stored.get(0).getStartTime());
        assertEquals("2 items; " + start, text(first, R.id.session_detail));
        assertEquals("one -> uno", text(row(activity, 1), R.id.session_title));
        assertEquals(R.drawable.ic_session_type_one, icon(first));
        assertEquals(R.drawable.ic_session_type_other, icon(row(activity, 1)));
        // Three sessions fill positions 0 to 2, so position 3 has no row.
        assertNull(row(activity, 3));

        click(activity, R.id.btn_edit);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_header).getVisibility());
        // Select mode shows the header and keeps delete disabled until a row is selected.
        assertFalse(activity.findViewById(R.id.btn_delete).isEnabled());
        // In select mode a row click toggles its selection instead of opening the session.
        row(activity, 0).performClick();
        row(activity, 2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.selected_count, 2), text(activity.getWindow().getDecorView(), R.id.footer_text));
        assertTrue(activity.findViewById(R.id.btn_delete).isEnabled());

        List<Long> deletedRecords = new ArrayList<>();
        // Sessions 0 and 2 hold two records and one record, 3 ids in all, gathered before deletion
        // so their absence can be checked afterwards.
        for (int i : new int[] {0, 2}) {
            for (Object record : stored.get(i).getRecords()) {
                deletedRecords.add(((MyRecord) record).getId());
            }
        }
        assertEquals(3, deletedRecords.size());
        click(activity, R.id.btn_delete);
        confirm();

        List<MySession> left = SessionStore.getInstance().getAllSessions();
        assertEquals(1, left.size());
        assertEquals(stored.get(1).getId(), left.get(0).getId());
        Box<MyRecord> records = recordBox();
        // Only the kept session's "one"/"uno" record is left, so deleting a session also removed
        // its records.
        assertEquals(1, records.count());
        for (long id : deletedRecords) {
            assertNull(records.get(id));
        }
        assertEquals("one -> uno", text(row(activity, 0), R.id.session_title));
        assertNull(row(activity, 1));
        // Finishing the deletion also leaves select mode.
        assertEquals(View.GONE, activity.findViewById(R.id.list_header).getVisibility());

        // Back in select mode nothing is selected.
        click(activity, R.id.btn_edit);
        // Entering select mode again starts with no selection.
        assertEquals(activity.getString(R.string.selected_count, 0), text(activity.getWindow().getDecorView(), R.id.footer_text));
        assertFalse(activity.findViewById(R.id.btn_delete).isEnabled());
    }

    @Test
    public void selectAllTogglesAndBackLeavesSelectModeFirst() {
        record(1, "hello", "hola");
        record(1, "two", "dos");
        HistoryActivity activity = open();
        TextView toggle = activity.findViewById(R.id.btn_select_all);

        click(activity, R.id.btn_edit);
        click(activity, R.id.btn_select_all);
        // With every row selected the toggle reads deselect all; pressing it again clears the
        // selection and disables delete.
        assertEquals(activity.getString(R.string.deselect_all), toggle.getText().toString());
        assertEquals(activity.getString(R.string.selected_count, 2), text(activity.getWindow().getDecorView(), R.id.footer_text));
        assertTrue(activity.findViewById(R.id.btn_delete).isEnabled());
        click(activity, R.id.btn_select_all);
        assertEquals(activity.getString(R.string.select_all), toggle.getText().toString());
        assertFalse(activity.findViewById(R.id.btn_delete).isEnabled());

        click(activity, R.id.btn_select_all);
        // With select mode open and all rows selected, the first back only leaves select mode,
        // hiding the header, showing the content and clearing the selection; the second back
        // finishes.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.findViewById(R.id.list_header).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_layout).getVisibility());
        assertEquals(activity.getString(R.string.selected_count, 0), text(activity.getWindow().getDecorView(), R.id.footer_text));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingASessionWithoutPremiumOffersTheBuyDialog() {
        record(1, "hello", "hola");
        HistoryActivity activity = open();

        row(activity, 0).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.premium_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing is started until the user accepts the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Accepting the premium dialog starts BuyActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void itemMenuDeleteRemovesThatSessionOnly() {
        record(1, "hello", "hola");
        record(0, "one", "uno");
        // The first stored session, "hello", is at row 0 and must survive deleting row 1.
        long kept = SessionStore.getInstance().getAllSessions().get(0).getId();
        HistoryActivity activity = open();

        row(activity, 1).findViewById(R.id.item_more).performClick();
        shadowOf(getMainLooper()).idle();
        // The row's menu opens as its own window, the last one registered, and its ListView holds
        // the menu items.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = (ListView) find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < menu.getCount(); i++) {
            if (((MenuItem) menu.getItemAtPosition(i)).getItemId() == R.id.menu_delete) {
                // Clicks the item whose id is menu_delete, whatever its position in the list.
                menu.performItemClick(null, i, i);
            }
        }
        shadowOf(getMainLooper()).idle();
        confirm();

        List<MySession> left = SessionStore.getInstance().getAllSessions();
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getId());
        assertEquals("hello -> hola", text(row(activity, 0), R.id.session_title));
        assertNull(row(activity, 1));
    }

    /**
     * Searches depth first, the view itself included, and returns the first view of the given
     * type, or null if none is found.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int icon(View row) {
        // Returns the drawable resource the row's icon was created from, which tells the session
        // type icon the row chose.
        return shadowOf(((ImageView) row.findViewById(R.id.session_icon)).getDrawable()).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    static Box<MyRecord> recordBox() throws Exception {
        // Reads SessionStore's private "store" field by reflection to reach the record box, so
        // tests can count records outside any session.
        Field field = SessionStore.class.getDeclaredField("store");
        field.setAccessible(true);
        return ((BoxStore) field.get(SessionStore.getInstance())).boxFor(MyRecord.class);
    }
}
