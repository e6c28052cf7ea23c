/*
 * Describes the schema of the app's local ObjectBox database and hands it to a BoxStoreBuilder.
 * builder() gets the schema as bytes from getModel(), then registers one metadata instance per
 * entity class (the X_.__INSTANCE objects) with the same name as its schema entry. getModel()
 * first records the highest entity, index and relation ids in use, then calls one build method per
 * entity. Each build method declares the entity's id and uid, its highest property id, each
 * property with a type code and flags, and any to-many relations, and ends with entityDone(). The
 * store matches stored data to this model by id and uid, so existing pairs have to stay as they
 * are and new ones must go above the recorded highest ids.
 */
package com.obdaren.JeepBOH.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has only static members: callers use builder(), and every private method exists to feed
 * getModel().
 */
public class MyObjectBox {

    /**
     * Returns the builder unopened, so the caller can still set options before calling build().
     * Each call makes a new builder and serializes the whole model again.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes go in first because the constructor takes them; the entity(...) calls
        // below then attach the per-class metadata that reads and writes Java objects.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // There are 34 registrations in alphabetical order by class name, one for each of the 34
        // build calls in getModel(). A new entity needs both a registration here and a build
        // method called from there.
        builder.entity(com.obdaren.JeepBOH.data.models.AchievementType_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.Announcement_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.AnnouncementCategory_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.AwardEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.Badge_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.Challenge_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.EventCheckIn_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.EventResponseEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.FailedPhotoUpload_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.ForecastHourly_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.FulfillmentStatusType_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.MapDestinationEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.MapFilterStateEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.Modification_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.NativeLand_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.ObjectBoxInt_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.PointsTableEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.ProgressEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.RankEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.RankType_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.SetDetailEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.Trail_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.TrailSetTrailsEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.TrailWeather_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.TribeWebsite_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.UserDestinations_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.UserEventAttendanceEntity_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.UserFavoriteTrail_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.VehicleModCategory_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.VehicleModel_.__INSTANCE);
        builder.entity(com.obdaren.JeepBOH.data.models.VehicleYear_.__INSTANCE);
        return builder;
    }

    /**
     * The three last*Id calls record the highest id handed out so far, with its uid, for entities,
     * indexes and relations. Any new entity, index or relation must take an id above the matching
     * value, and the value must then be moved to it.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity 47 is UserEventAttendanceEntity, and the uid here equals the one in its build
        // method. Only 34 entities exist, so not every id from 1 to 47 is in use; a new entity
        // would take 48.
        modelBuilder.lastEntityId(47, 7861796110336606290L);
        // Index 7 is the plain index on UserDestinations.userId. Indexes 4, 5 and 6 sit on the
        // three to-one target-id properties in AwardEntity, MapDestinationEntity and
        // TrailSetTrailsEntity.
        modelBuilder.lastIndexId(7, 4175456740328286408L);
        // Relation 13 is EventResponseEntity.userEventAttendance, the highest of the eight to-many
        // relations below, whose ids are 1, 4, 7, 9, 10, 11, 12 and 13.
        modelBuilder.lastRelationId(13, 5811726676848474712L);
        // Each call opens one entity and closes it with entityDone() before the next call starts,
        // so the entity blocks never overlap.
        buildEntityAchievementType(modelBuilder);
        buildEntityAnnouncement(modelBuilder);
        buildEntityAnnouncementCategory(modelBuilder);
        buildEntityAwardEntity(modelBuilder);
        buildEntityBadge(modelBuilder);
        buildEntityChallenge(modelBuilder);
        buildEntityCheckIn(modelBuilder);
        buildEntityEventCheckIn(modelBuilder);
        buildEntityEventResponseEntity(modelBuilder);
        buildEntityFailedPhotoUpload(modelBuilder);
        buildEntityForecastHourly(modelBuilder);
        buildEntityFulfillmentStatusType(modelBuilder);
        buildEntityMapDestinationEntity(modelBuilder);
        buildEntityMapFilterStateEntity(modelBuilder);
        buildEntityModification(modelBuilder);
        buildEntityNativeLand(modelBuilder);
        buildEntityObjectBoxInt(modelBuilder);
        buildEntityPointsTableEntity(modelBuilder);
        buildEntityProgressEntity(modelBuilder);
        buildEntityRankEntity(modelBuilder);
        buildEntityRankType(modelBuilder);
        buildEntitySetDetailEntity(modelBuilder);
        buildEntityTrail(modelBuilder);
        buildEntityTrailComment(modelBuilder);
        buildEntityTrailSetTrailsEntity(modelBuilder);
        buildEntityTrailWeather(modelBuilder);
        buildEntityTribeWebsite(modelBuilder);
        buildEntityUserDestinations(modelBuilder);
        buildEntityUserEventAttendanceEntity(modelBuilder);
        buildEntityUserFavoriteTrail(modelBuilder);
        buildEntityUserInfo(modelBuilder);
        buildEntityVehicleModCategory(modelBuilder);
        buildEntityVehicleModel(modelBuilder);
        buildEntityVehicleYear(modelBuilder);
        // build() runs only after all 34 entities are added, and its byte array is what builder()
        // passes to the BoxStoreBuilder constructor.
        return modelBuilder.build();
    }

    /**
     * Declares AchievementType as entity id 1. In every build method, lastPropertyId repeats the
     * id and uid of the highest property: here isTrail is id 5 with uid 4329287644783805996, the
     * same pair. The type codes used in this file are 1 boolean, 5 int, 6 long, 8 double, 9
     * String, 11 relation, 13 flex and 30 string vector.
     */
    private static void buildEntityAchievementType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AchievementType");
        entityBuilder.id(1, 4610867785633062624L).lastPropertyId(5, 4329287644783805996L);
        // Type 6 with flag 1 makes this long the object id. Exactly one property per entity
        // carries flag 1, and an object put with id 0 gets a new id from the store.
        entityBuilder.property("id", 6).id(1, 8714277375793347216L).flags(1);
        entityBuilder.property("achievementTypeId", 5).id(2, 7890557293592457086L);
        entityBuilder.property("points", 5).id(3, 5856073455224171505L);
        entityBuilder.property("title", 9).id(4, 8343899154530693584L);
        entityBuilder.property("isTrail", 1).id(5, 4329287644783805996L);
        entityBuilder.entityDone();
    }

    /**
     * Property ids here do not follow declaration order and skip 9, 15 and 18. lastPropertyId(20)
     * matches deepLinkParametersMap, the highest, so a new property would take 21.
     */
    private static void buildEntityAnnouncement(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Announcement");
        entityBuilder.id(25, 984174369633487821L).lastPropertyId(20, 5914460996791171978L);
        entityBuilder.property("id", 6).id(1, 433425381806602509L).flags(1);
        entityBuilder.property("newsId", 5).id(4, 4049929698483611286L);
        entityBuilder.property("title", 9).id(5, 8029616432208128040L);
        entityBuilder.property("description", 9).id(6, 347577605848629814L);
        entityBuilder.property("newsCategoryId", 5).id(7, 4585330794245127075L);
        entityBuilder.property("pictureUrl", 9).id(8, 7136831790440314253L);
        // Flag 2 marks a non-primitive type, so deepLinkId maps to a boxed Integer that can be
        // null rather than to an int.
        entityBuilder.property("deepLinkId", 5).id(19, 1859841938478690218L).flags(2);
        entityBuilder.property("deepLinkUrl", 9).id(16, 8188199370976628298L);
        entityBuilder.property("deepLinkParameters", 9).id(10, 4624226168602164817L);
        // Type 13 is the flex type, which stores a map or list of mixed values without a fixed
        // schema, next to the plain String version of the parameters on the line above.
        entityBuilder.property("deepLinkParametersMap", 13).id(20, 5914460996791171978L);
        entityBuilder.property("externalUrl", 9).id(11, 3596349605854660237L);
        entityBuilder.property("linkText", 9).id(12, 7566696933152084580L);
        entityBuilder.property("newsTimestamp", 9).id(13, 2023163306269278990L);
        entityBuilder.property("modified", 9).id(14, 5361689480284235715L);
        entityBuilder.property("isActive", 1).id(17, 1802573700800194702L);
        entityBuilder.property("success", 1).id(2, 212162381760761069L);
        entityBuilder.property("message", 9).id(3, 4844415195158420220L);
        entityBuilder.entityDone();
    }

    /**
     * Ids 1 to 4 run in declaration order with no gaps, so lastPropertyId names pictureUrl, the
     * last one declared.
     */
    private static void buildEntityAnnouncementCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AnnouncementCategory");
        entityBuilder.id(29, 6506435614253688678L).lastPropertyId(4, 3085086170294747128L);
        entityBuilder.property("id", 6).id(1, 7787635584025230588L).flags(1);
        entityBuilder.property("newsCategoryTypeId", 5).id(2, 9196494541189525165L);
        entityBuilder.property("title", 9).id(3, 3411009171861449838L);
        entityBuilder.property("pictureUrl", 9).id(4, 3085086170294747128L);
        entityBuilder.entityDone();
    }

    /**
     * Entity flag 1 tells the store to create objects with the no-argument constructor and then
     * set their fields. The same flag appears on seven other entities in this file.
     */
    private static void buildEntityAwardEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AwardEntity");
        entityBuilder.id(32, 3497638564590076145L).lastPropertyId(12, 7260465393844534252L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8372297538154318081L).flags(1);
        // userId has id 12, the highest here, though it is declared second. Ids 2 and 7 are not
        // used by any property of this entity.
        entityBuilder.property("userId", 6).id(12, 7260465393844534252L);
        entityBuilder.property("awardImageUrl", 9).id(8, 4637639527561247335L);
        entityBuilder.property("earnedDate", 9).id(3, 2479623081616423619L);
        entityBuilder.property("description", 9).id(9, 398218874719727116L);
        entityBuilder.property("title", 9).id(10, 1468689077053528274L);
        entityBuilder.property("isCompleted", 1).id(4, 1006835661898943123L);
        entityBuilder.property("trailSetId", 5).id(11, 2121690581417165299L);
        entityBuilder.property("type", 9).id(5, 2225645672096433631L);
        // The four-argument property() form declares a to-one link: progressEntityId holds the
        // target's id, ProgressEntity is the target entity, progressEntity is the Java field and
        // 11 is the relation type. Flags 1544 = 8 + 512 + 1024 mean indexed, zero ids left out of
        // the index, and virtual. indexId 4 must not be reused by any other index.
        entityBuilder.property("progressEntityId", "ProgressEntity", "progressEntity", 11).id(6, 6669490393533829511L).flags(1544).indexId(4, 7754155815009343999L);
        // Declares standalone to-many relation 9 to entity 34, SetDetailEntity. The last pair must
        // equal that entity's own id and uid, which buildEntitySetDetailEntity declares as 34 and
        // 6077149176618666005.
        entityBuilder.relation("setDetailEntityList", 9, 1839107314506828442L, 34, 6077149176618666005L);
        entityBuilder.entityDone();
    }

    /**
     * The highest property id present is 19 (eventId), but lastPropertyId is 20. A new property
     * must therefore start at 21, not at 20.
     */
    private static void buildEntityBadge(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Badge");
        entityBuilder.id(15, 5583431139733771264L).lastPropertyId(20, 4547289887399439102L);
        entityBuilder.property("id", 6).id(1, 4788230358860230117L).flags(1);
        // trailId and eventId both carry flag 2, so each maps to a boxed Integer that may be null
        // instead of defaulting to 0.
        entityBuilder.property("trailId", 5).id(10, 8715156570473886119L).flags(2);
        entityBuilder.property("eventId", 5).id(19, 1429465103234288658L).flags(2);
        entityBuilder.property("badgeImageUrl", 9).id(3, 7061771910359033731L);
        entityBuilder.property("badgeIconUrl", 9).id(4, 5719390587156398572L);
        entityBuilder.property("hardBadgeRequested", 1).id(5, 1136257794907146629L);
        entityBuilder.property("badgeSubmissionStatus", 5).id(6, 8030776135774983614L);
        entityBuilder.property("checkins", 5).id(7, 3999863869159544345L);
        entityBuilder.property("requestedDate", 9).id(8, 249213767626100969L);
        entityBuilder.property("earnedDate", 9).id(11, 1146898939758472836L);
        // Flag 2 on a boolean gives a nullable Boolean, so ev can hold null as well as true or
        // false.
        entityBuilder.property("ev", 1).id(18, 4470994889924986605L).flags(2);
        entityBuilder.property("userId", 6).id(9, 6282398985952774390L);
        entityBuilder.entityDone();
    }

    /**
     * Id 2 is unused, and awardImageUrl holds the highest id, 8, even though it comes right after
     * id. Trail's challenges relation, id 11, points at this entity.
     */
    private static void buildEntityChallenge(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Challenge");
        entityBuilder.id(39, 5825782711975553594L).lastPropertyId(8, 2524652232966186857L);
        entityBuilder.property("id", 6).id(1, 3084469676684913015L).flags(1);
        entityBuilder.property("awardImageUrl", 9).id(8, 2524652232966186857L);
        entityBuilder.property("isComplete", 1).id(3, 4068328248669286947L);
        entityBuilder.property("location", 9).id(4, 1241397533077053154L);
        entityBuilder.property("title", 9).id(5, 2899403169516674862L);
        // trailIds is stored as a single String of type 9, not as a list type like the vector in
        // MapFilterStateEntity.
        entityBuilder.property("trailIds", 9).id(6, 8578905564057767313L).flags(2);
        entityBuilder.property("trailSetId", 5).id(7, 5286501212873091224L);
        entityBuilder.entityDone();
    }

    /**
     * Here the object id is property id 6 and userId is property 1, so the flag, not the property
     * number, decides which field is the id. Id 3 is unused, and lastPropertyId 7 names isEv.
     */
    private static void buildEntityCheckIn(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CheckIn");
        entityBuilder.id(12, 3385577124032382562L).lastPropertyId(7, 6722736389186205641L);
        entityBuilder.property("id", 6).id(6, 50758035924670745L).flags(1);
        entityBuilder.property("userId", 6).id(1, 7345777199242145992L);
        // trailId is a long (type 6) here, while Trail and Badge store their trailId as an int
        // (type 5).
        entityBuilder.property("trailId", 6).id(2, 4890866016282051566L);
        entityBuilder.property("submitted", 9).id(4, 8164515592975794319L);
        entityBuilder.property("uploaded", 1).id(5, 8711927513203470277L);
        entityBuilder.property("isEv", 1).id(7, 6722736389186205641L);
        entityBuilder.entityDone();
    }

    /**
     * Ids 4 and 5 are unused, and lastPropertyId 6 matches cachedDate. userId and eventId are
     * plain ints here, unlike the long userId in CheckIn.
     */
    private static void buildEntityEventCheckIn(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EventCheckIn");
        entityBuilder.id(38, 2174310460122738530L).lastPropertyId(6, 5195903631093020890L);
        entityBuilder.property("id", 6).id(1, 5073067851641016616L).flags(1);
        entityBuilder.property("userId", 5).id(2, 8258955643252230338L);
        entityBuilder.property("eventId", 5).id(3, 6523513776074595904L);
        entityBuilder.property("cachedDate", 9).id(6, 5195903631093020890L);
        entityBuilder.entityDone();
    }

    /**
     * Thirty properties use ids 1 to 30 exactly in order, so lastPropertyId 30 is message. Entity
     * flag 1 again selects the no-argument constructor.
     */
    private static void buildEntityEventResponseEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EventResponseEntity");
        entityBuilder.id(46, 4998383217694070250L).lastPropertyId(30, 7101861273085804723L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5346461774125422536L).flags(1);
        entityBuilder.property("eventId", 5).id(2, 8964563810192844287L);
        // start, end, created and modified are kept as Strings, while latitude and longitude below
        // are doubles (type 8).
        entityBuilder.property("start", 9).id(3, 5207458856851940971L);
        entityBuilder.property("end", 9).id(4, 4825237934131019501L);
        entityBuilder.property("title", 9).id(5, 507535192548466849L);
        entityBuilder.property("description", 9).id(6, 2323937571495996190L);
        entityBuilder.property("location", 9).id(7, 3686235211418337279L);
        entityBuilder.property("degrees", 9).id(8, 4017065059108088815L);
        entityBuilder.property("latitude", 8).id(9, 5823147927622079609L);
        entityBuilder.property("longitude", 8).id(10, 1828967884381240976L);
        entityBuilder.property("address1", 9).id(11, 3429754764626560468L);
        entityBuilder.property("address2", 9).id(12, 5542239253539657142L);
        entityBuilder.property("city", 9).id(13, 4194236908631336688L);
        entityBuilder.property("state", 9).id(14, 1856699408038724451L);
        entityBuilder.property("zip", 9).id(15, 181909015210166150L);
        // eventCategoryTypeId and, further down, checkInRadiusMiles carry flag 2, so both are
        // nullable Integers, while eventAttendanceUserCount and eventUserLikeCount stay primitive
        // ints.
        entityBuilder.property("eventCategoryTypeId", 5).id(16, 5626349207876126136L).flags(2);
        entityBuilder.property("imageURL", 9).id(17, 9034087353372320297L);
        entityBuilder.property("cardImageURL", 9).id(18, 7632692709369621464L);
        entityBuilder.property("websiteURL", 9).id(19, 2920976674291197953L);
        entityBuilder.property("isCancelled", 1).id(20, 7961388623064156010L);
        entityBuilder.property("isCheckinAllowed", 1).id(21, 5277652656989462416L);
        entityBuilder.property("isDigitalOnly", 1).id(22, 753822897562706078L);
        entityBuilder.property("checkInRadiusMiles", 5).id(23, 2206180009027634479L).flags(2);
        entityBuilder.property("created", 9).id(24, 3489986664287723273L);
        entityBuilder.property("modified", 9).id(25, 7968405308962304339L);
        entityBuilder.property("eventAttendanceUserCount", 5).id(26, 8463331683234111165L);
        entityBuilder.property("eventUserLikeCount", 5).id(27, 5099068085022697790L);
        entityBuilder.property("badgeIconUrl", 9).id(28, 7743143252924231737L);
        entityBuilder.property("success", 1).id(29, 579231313984087813L);
        entityBuilder.property("message", 9).id(30, 7101861273085804723L);
        // Relation 13 targets entity 47, UserEventAttendanceEntity. That is the same relation pair
        // as lastRelationId and the same entity pair as lastEntityId in getModel(), so this line
        // is the top of both counters.
        entityBuilder.relation("userEventAttendance", 13, 5811726676848474712L, 47, 7861796110336606290L);
        entityBuilder.entityDone();
    }

    /**
     * Five properties use ids 1 to 5 in order. userId and trailId are longs, and photoUri and
     * caption are Strings.
     */
    private static void buildEntityFailedPhotoUpload(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FailedPhotoUpload");
        entityBuilder.id(14, 7465002653738820802L).lastPropertyId(5, 1453772371424740084L);
        entityBuilder.property("id", 6).id(1, 1588280083754092758L).flags(1);
        entityBuilder.property("userId", 6).id(2, 152296929337299076L);
        entityBuilder.property("trailId", 6).id(3, 2148036743707989156L);
        entityBuilder.property("caption", 9).id(4, 1605414573435917751L);
        entityBuilder.property("photoUri", 9).id(5, 1453772371424740084L);
        entityBuilder.entityDone();
    }

    /**
     * Ids 3 and 4 are unused, so properties 7 and 8 come before 5 and 6 in declaration order. This
     * entity is the target of TrailWeather's relation 1.
     */
    private static void buildEntityForecastHourly(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ForecastHourly");
        entityBuilder.id(5, 721248607002510462L).lastPropertyId(8, 5175528843799126999L);
        entityBuilder.property("id", 6).id(1, 8056902646405946623L).flags(1);
        entityBuilder.property("icon", 9).id(2, 7936035090083910730L);
        // precipProbability is a nullable Double and time, on the next line, is a nullable Long,
        // both through flag 2.
        entityBuilder.property("precipProbability", 8).id(7, 7583809733078955440L).flags(2);
        entityBuilder.property("time", 6).id(8, 5175528843799126999L).flags(2);
        entityBuilder.property("temperature", 9).id(5, 6718669300342545259L);
        entityBuilder.property("trailDBId", 6).id(6, 6965992750724159938L);
        entityBuilder.entityDone();
    }

    /**
     * The object id property here is named objectBoxId rather than id; flag 1 alone marks it, so
     * the name is free.
     */
    private static void buildEntityFulfillmentStatusType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FulfillmentStatusType");
        entityBuilder.id(4, 4941079095281211753L).lastPropertyId(4, 4265061263366044287L);
        entityBuilder.property("objectBoxId", 6).id(1, 3183126730273823974L).flags(1);
        entityBuilder.property("fulfillmentStatusTypeId", 5).id(2, 135242816916189829L);
        entityBuilder.property("name", 9).id(3, 2704586894273464961L);
        entityBuilder.property("description", 9).id(4, 4265061263366044287L);
        entityBuilder.entityDone();
    }

    /**
     * Property ids skip 9, 15 and 17, and city and state hold 24 and 25, the highest, which
     * lastPropertyId names. The object id is idEntity.
     */
    private static void buildEntityMapDestinationEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MapDestinationEntity");
        entityBuilder.id(35, 2589718102233318899L).lastPropertyId(25, 1897967212140724765L);
        entityBuilder.flags(1);
        entityBuilder.property("idEntity", 6).id(1, 9078423458670129835L).flags(1);
        entityBuilder.property("backgroundImageUrl", 9).id(2, 8124231631966480254L);
        entityBuilder.property("badgeEarned", 1).id(3, 4670702084380696983L);
        entityBuilder.property("badgeEarnedDate", 9).id(4, 1596680938439529027L);
        entityBuilder.property("badgeIconUrl", 9).id(5, 379661166320076658L);
        entityBuilder.property("eventId", 5).id(19, 7480213283732118518L);
        entityBuilder.property("digitalOnlyBadge", 1).id(6, 3265746501814889024L);
        entityBuilder.property("favorited", 1).id(7, 6900324148431162041L);
        entityBuilder.property("highDifficulty", 5).id(8, 4094779637454681157L);
        entityBuilder.property("latitude", 8).id(10, 791544174176398346L);
        entityBuilder.property("location", 9).id(11, 7788356418436824606L);
        entityBuilder.property("city", 9).id(24, 4011472531018413908L);
        entityBuilder.property("state", 9).id(25, 1897967212140724765L);
        entityBuilder.property("longitude", 8).id(12, 6733446236301238437L);
        entityBuilder.property("lowDifficulty", 5).id(13, 5813225101374493410L);
        entityBuilder.property("title", 9).id(14, 7527093082897206398L);
        entityBuilder.property("trailId", 5).id(20, 162994478523623126L);
        entityBuilder.property("trailSetId", 5).id(21, 353909677740303859L);
        entityBuilder.property("trailRating", 8).id(16, 3845082919270365074L);
        entityBuilder.property("mapDestinationType", 9).id(18, 4276969424764207328L);
        entityBuilder.property("uniqueId", 9).id(22, 688146764196291242L);
        // To-one link to UserDestinations, using index 5 and the same 1544 flags as in
        // AwardEntity. UserDestinations also lists this entity through its own to-many relation
        // 12, which is a separate link from this one.
        entityBuilder.property("userDestinationsId", "UserDestinations", "userDestinations", 11).id(23, 4409503342682802322L).flags(1544).indexId(5, 6111980913765493731L);
        // To-many relation 10 to entity 37, TrailSetTrailsEntity, which in turn holds a to-one
        // link back to this entity through mapDestinationId.
        entityBuilder.relation("trailSetTrails", 10, 5272746289869349959L, 37, 7317489333262494629L);
        entityBuilder.entityDone();
    }

    /**
     * Five properties use ids 1 to 5 in order. minDifficulty and maxDifficulty are ints, and
     * searchText is a String.
     */
    private static void buildEntityMapFilterStateEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MapFilterStateEntity");
        entityBuilder.id(36, 6313095740786981337L).lastPropertyId(5, 5819261692010189143L);
        entityBuilder.property("idEntity", 6).id(1, 6154572845228100995L).flags(1);
        // Type 30 is a string vector, so mapTypes stores a list or array of Strings in one
        // property, and flag 2 lets it be null.
        entityBuilder.property("mapTypes", 30).id(2, 4931588464501453390L).flags(2);
        entityBuilder.property("searchText", 9).id(3, 4406991052040732449L);
        entityBuilder.property("minDifficulty", 5).id(4, 8535902265794321155L);
        entityBuilder.property("maxDifficulty", 5).id(5, 5819261692010189143L);
        entityBuilder.entityDone();
    }

    /**
     * modificationCategoryId and order are both nullable Integers through flag 2; modificationId
     * and name have no flags.
     */
    private static void buildEntityModification(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Modification");
        entityBuilder.id(18, 8411458729475057934L).lastPropertyId(5, 359319254375116738L);
        entityBuilder.property("id", 6).id(1, 2640819163528641600L).flags(1);
        entityBuilder.property("modificationId", 5).id(2, 2300800654817116316L);
        entityBuilder.property("modificationCategoryId", 5).id(3, 4906257776624978013L).flags(2);
        entityBuilder.property("name", 9).id(4, 458790559145137809L);
        entityBuilder.property("order", 5).id(5, 359319254375116738L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * lastPropertyId is 7 while the highest property present is 6 (description), so a new property
     * would start at 8. Relation 7 links to entity 31, TribeWebsite.
     */
    private static void buildEntityNativeLand(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NativeLand");
        entityBuilder.id(30, 6463739965620483895L).lastPropertyId(7, 732112031590013520L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2055436441226349633L).flags(1);
        entityBuilder.property("nativeLandId", 5).id(2, 351107023205576958L);
        entityBuilder.property("phoneticName", 9).id(3, 2951472137657090999L);
        entityBuilder.property("englishName", 9).id(4, 7529193149022470919L);
        entityBuilder.property("spokenLanguage", 9).id(5, 1561941357254435026L);
        entityBuilder.property("description", 9).id(6, 5532873538334538522L);
        entityBuilder.relation("tribeWebsites", 7, 8412151999710419713L, 31, 1502508447058424155L);
        entityBuilder.entityDone();
    }

    /**
     * Stores one int value next to its long object id; ids 1 and 2 are the only properties.
     */
    private static void buildEntityObjectBoxInt(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ObjectBoxInt");
        entityBuilder.id(22, 239325435111109664L).lastPropertyId(2, 8547216583152618975L);
        entityBuilder.property("id", 6).id(1, 5713323217925685321L).flags(1);
        entityBuilder.property("value", 5).id(2, 8547216583152618975L);
        entityBuilder.entityDone();
    }

    /**
     * points is stored as a String (type 9) here, while AchievementType keeps points as an int.
     */
    private static void buildEntityPointsTableEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PointsTableEntity");
        entityBuilder.id(41, 8064572108428559615L).lastPropertyId(3, 1456561992847594068L);
        entityBuilder.property("idEntity", 6).id(1, 9116137959341221816L).flags(1);
        entityBuilder.property("title", 9).id(2, 7312281972532245976L);
        entityBuilder.property("points", 9).id(3, 1456561992847594068L);
        entityBuilder.entityDone();
    }

    /**
     * This is the target of AwardEntity's to-one link, so its id is what
     * AwardEntity.progressEntityId holds. earned and goal are ints.
     */
    private static void buildEntityProgressEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProgressEntity");
        entityBuilder.id(33, 3301654768547183690L).lastPropertyId(3, 2272590945188708431L);
        entityBuilder.property("id", 6).id(1, 3358427729856717015L).flags(1);
        entityBuilder.property("earned", 5).id(2, 2017775320912022759L);
        entityBuilder.property("goal", 5).id(3, 2272590945188708431L);
        entityBuilder.entityDone();
    }

    /**
     * Has the same rankID, milestone and title fields as RankType plus badgesRequired, but as a
     * separate entity with its own ids (40 here, 11 there) and its own id field idEntity.
     */
    private static void buildEntityRankEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RankEntity");
        entityBuilder.id(40, 967070887890853029L).lastPropertyId(5, 220660417661331376L);
        entityBuilder.property("idEntity", 6).id(1, 5186972453024211971L).flags(1);
        entityBuilder.property("badgesRequired", 5).id(2, 5340169796345506211L);
        entityBuilder.property("milestone", 5).id(3, 5847993908085398921L);
        entityBuilder.property("rankID", 5).id(4, 492426386414733329L);
        entityBuilder.property("title", 9).id(5, 220660417661331376L);
        entityBuilder.entityDone();
    }

    /**
     * Four properties use ids 1 to 4 in order. This is entity 11, separate from RankEntity at 40.
     */
    private static void buildEntityRankType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RankType");
        entityBuilder.id(11, 4940964800265300932L).lastPropertyId(4, 8141620008081313261L);
        entityBuilder.property("id", 6).id(1, 6454083351767159979L).flags(1);
        entityBuilder.property("rankID", 5).id(2, 1975214427093438843L);
        entityBuilder.property("milestone", 5).id(3, 6839880045369417167L);
        entityBuilder.property("title", 9).id(4, 8141620008081313261L);
        entityBuilder.entityDone();
    }

    /**
     * Target of AwardEntity's to-many relation 9. awardId is a long like the AwardEntity object
     * id, and it is kept as a plain property next to that relation.
     */
    private static void buildEntitySetDetailEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SetDetailEntity");
        entityBuilder.id(34, 6077149176618666005L).lastPropertyId(5, 8965281862186181089L);
        entityBuilder.property("id", 6).id(1, 5050409095256326018L).flags(1);
        entityBuilder.property("isCompleted", 1).id(2, 5156675142667158144L);
        entityBuilder.property("trailId", 5).id(3, 2201021434741357885L);
        entityBuilder.property("trailName", 9).id(4, 1773525385017455519L);
        entityBuilder.property("awardId", 6).id(5, 8965281862186181089L);
        entityBuilder.entityDone();
    }

    /**
     * Property ids run from 1 to 37 with only 31 unused, and lastPropertyId 37 names
     * isDigitalOnly. Entity flag 1 selects the no-argument constructor.
     */
    private static void buildEntityTrail(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Trail");
        entityBuilder.id(8, 6189121940925151911L).lastPropertyId(37, 5584134996412429110L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 650126367807970628L).flags(1);
        entityBuilder.property("trailId", 5).id(2, 7971837720931594150L);
        entityBuilder.property("isActive", 1).id(3, 6796719974862088192L);
        entityBuilder.property("description", 9).id(4, 8738758056507571475L);
        entityBuilder.property("headline", 9).id(5, 7830950169844671579L);
        entityBuilder.property("location", 9).id(6, 3746299063018733072L);
        entityBuilder.property("degrees", 9).id(7, 7789245894515405111L);
        entityBuilder.property("latitude", 8).id(8, 2023180910309569295L);
        entityBuilder.property("longitude", 8).id(9, 7838889291355923679L);
        entityBuilder.property("radius", 5).id(10, 2274247268163765884L);
        entityBuilder.property("highDifficulty", 5).id(11, 5101437406072435386L);
        entityBuilder.property("lowDifficulty", 5).id(12, 6342280980513381918L);
        entityBuilder.property("title", 9).id(13, 3188795496473130508L);
        entityBuilder.property("trailImage", 9).id(14, 4524227465611220589L);
        entityBuilder.property("webSiteUrl", 9).id(15, 335605334171062532L);
        entityBuilder.property("officeAddress1", 9).id(16, 2482254172086751973L);
        entityBuilder.property("officeAddress2", 9).id(17, 4355748383282237820L);
        entityBuilder.property("officeCity", 9).id(18, 7836182343834038260L);
        entityBuilder.property("officeOpen", 9).id(19, 4681803693875155813L);
        entityBuilder.property("officePhone", 9).id(20, 3629766919234005120L);
        entityBuilder.property("officeState", 9).id(21, 3661145510877481717L);
        entityBuilder.property("officeZip", 9).id(22, 7389103019942527165L);
        entityBuilder.property("isFeatured", 1).id(23, 3301273182401069004L);
        entityBuilder.property("fcaCmssufuPromotionCode", 5).id(24, 1922959526088994815L);
        entityBuilder.property("mustHaves", 9).id(25, 7981862317807311487L);
        entityBuilder.property("checkins", 5).id(26, 5749362526072719779L);
        entityBuilder.property("trailRating", 8).id(27, 3791126769227156428L);
        entityBuilder.property("badgeImageUrl", 9).id(28, 3023121143603480763L);
        entityBuilder.property("badgeIconUrl", 9).id(29, 1625545810996023773L);
        entityBuilder.property("trailStatusTypeId", 5).id(30, 9024278659107085777L);
        // nativeLandIds is one String with flag 2 rather than a vector type; NativeLand objects
        // are matched through it, not through a relation.
        entityBuilder.property("nativeLandIds", 9).id(32, 70652458041270945L).flags(2);
        entityBuilder.property("trailsOffroadId", 9).id(33, 9033141998497399386L);
        entityBuilder.property("isLimited", 1).id(34, 4315615447754030838L);
        entityBuilder.property("limitedStart", 9).id(35, 3288543459923545843L);
        entityBuilder.property("limitedEnd", 9).id(36, 6664833461832923996L);
        entityBuilder.property("isDigitalOnly", 1).id(37, 5584134996412429110L);
        // To-many relation 11 to entity 39, Challenge. The target pair equals the id and uid
        // declared in buildEntityChallenge.
        entityBuilder.relation("challenges", 11, 926891444389073867L, 39, 5825782711975553594L);
        entityBuilder.entityDone();
    }

    /**
     * Ids 3, 7, 10, 13 and 15 are unused, and lastPropertyId 18 is authorTrailRating, declared
     * near the end.
     */
    private static void buildEntityTrailComment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TrailComment");
        entityBuilder.id(7, 2530169602719916372L).lastPropertyId(18, 1912525503003110964L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8769931741023330858L).flags(1);
        entityBuilder.property("commentId", 5).id(2, 5319687633135493123L);
        entityBuilder.property("userId", 5).id(8, 2802278465051528016L);
        entityBuilder.property("text", 9).id(4, 856474046685695260L);
        entityBuilder.property("submitted", 9).id(5, 6894122162488668854L);
        entityBuilder.property("moderated", 9).id(9, 929057984455113511L);
        entityBuilder.property("trailId", 5).id(6, 8157202540197942582L);
        // replyId, authorTrailRating and userUpvoted have flag 2 and may be null; score,
        // totalLikes and hasUserLiked are primitives that default to zero or false.
        entityBuilder.property("replyId", 5).id(17, 6965189910937964334L).flags(2);
        entityBuilder.property("score", 5).id(16, 1076717522917003863L);
        entityBuilder.property("totalLikes", 5).id(11, 3922706575457942968L);
        entityBuilder.property("hasUserLiked", 1).id(12, 7459780373753369210L);
        entityBuilder.property("authorTrailRating", 5).id(18, 1912525503003110964L).flags(2);
        entityBuilder.property("userUpvoted", 1).id(14, 2612038998059764640L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * Eight properties use ids 1 to 8 in order, and the last of them is the to-one target id. The
     * entity carries flag 1 for the no-argument constructor.
     */
    private static void buildEntityTrailSetTrailsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TrailSetTrailsEntity");
        entityBuilder.id(37, 7317489333262494629L).lastPropertyId(8, 5874188515964217139L);
        entityBuilder.flags(1);
        entityBuilder.property("idEntity", 6).id(1, 5557394216709359661L).flags(1);
        entityBuilder.property("latitude", 8).id(2, 8065498245848632941L);
        entityBuilder.property("longitude", 8).id(3, 6179965835730226475L);
        entityBuilder.property("title", 9).id(4, 4431438342592776860L);
        entityBuilder.property("trailId", 5).id(5, 7789284432605977923L);
        entityBuilder.property("type", 9).id(6, 8145798912659879589L);
        entityBuilder.property("uniqueId", 9).id(7, 7464115466460539201L);
        // To-one link to MapDestinationEntity using index 6. It pairs with MapDestinationEntity's
        // to-many relation 10 that targets this entity.
        entityBuilder.property("mapDestinationId", "MapDestinationEntity", "mapDestination", 11).id(8, 5874188515964217139L).flags(1544).indexId(6, 3817589118807790807L);
        entityBuilder.entityDone();
    }

    /**
     * Sunrise, sunset and update times are longs (type 6), while created and modified are Strings
     * and the temperature is a double. Ids 1 to 14 run in order.
     */
    private static void buildEntityTrailWeather(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TrailWeather");
        entityBuilder.id(3, 5933117057460493659L).lastPropertyId(14, 1979624716705406480L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2168170208052812572L).flags(1);
        entityBuilder.property("trailId", 6).id(2, 1185832808331696092L);
        entityBuilder.property("location", 9).id(3, 7593858660551585307L);
        entityBuilder.property("latitude", 8).id(4, 5806440477121714333L);
        entityBuilder.property("longitude", 8).id(5, 3975761767533093643L);
        entityBuilder.property("forecastIcon", 9).id(6, 4449494282381637753L);
        entityBuilder.property("forecastTemp", 8).id(7, 4845279184993850304L);
        entityBuilder.property("forecastSunset", 6).id(8, 4362915639423336483L);
        entityBuilder.property("forecastTmrSunset", 6).id(9, 550755941525455186L);
        entityBuilder.property("forecastSunrise", 6).id(10, 2232943083852201248L);
        entityBuilder.property("forecastTmrSunrise", 6).id(11, 8136678186029571742L);
        entityBuilder.property("forecastUpdateTime", 6).id(12, 1083500440408344298L);
        entityBuilder.property("created", 9).id(13, 116610528005614600L);
        entityBuilder.property("modified", 9).id(14, 1979624716705406480L);
        // Relation 1, the lowest relation id in the model, links each weather record to many
        // ForecastHourly objects, entity 5.
        entityBuilder.relation("forecastHourly", 1, 5245332442344241833L, 5, 721248607002510462L);
        entityBuilder.entityDone();
    }

    /**
     * The object id property is id 5, the highest, while the data fields hold 1 to 4.
     * lastPropertyId therefore names id itself.
     */
    private static void buildEntityTribeWebsite(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TribeWebsite");
        entityBuilder.id(31, 1502508447058424155L).lastPropertyId(5, 4922573264212015489L);
        entityBuilder.property("id", 6).id(5, 4922573264212015489L).flags(1);
        entityBuilder.property("nativeLandTribeWebsiteId", 5).id(1, 6874148502845434015L);
        entityBuilder.property("nativeLandId", 5).id(2, 8955334761932040686L);
        entityBuilder.property("tribe", 9).id(3, 2068134908580413589L);
        entityBuilder.property("website", 9).id(4, 1524141141320939296L);
        entityBuilder.entityDone();
    }

    /**
     * userId has flag 8, a plain value index with index id 7, the value lastIndexId records; it
     * lets queries on userId go through the index.
     */
    private static void buildEntityUserDestinations(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserDestinations");
        entityBuilder.id(44, 8243574830441429282L).lastPropertyId(2, 8491149519860177093L);
        entityBuilder.property("id", 6).id(1, 8707505626782757958L).flags(1);
        entityBuilder.property("userId", 5).id(2, 8491149519860177093L).flags(8).indexId(7, 4175456740328286408L);
        // To-many relation 12 to entity 35, MapDestinationEntity, next to the to-one link
        // MapDestinationEntity holds back to this entity.
        entityBuilder.relation("destinations", 12, 5180278796773697778L, 35, 2589718102233318899L);
        entityBuilder.entityDone();
    }

    /**
     * Entity 47, the highest entity id, and the target of EventResponseEntity's relation 13. Three
     * properties use ids 1 to 3.
     */
    private static void buildEntityUserEventAttendanceEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserEventAttendanceEntity");
        entityBuilder.id(47, 7861796110336606290L).lastPropertyId(3, 1883576520196148353L);
        entityBuilder.property("id", 6).id(1, 7384743731635104471L).flags(1);
        entityBuilder.property("userId", 5).id(2, 1426152167083984317L);
        entityBuilder.property("isAttending", 1).id(3, 1883576520196148353L);
        entityBuilder.entityDone();
    }

    /**
     * The object id is property 6, id 7 is unused, and userInfoDBId, the long on id 8, is the
     * highest. This is the target of UserInfo's relation 4.
     */
    private static void buildEntityUserFavoriteTrail(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserFavoriteTrail");
        entityBuilder.id(17, 900068803988261020L).lastPropertyId(8, 368950217542087246L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(6, 6552426115035105911L).flags(1);
        entityBuilder.property("trailId", 5).id(1, 5962678164055704969L);
        entityBuilder.property("trailName", 9).id(2, 4755072069240215585L);
        entityBuilder.property("location", 9).id(3, 902253721340360493L);
        entityBuilder.property("difficulty", 5).id(4, 1851758809963944409L);
        entityBuilder.property("trailRating", 8).id(5, 6664142636388660814L);
        entityBuilder.property("userInfoDBId", 6).id(8, 368950217542087246L);
        entityBuilder.entityDone();
    }

    /**
     * The object id is property 9, and totalBadgesReceived is 10, the highest; ids 1 to 10 are all
     * used. userId is a long here, unlike the int userId in UserDestinations.
     */
    private static void buildEntityUserInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserInfo");
        entityBuilder.id(16, 9014745868370696733L).lastPropertyId(10, 6214515448434560077L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(9, 8631878267540727346L).flags(1);
        entityBuilder.property("currentRank", 9).id(1, 7052936607203291745L);
        entityBuilder.property("pointsUntilNextRank", 5).id(2, 5106717061692634196L);
        entityBuilder.property("totalAchievementPoints", 5).id(3, 2590586232564739134L);
        entityBuilder.property("nextRankTitle", 9).id(4, 4837867140779207379L);
        entityBuilder.property("allTimeTrailCheckins", 5).id(5, 2870996400722585766L);
        entityBuilder.property("totalPhotoCount", 5).id(6, 4290193997686749935L);
        entityBuilder.property("totalCommentCount", 5).id(7, 7296408347398195910L);
        entityBuilder.property("totalBadgesReceived", 5).id(10, 6214515448434560077L);
        entityBuilder.property("userId", 6).id(8, 7166461668487689175L);
        // To-many relation 4 to entity 17, UserFavoriteTrail, kept in addition to that entity's
        // own userInfoDBId field.
        entityBuilder.relation("favoriteTrails", 4, 6123481275857036325L, 17, 900068803988261020L);
        entityBuilder.entityDone();
    }

    /**
     * Four properties use ids 1 to 4 in order; isLimitedToOne is a primitive boolean.
     */
    private static void buildEntityVehicleModCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleModCategory");
        entityBuilder.id(19, 6490169684629387827L).lastPropertyId(4, 3601444431765189194L);
        entityBuilder.property("id", 6).id(1, 5360286411174142098L).flags(1);
        entityBuilder.property("modificationCategoryId", 5).id(2, 4093308989736064029L);
        entityBuilder.property("name", 9).id(3, 5989508784417036257L);
        entityBuilder.property("isLimitedToOne", 1).id(4, 3601444431765189194L);
        entityBuilder.entityDone();
    }

    /**
     * Three properties use ids 1 to 3 in order. vehicleModelId is an int next to the long object
     * id.
     */
    private static void buildEntityVehicleModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleModel");
        entityBuilder.id(20, 6758021870916443542L).lastPropertyId(3, 6350135536047916753L);
        entityBuilder.property("id", 6).id(1, 572292215370084654L).flags(1);
        entityBuilder.property("vehicleModelId", 5).id(2, 2984922510184280980L);
        entityBuilder.property("name", 9).id(3, 6350135536047916753L);
        entityBuilder.entityDone();
    }

    /**
     * vehicleModelIds is one nullable String (flag 2) rather than a relation to VehicleModel. Ids
     * 1 to 3 run in order.
     */
    private static void buildEntityVehicleYear(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleYear");
        entityBuilder.id(21, 7667950638928598466L).lastPropertyId(3, 2491519619651356680L);
        entityBuilder.property("id", 6).id(1, 6765840834505456221L).flags(1);
        entityBuilder.property("vehicleYearId", 5).id(2, 2342951523526441525L);
        entityBuilder.property("vehicleModelIds", 9).id(3, 2491519619651356680L).flags(2);
        entityBuilder.entityDone();
    }

}
