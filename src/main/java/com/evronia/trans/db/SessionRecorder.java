/*
 * Keeps at most one open session in memory and collects text pairs into it. A start method saves
 * any open session and creates a new one; addRecordAsync stores each record on an io thread, adds
 * it to the session's records list and saves the session once ten records have built up;
 * endSession saves the session on an io thread and clears it if it is still the current one.
 * currentSession and recordCount are read and written both on the caller's thread and on io
 * threads.
 */
package com.evronia.trans.db;

import java.util.Date;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class SessionRecorder {

    /**
     * null means no session is open; records added while it is null are dropped.
     */
    private MySession currentSession = null;
    private static SessionRecorder instance;
    /**
     * Records added since the session started or was last saved by addRecord; reset to 0 by
     * startSession and after each such save.
     */
    private int recordCount = 0;

    /**
     * The null check is repeated inside the lock so that two threads passing the first check
     * together still create only one instance.
     */
    public static SessionRecorder getInstance() {
        if (instance == null) {
            synchronized (SessionRecorder.class) {
                if (instance == null) {
                    instance = new SessionRecorder();
                }
            }
        }
        return instance;
    }

    //异步方法
    public void addRecordAsync(String srcText, String destText) {
        // The work runs on Schedulers.io() and subscribe gets no callbacks, so the emitted count
        // is unused and this method returns before the record is stored.
        Single.create(new SingleOnSubscribe() {
            @Override
            public void subscribe(SingleEmitter emitter) {
                addRecord(srcText, destText);
                emitter.onSuccess(recordCount);
            }
        })
        .subscribeOn(Schedulers.io())
        .subscribe();
    }

    private void addRecord(String srcText, String destText) {
        // With no open session the record is neither stored nor counted.
        if (currentSession == null) {
            return;
        }

        // 创建和保存记录
        MyRecord record = new MyRecord();
        record.setSrcText(srcText);
        record.setDestText(destText);
        record.setTimeStamp(new Date());

        // The record is put first so it has an id before it is added to the session's relation
        // list.
        SessionStore.getInstance().saveRecord(record);
        currentSession.getRecords().add(record);

        // 记录数增加并检查是否需要保存会话
        recordCount++;
        // Example: the tenth add puts the session, which also applies the ten pending relation
        // additions, and the count goes back to 0; records added after that are stored in the
        // relation only at the next session save.
        if (recordCount >= 10) {
            SessionStore.getInstance().saveSession(currentSession);
            recordCount = 0;
        }
    }

    public void startSessionTypeOne(String sourceCode, String targetCode) {
        startSession(sourceCode, targetCode, 1);
    }

    public void startSessionTypeZero(String sourceCode, String targetCode) {
        startSession(sourceCode, targetCode, 0);
    }

    /**
     * type is 1 or 0 depending on which public start method called this.
     */
    private void startSession(String sourceCode, String targetCode, int type) {
        if (currentSession != null) {
            // 如果已有会话开始，先结束当前会话
            saveCurrentSession();
        }

        // 创建一个新的会话
        MySession session = new MySession();
        session.setSourceCode(sourceCode);
        session.setTargetCode(targetCode);
        session.setType(type);
        session.setStartTime(new Date());
        // The new session replaces the old one at once, even though the old one's save only runs
        // later on an io thread; it gets an id at its first put.
        currentSession = session;
        recordCount = 0;  // 重置记录计数器
    }

    private void saveCurrentSession() {
        // The session to end is taken now, before a new one may replace it
        final MySession session = currentSession;
        Single.create(new SingleOnSubscribe() {
                    @Override
                    public void subscribe(SingleEmitter emitter) {
                        // When no session was open, endSession reaches this with null and nothing
                        // is saved.
                        if (session != null) {
                            SessionStore.getInstance().saveSession(session);
                            // Clears state only if no start call has replaced this session in the
                            // meantime; otherwise the new session and its count are kept.
                            if (currentSession == session) {
                                currentSession = null;
                                recordCount = 0;
                            }
                        }
                        emitter.onSuccess(recordCount);
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns before the save runs; the session is saved and cleared later on an io thread.
     */
    public void endSession() {
        saveCurrentSession();
    }
}
