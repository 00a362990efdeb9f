/*
 * Describes the MyRecord entity to ObjectBox: its name, numeric entity id, class, id getter,
 * cursor factory and one Property per field. ObjectBoxModel registers __INSTANCE with the store
 * builder, and the interface getters simply return these static constants. MyRecordCursor reads
 * its property ids from here, and the Property fields can be used when building queries.
 */
package com.evronia.trans.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "MyRecord". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MyRecord_ implements EntityInfo<MyRecord> {

    public static final String __ENTITY_NAME = "MyRecord";

    /**
     * Must equal the entity id 3 that ObjectBoxModel.buildMyRecordEntity declares for MyRecord.
     */
    public static final int __ENTITY_ID = 3;

    public static final Class<MyRecord> __ENTITY_CLASS = MyRecord.class;

    public static final String __DB_NAME = "MyRecord";

    public static final CursorFactory<MyRecord> __CURSOR_FACTORY = new MyRecordCursor.Factory();

    static final MyRecord_.MyRecordIdGetter __ID_GETTER = new MyRecord_.MyRecordIdGetter();

    /**
     * Declared before the Property fields because each of them takes it as its owner; static
     * fields initialise in textual order, so moving it lower would hand them null.
     */
    public static final MyRecord_ __INSTANCE = new MyRecord_();

    /**
     * The second number is the property id that MyRecordCursor reads through .id and that
     * ObjectBoxModel gives the same property (srcText is 2, timeStamp is 4); true marks this as
     * the id property.
     */
    public static final Property<MyRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<MyRecord> srcText = new Property<>(__INSTANCE, 1, 2, String.class, "srcText");

    public static final Property<MyRecord> destText = new Property<>(__INSTANCE, 2, 3, String.class, "destText");

    public static final Property<MyRecord> timeStamp = new Property<>(__INSTANCE, 3, 4, Date.class, "timeStamp");

    /**
     * Listed in the same order as the ordinals 0 to 3 given above.
     */
    public static final Property<MyRecord>[] __ALL_PROPERTIES = new Property[]{
            id,
            srcText,
            destText,
            timeStamp
    };

    public static final Property<MyRecord> __ID_PROPERTY = id;

    @Override
    public Property<MyRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MyRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MyRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MyRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MyRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class MyRecordIdGetter implements IdGetter<MyRecord> {
        @Override
        public long getId(MyRecord object) {
            return object.getId();
        }
    }
}
