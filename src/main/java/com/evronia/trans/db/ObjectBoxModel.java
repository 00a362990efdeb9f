package com.evronia.trans.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds the ObjectBox data model (entities, properties and relations) of this database.
 */
public abstract class ObjectBoxModel {
    private static void buildMyRecordEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("MyRecord");
        // The pair 3 / 5872496068382578348L reappears as the target of MySession's records
        // relation. The pair 4 / 2974532822158108748L is the timeStamp property below, so change
        // them together.
        entityBuilder.e(3, 5872496068382578348L).f(4, 2974532822158108748L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 1490131671262281664L).c(1);
        entityBuilder.g("srcText", 9).d(2, 4241693700350339177L);
        entityBuilder.g("destText", 9).d(3, 6698861266531666657L);
        entityBuilder.g("timeStamp", 10).d(4, 2974532822158108748L);
        entityBuilder.c();
    }

    private static void buildMySessionEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.c("MySession");
        entityBuilder.e(4, 2854494132010330340L).f(5, 6748254347193556919L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 5114831278358232456L).c(1);
        entityBuilder.g("sourceCode", 9).d(2, 5327846157536005751L);
        entityBuilder.g("targetCode", 9).d(3, 7122298953523785592L);
        entityBuilder.g("type", 5).d(4, 7377023563056281138L);
        entityBuilder.g("startTime", 10).d(5, 6748254347193556919L);
        // Target 3 and its number must equal MyRecord's pair above. Relation id 2 matches
        // MySession_.records.
        entityBuilder.j("records", 2, 371793790910310517L, 3, 5872496068382578348L);
        entityBuilder.c();
    }

    /**
     * Creates a store builder for this data model.
     */
    public static BoxStoreBuilder createStoreBuilder() {
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(buildModelBytes());

        storeBuilder.f(MyRecord_.__INSTANCE);
        storeBuilder.f(MySession_.__INSTANCE);

        return storeBuilder;
    }

    private static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();

        // Same pair as MySession's entity line. 2 / 371793790910310517L is the records relation,
        // so adding an entity or relation means updating these.
        modelBuilder.d(4, 2854494132010330340L);
        modelBuilder.e(0, 0);
        modelBuilder.f(2, 371793790910310517L);
        buildMyRecordEntity(modelBuilder);
        buildMySessionEntity(modelBuilder);
        return modelBuilder.a();
    }
}
