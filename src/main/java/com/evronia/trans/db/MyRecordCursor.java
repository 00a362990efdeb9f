/*
 * Writes MyRecord objects into the store. put gathers the three value fields and passes them, with
 * the entity's id, to one native collect call, then writes the returned id back onto the entity.
 * Property ids are copied once from MyRecord_ into static fields, and the nested Factory lets the
 * store create a cursor for each transaction.
 */
package com.evronia.trans.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "MyRecord".
 */
public final class MyRecordCursor extends Cursor<MyRecord> {
    private static final MyRecord_.MyRecordIdGetter ID_GETTER = MyRecord_.__ID_GETTER;
    private static final int __ID_srcText = MyRecord_.srcText.id;
    private static final int __ID_destText = MyRecord_.destText.id;
    private static final int __ID_timeStamp = MyRecord_.timeStamp.id;

    public MyRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MyRecord_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MyRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MyRecord entity) {
        String srcText = entity.getSrcText();
        // A property id of 0 tells the collect call to skip that slot, so a null field is left out
        // of the stored object instead of being written.
        int __id1 = srcText != null ? __ID_srcText : 0;
        String destText = entity.getDestText();
        int __id2 = destText != null ? __ID_destText : 0;
        Date timeStamp = entity.getTimeStamp();
        int __id3 = timeStamp != null ? __ID_timeStamp : 0;

        // Slots this entity does not use are filled with id 0 and zero values; the Date goes into
        // a long slot as epoch milliseconds from getTime, and only when timeStamp is non-null.
        long __assignedId = Cursor.collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, srcText, __id2, destText, 0, null,
                0, null, __id3, __id3 != 0 ? timeStamp.getTime() : 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a second put of the same object updates its stored row instead
        // of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }
    static final class Factory implements CursorFactory<MyRecord> {
        @Override
        public Cursor<MyRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MyRecordCursor(tx, cursor, boxStore);
        }
    }
}
