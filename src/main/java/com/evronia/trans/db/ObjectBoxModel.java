/*
 * Builds the binary schema the ObjectBox store is opened with and returns a BoxStoreBuilder that
 * also knows both entity info classes. buildModelBytes first records the last entity, index and
 * relation ids in use, then adds MyRecord and MySession with their property ids and the records
 * relation. createStoreBuilder passes those bytes to the builder and registers MyRecord_ and
 * MySession_, whose entity, property and relation ids must agree with the ones declared here.
 */
package com.evronia.trans.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Holds the ObjectBox data model (entities, properties and relations) of this database.
 */
public abstract class ObjectBoxModel {
    private static void buildMyRecordEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MyRecord");
        // Each id is a small number paired with a long value; lastPropertyId repeats the pair of
        // the highest property, timeStamp with id 4.
        entityBuilder.id(3, 5872496068382578348L).lastPropertyId(4, 2974532822158108748L);
        // Lets the store create objects through the no-argument constructor and fill the fields
        // afterwards.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1490131671262281664L).flags(PropertyFlags.ID);
        entityBuilder.property("srcText", PropertyType.String).id(2, 4241693700350339177L);
        entityBuilder.property("destText", PropertyType.String).id(3, 6698861266531666657L);
        entityBuilder.property("timeStamp", PropertyType.Date).id(4, 2974532822158108748L);
        entityBuilder.entityDone();
    }

    private static void buildMySessionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MySession");
        // Entity id 4 is the same pair that buildModelBytes passes as the last entity id; the last
        // property is startTime with id 5.
        entityBuilder.id(4, 2854494132010330340L).lastPropertyId(5, 6748254347193556919L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 5114831278358232456L).flags(PropertyFlags.ID);
        entityBuilder.property("sourceCode", PropertyType.String).id(2, 5327846157536005751L);
        entityBuilder.property("targetCode", PropertyType.String).id(3, 7122298953523785592L);
        entityBuilder.property("type", PropertyType.Int).id(4, 7377023563056281138L);
        entityBuilder.property("startTime", PropertyType.Date).id(5, 6748254347193556919L);
        // Relation id 2 targets entity id 3 with the same long value as MyRecord's entity id
        // above, so the target is MyRecord; MySession_.records uses the same relation id 2.
        entityBuilder.relation("records", 2, 371793790910310517L, 3, 5872496068382578348L);
        entityBuilder.entityDone();
    }

    /**
     * Creates a store builder for this data model.
     */
    public static BoxStoreBuilder createStoreBuilder() {
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(buildModelBytes());

        // The store uses these entity infos to find each class's cursor factory and properties, so
        // they must describe the same entities as the model bytes.
        storeBuilder.entity(MyRecord_.__INSTANCE);
        storeBuilder.entity(MySession_.__INSTANCE);

        return storeBuilder;
    }

    private static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();

        // The highest ids in use: entity 4 is MySession and relation 2 is records.
        modelBuilder.lastEntityId(4, 2854494132010330340L);
        modelBuilder.lastIndexId(0, 0);
        modelBuilder.lastRelationId(2, 371793790910310517L);
        buildMyRecordEntity(modelBuilder);
        buildMySessionEntity(modelBuilder);
        return modelBuilder.build();
    }
}
