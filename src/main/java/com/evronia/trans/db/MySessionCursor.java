/*
 * Writes MySession objects into the store. put passes the two strings, the date and the int with
 * the entity's id to one native collect call, writes the returned id back, gives the entity its
 * store, and then applies pending changes of its records list. Property ids are copied once from
 * MySession_, and Factory lets the store create one cursor per transaction.
 */
package com.evronia.trans.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "MySession".
 */
public final class MySessionCursor extends Cursor<MySession> {
    private static final MySession_.MySessionIdGetter ID_GETTER = MySession_.__ID_GETTER;
    private static final int __ID_sourceCode = MySession_.sourceCode.id;
    private static final int __ID_targetCode = MySession_.targetCode.id;
    private static final int __ID_type = MySession_.type.id;
    private static final int __ID_startTime = MySession_.startTime.id;

    public MySessionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MySession_.__INSTANCE, boxStore);
    }

    /**
     * Called from put as well, so a session that was only ever put, never read back, can still
     * resolve its records list.
     */
    private void attachEntity(MySession entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long getId(MySession entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MySession entity) {
        String sourceCode = entity.getSourceCode();
        int __id1 = sourceCode != null ? __ID_sourceCode : 0;
        String targetCode = entity.getTargetCode();
        int __id2 = targetCode != null ? __ID_targetCode : 0;
        Date startTime = entity.getStartTime();
        // The null check gives id 0 so a missing date is left out; type has no such check because
        // an int cannot be null.
        int __id4 = startTime != null ? __ID_startTime : 0;

        // type always goes into an int slot with its real property id, so a type of 0 is stored as
        // 0 rather than skipped like the nullable fields.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, sourceCode, __id2, targetCode, 0, null,
                0, null, __id4, __id4 != 0 ? startTime.getTime() : 0L, __ID_type, entity.getType(), 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);

        // Runs after setId and before the relation step, because the records relation is linked by
        // this session's id, which a new session only has now.
        attachEntity(entity);

        // Apply standard relation fields
        checkApplyToManyToDb(entity.getRecords(), MyRecord.class); // to-many

        return __assignedId;
    }

    static final class Factory implements CursorFactory<MySession> {
        @Override
        public Cursor<MySession> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MySessionCursor(tx, cursor, boxStore);
        }
    }
}
