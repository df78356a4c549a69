/*
 * Round-trip tests for the entities against one shared in-memory database, using Example.save and
 * Example.reload. Builder helpers return partly filled builders so each test can change a field
 * before building. They check the JSON column text, that the unique QR code is enforced, how the
 * timestamps move on update, which entities count the id in equality, and how the converters
 * handle null and bad input.
 */
package com.model;

import com.model.converter.BoundaryConverter;
import com.model.converter.PricesConverter;
import com.model.enums.CommunicationMethod;
import com.model.enums.Currency;
import com.model.enums.OrderStatus;
import com.model.enums.RegionCategory;
import com.model.enums.RegionStatus;
import com.model.enums.VehicleCategory;
import com.model.enums.VehicleStatus;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.function.Supplier;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static com.model.Example.reload;
import static com.model.Example.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModelTest {

    /**
     * One factory for the whole class; tests share the database, so each one uses its own uuids or
     * QR codes.
     */
    private static EntityManagerFactory emf;

    @BeforeAll
    static void open() {
        emf = Example.open();
    }

    @AfterAll
    static void close() {
        emf.close();
    }

    /**
     * Region with two points; the priceId and cityId values are fixed numbers rather than ids of
     * saved rows.
     */
    private static Region.Builder region(String uuid) {
        return new Region.Builder().regionUuid(uuid).boundary(List.of(new LngLat(13.4, 52.52), new LngLat(13.45, 52.5)))
                .discount(new BigDecimal("0.90")).category(RegionCategory.OPERATION).status(RegionStatus.ACTIVE)
                .cityId(1L).priceId(2L);
    }

    private static Pricing.Builder pricing(String uuid) {
        return new Pricing.Builder().priceUuid(uuid).partnerId(10L).currency(Currency.EUR)
                .prices(List.of(new Price(30L, new BigDecimal("2.50")), new Price(60L, new BigDecimal("4.00"))));
    }

    /**
     * vehicleUuid is derived from the QR code, so two vehicles with the same code also share a
     * uuid.
     */
    private static Vehicle.Builder vehicle(String qrCode) {
        return new Vehicle.Builder().vehicleUuid("vehicle-" + qrCode).frameNo("F").qrCode(qrCode)
                .status(VehicleStatus.AVAILABLE).category(VehicleCategory.E_BIKE).discount(new BigDecimal("0.90"))
                .batteryLevel(0.5f).regionId(3L).iotId(4L).purchaseId(5L).parkingId(6L).cityId(7L).partnerId(8L);
    }

    private static Parking.Builder parking(String uuid) {
        return new Parking.Builder().parkingUuid(uuid).qrCode("P").lat(52.5f).lng(13.4f)
                .discount(new BigDecimal("0.80")).capacity(10).regionId(3L);
    }

    private static Order.Builder order(String uuid) {
        return new Order.Builder().orderUuid(uuid).startTime(ZonedDateTime.now()).startLat(52.5f).startLng(13.4f)
                .vehicleUuid("vehicle-1").userUuid("user-1").status(OrderStatus.UNLOCKED);
    }

    private static IoT.Builder iot(String uuid) {
        return new IoT.Builder().iotUuid(uuid).comId("com").comMethod(CommunicationMethod.GPRS).supplierId(1L);
    }

    @Test
    void regionKeepsItsBoundaryAsJsonText() {
        Region region = save(emf, region("region-json").build());

        assertEquals(region, reload(emf, region));
        EntityManager em = emf.createEntityManager();
        // The cast reads the raw column text, so the assertion sees exactly what the converter
        // wrote.
        Object text = em.createNativeQuery("select cast(boundary as varchar) from regions where id = ?")
                .setParameter(1, region.getId()).getSingleResult();
        em.close();
        // LngLat(13.4, 52.52) is written as {"lng":13.4,"lat":52.52}, keeping the list order and
        // the field order lng then lat.
        assertEquals("[{\"lng\":13.4,\"lat\":52.52},{\"lng\":13.45,\"lat\":52.5}]", text);
    }

    @Test
    void pricingKeepsItsPrices() {
        Pricing pricing = save(emf, pricing("price-saved").build());

        // Passes only if the scale of 2.50 and 4.00 survives the JSON round trip, because
        // Price.equals compares BigDecimal with scale.
        assertEquals(pricing.getPrices(), reload(emf, pricing).getPrices());
    }

    @Test
    void vehicleKeepsItsLinksAndQrCodeIsUnique() {
        Vehicle vehicle = save(emf, vehicle("QR-1").build());

        assertEquals(vehicle, reload(emf, vehicle));
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // The second vehicle repeats the QR code and its derived uuid, so the commit must fail
        // with a PersistenceException.
        assertThrows(PersistenceException.class, () -> {
            em.persist(vehicle("QR-1").build());
            em.getTransaction().commit();
        });
        em.close();
    }

    @Test
    void parkingIsReloaded() {
        Parking parking = save(emf, parking("parking-saved").build());

        assertEquals(parking, reload(emf, parking));
    }

    @Test
    void finishedOrderKeepsCreatedAtAndMovesUpdatedAt() {
        // Reloading first gives timestamps as the database holds them, which the later assertions
        // compare against.
        Order started = reload(emf, save(emf, order("order-finished").build()));
        assertNull(started.getEndTime());
        ZonedDateTime createdAt = started.getCreatedAt();
        ZonedDateTime updatedAt = started.getUpdatedAt();

        // Truncated to microseconds like the entity timestamps, so the value read back can match
        // it exactly.
        ZonedDateTime endTime = ZonedDateTime.now().truncatedTo(ChronoUnit.MICROS);
        started.setEndTime(endTime);
        started.setEndLat(52.6f);
        started.setEndLng(13.5f);
        started.setCost(new BigDecimal("3.20"));
        started.setCurrency(Currency.EUR);
        started.setStatus(OrderStatus.FINISHED);
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        em.merge(started);
        em.getTransaction().commit();
        em.close();

        Order finished = reload(emf, started);
        // Instants are compared so that only the moment matters, not the zone the reloaded value
        // carries.
        assertEquals(endTime.toInstant(), finished.getEndTime().toInstant());
        assertEquals(List.of(52.6f, 13.5f), List.of(finished.getEndLat(), finished.getEndLng()));
        assertEquals(new BigDecimal("3.20"), finished.getCost());
        assertEquals(Currency.EUR, finished.getCurrency());
        assertEquals(OrderStatus.FINISHED, finished.getStatus());
        // onUpdate sets only updatedAt, so the creation time must come back unchanged after the
        // merge.
        assertEquals(createdAt, finished.getCreatedAt());
        assertTrue(finished.getUpdatedAt().isAfter(updatedAt));
        em = emf.createEntityManager();
        Object status = em.createNativeQuery("select cast(status as varchar) from orders where id = ?")
                .setParameter(1, finished.getId()).getSingleResult();
        em.close();
        // Reading the status column as text checks that the enum is stored by name, not by
        // ordinal.
        assertEquals("FINISHED", status);
    }

    @Test
    void iotIsReloadedWithoutRegionOrPurchase() {
        // The builder sets neither regionId nor purchaseId, so both must reload as null.
        IoT iot = save(emf, iot("iot-unassigned").build());

        IoT reloaded = reload(emf, iot);
        assertEquals(iot, reloaded);
        assertNull(reloaded.getRegionId());
        assertNull(reloaded.getPurchaseId());
    }

    /**
     * Two entities from the same supplier differ only in id (1 and 2), so this returns true only
     * when equals and hashCode both ignore the id.
     */
    private static <T extends AbstractObject> boolean equalWithOtherIds(Supplier<T> make) {
        T first = make.get();
        T second = make.get();
        first.setId(1L);
        second.setId(2L);
        return first.equals(second) && first.hashCode() == second.hashCode();
    }

    @Test
    void equalityRules() {
        assertTrue(equalWithOtherIds(() -> iot("iot").build()));
        assertTrue(equalWithOtherIds(() -> region("region").build()));
        // startTime is cleared because each build would otherwise take a different now(), leaving
        // the id as the only difference.
        assertFalse(equalWithOtherIds(() -> order("order").startTime(null).build()));
        assertFalse(equalWithOtherIds(() -> vehicle("QR").build()));
        assertFalse(equalWithOtherIds(() -> parking("parking").build()));
        assertFalse(equalWithOtherIds(() -> pricing("price").build()));
        // Both pricings have null ids, so this shows that Pricing equality also ignores
        // minutesOfDailyMemberShip, 10 against 20.
        assertEquals(pricing("price").minutesOfDailyMemberShip(10L).build(),
                pricing("price").minutesOfDailyMemberShip(20L).build());
    }

    @Test
    void convertersPassNullAndRejectTextThatIsNoJsonArray() {
        BoundaryConverter boundary = new BoundaryConverter();
        PricesConverter prices = new PricesConverter();
        assertNull(boundary.convertToDatabaseColumn(null));
        assertNull(boundary.convertToEntityAttribute(null));
        assertNull(prices.convertToDatabaseColumn(null));
        assertNull(prices.convertToEntityAttribute(null));
        // The wrapped exception must keep Jackson's error as its cause.
        assertNotNull(assertThrows(IllegalArgumentException.class,
                () -> boundary.convertToEntityAttribute("{\"lng\":1}")).getCause());
        assertNotNull(assertThrows(IllegalArgumentException.class,
                () -> prices.convertToEntityAttribute("not json")).getCause());
    }
}
