/*
 * Describes the MySession entity to ObjectBox: name, entity id, class, id getter, cursor factory,
 * one Property per stored field and a RelationInfo for the records list. ObjectBoxModel registers
 * __INSTANCE with the store builder, MySessionCursor reads its property ids from here, and
 * MySession builds its ToMany from records. The ids used here must agree with those in
 * ObjectBoxModel.
 */
package com.evronia.trans.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "MySession". Can be used for QueryBuilder and for referencing DB names.
 */
public final class MySession_ implements EntityInfo<MySession> {

    public static final String __ENTITY_NAME = "MySession";

    /**
     * Must equal the entity id 4 that ObjectBoxModel gives MySession.
     */
    public static final int __ENTITY_ID = 4;

    public static final Class<MySession> __ENTITY_CLASS = MySession.class;

    public static final String __DB_NAME = "MySession";

    public static final CursorFactory<MySession> __CURSOR_FACTORY = new MySessionCursor.Factory();

    static final MySession_.MySessionIdGetter __ID_GETTER = new MySession_.MySessionIdGetter();

    /**
     * Declared before the Property and RelationInfo fields, which take it as an argument; static
     * fields initialise in textual order.
     */
    public static final MySession_ __INSTANCE = new MySession_();

    /**
     * Ordinals run 0 to 4 in declaration order and the property ids 1 to 5 match the ones in
     * ObjectBoxModel.buildMySessionEntity.
     */
    public static final Property<MySession> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<MySession> sourceCode = new Property<>(__INSTANCE, 1, 2, String.class, "sourceCode");

    public static final Property<MySession> targetCode = new Property<>(__INSTANCE, 2, 3, String.class, "targetCode");

    /**
     * Declared as int.class here and PropertyType.Int in ObjectBoxModel, matching the int slot
     * MySessionCursor.put writes it into.
     */
    public static final Property<MySession> type = new Property<>(__INSTANCE, 3, 4, int.class, "type");

    public static final Property<MySession> startTime = new Property<>(__INSTANCE, 4, 5, Date.class, "startTime");

    /**
     * Same order as the ordinals above; the records relation is described separately below and is
     * not a Property.
     */
    public static final Property<MySession>[] __ALL_PROPERTIES = new Property[]{
            id,
            sourceCode,
            targetCode,
            type,
            startTime
    };

    public static final Property<MySession> __ID_PROPERTY = id;

    /**
     * The getter hands the store the live ToMany of a session so its pending changes can be read
     * and applied; the trailing 2 is the relation id, which ObjectBoxModel also declares for
     * records with target entity id 3, MyRecord.
     */
    public static final RelationInfo<MySession, MyRecord> records =
            new RelationInfo<>(__INSTANCE, MyRecord_.__INSTANCE,
                    new ToManyGetter<MySession, MyRecord>() {
                        @Override
                        public List<MyRecord> getToMany(MySession entity) {
                            return entity.getRecords();
                        }
                    }, 2);

    @Override
    public Property<MySession>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MySession> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<MySession> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<MySession> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<MySession> getEntityClass() {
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

    static final class MySessionIdGetter implements IdGetter<MySession> {
        @Override
        public long getId(MySession object) {
            return object.getId();
        }
    }
}
