package com.evronia.trans.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store rule: SessionRecorder saves its session at every tenth record and at the end. */
@RunWith(RobolectricTestRunner.class)
public class SessionRecorderTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private static int storedRecords() {
        List<MySession> sessions = SessionStore.getInstance().getAllSessions();
        assertEquals(1, sessions.size());
        return sessions.get(0).getRecords().size();
    }

    @Test
    public void sessionIsSavedAtEveryTenthRecordAndAtTheEnd() {
        // The saves run in order on the test thread instead of Schedulers.io().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SessionRecorder recorder = SessionRecorder.getInstance();
        recorder.startSessionTypeZero("en", "es");
        for (int i = 1; i <= 9; i++) {
            recorder.addRecordAsync("source " + i, "target " + i);
        }
        assertTrue(SessionStore.getInstance().getAllSessions().isEmpty());
        recorder.addRecordAsync("source 10", "target 10");
        assertEquals(10, storedRecords());
        recorder.addRecordAsync("source 11", "target 11");
        assertEquals(10, storedRecords());
        recorder.endSession();
        assertEquals(11, storedRecords());
        assertEquals(0, SessionStore.getInstance().getAllSessions().get(0).getType());
        // After the end, records have no session to join.
        recorder.addRecordAsync("source 12", "target 12");
        assertEquals(11, storedRecords());
    }
}
