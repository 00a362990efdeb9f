/*
 * Owns the single ObjectBox store for sessions and records and offers get, save and remove calls
 * through one Box per entity. init must run before getInstance, which otherwise throws; later init
 * calls keep the first store. Each data call logs an error when made on the Android main thread
 * but still runs.
 */
package com.evronia.trans.db;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.common.base.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.io.File;
import java.util.List;

public class SessionStore {
    private static final String TAG = "SessionStore";
    private static SessionStore instance;
    private Context context;
    private final BoxStore store;

    private final Box<MySession> sessionBox;
    private final Box<MyRecord> recordBox;

    private SessionStore(Context context, BoxStore store) {
        // Only the application context is kept, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.store = store;
        sessionBox = store.boxFor(MySession.class);
        recordBox = store.boxFor(MyRecord.class);
    }

    private void checkNotMainThread() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            Log.e(TAG, "Please do not access the database on the main thread.");
        }
    }

    public static SessionStore getInstance() {
        if (instance != null)
            return instance;
        else {
            throw new IllegalStateException("music store not init yet.");
        }
    }

    public static synchronized void init(Context context) {
        Preconditions.checkNotNull(context);
        // A second call returns before building, so the store in mydb is opened only once.
        if (instance != null) return;

        // The database files go into a mydb folder under the app's private files directory.
        BoxStore store = ObjectBoxModel.createStoreBuilder()
                .directory(new File(context.getFilesDir(), "mydb")) // 数据库目录
                .build();
        instance = new SessionStore(context, store);
    }

    /**
     * Returns null when no session has this id.
     */
    public MySession getSession(long id) {
        checkNotMainThread();
        return sessionBox.get(id);
    }
    /**
     * Loads every stored session; each one's records list is resolved later through the store
     * given to the entity.
     */
    public List<MySession> getAllSessions() {
        checkNotMainThread();
        return sessionBox.getAll();
    }

    public void saveRecord(MyRecord record) {
        checkNotMainThread();
        recordBox.put(record);
    }

    public void saveSession(MySession session) {
        checkNotMainThread();
        sessionBox.put(session);
    }

    public void removeSessions(List<MySession> sessions) {
        checkNotMainThread();
        for (MySession session : sessions) {
            // Each session's records are removed from recordBox before the sessions are removed
            // from sessionBox. A null list throws here.
            recordBox.remove(session.getRecords());
        }
        // Sessions are removed by their ids after all their records are gone.
        sessionBox.remove(sessions);
    }
}
