/*
 * Shared persistence helpers and a runnable walk-through, both also used by ModelTest. open builds
 * the factory, save writes one entity in its own transaction, and reload reads it back through a
 * separate EntityManager. main saves entities in dependency order because each later builder takes
 * an id or uuid that only exists after the earlier save has committed.
 */
package com.model;

import com.model.enums.CommunicationMethod;
import com.model.enums.Currency;
import com.model.enums.OrderStatus;
import com.model.enums.RegionCategory;
import com.model.enums.RegionStatus;
import com.model.enums.VehicleCategory;
import com.model.enums.VehicleStatus;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * The caller's part: opens unit "model" on an in-memory H2 database, saves one entity of each
 * kind, linked by their saved ids, and prints each as reloaded by a new EntityManager.
 */
public class Example {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between EntityManagers, so data saved
     * by one is found by the next; drop-and-create rebuilds the schema each time a factory is
     * opened.
     */
    static EntityManagerFactory open() {
        return Persistence.createEntityManagerFactory("model", Map.of(
                "javax.persistence.jdbc.url", "jdbc:h2:mem:model;DB_CLOSE_DELAY=-1",
                "javax.persistence.jdbc.user", "sa",
                "javax.persistence.jdbc.password", "",
                "javax.persistence.schema-generation.database.action", "drop-and-create"));
    }

    /**
     * After commit the same instance carries the generated id and the timestamps set by onCreate,
     * and becomes detached once the manager closes.
     */
    static <T extends AbstractObject> T save(EntityManagerFactory emf, T entity) {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        em.persist(entity);
        em.getTransaction().commit();
        em.close();
        return entity;
    }

    /**
     * A fresh manager means find reads the row from the database instead of returning the cached
     * saved instance; it returns null when no row has that id.
     */
    static <T extends AbstractObject> T reload(EntityManagerFactory emf, T entity) {
        EntityManager em = emf.createEntityManager();
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) entity.getClass();
            return em.find(type, entity.getId());
        } finally {
            em.close();
        }
    }

    /**
     * Pricing goes first so its id can become the region's priceId; the region id then feeds IoT,
     * parking and vehicle, and the vehicle uuid feeds the order.
     */
    public static void main(String[] args) {
        EntityManagerFactory emf = open();
        Pricing pricing = save(emf, new Pricing.Builder().priceUuid("price-1").partnerId(1L)
                .initialPrice(new BigDecimal("1.00")).currency(Currency.EUR)
                .prices(List.of(new Price(30L, new BigDecimal("2.50")), new Price(60L, new BigDecimal("4.00"))))
                .build());
        Region region = save(emf, new Region.Builder().regionUuid("region-1")
                .boundary(List.of(new LngLat(13.40, 52.52), new LngLat(13.45, 52.52), new LngLat(13.45, 52.50)))
                .discount(new BigDecimal("0.90")).category(RegionCategory.OPERATION).status(RegionStatus.ACTIVE)
                .cityId(1L).priceId(pricing.getId()).build());
        IoT iot = save(emf, new IoT.Builder().iotUuid("iot-1").comId("com-1").comMethod(CommunicationMethod.NB_IOT)
                .supplierId(1L).regionId(region.getId()).build());
        Parking parking = save(emf, new Parking.Builder().parkingUuid("parking-1").qrCode("P-1").lat(52.51f)
                .lng(13.42f).discount(new BigDecimal("0.80")).capacity(20).regionId(region.getId()).build());
        Vehicle vehicle = save(emf, new Vehicle.Builder().vehicleUuid("vehicle-1").frameNo("F-1").qrCode("V-1")
                .status(VehicleStatus.AVAILABLE).category(VehicleCategory.SCOOTER).discount(BigDecimal.ONE)
                .batteryLevel(0.95f).regionId(region.getId()).iotId(iot.getId()).purchaseId(1L)
                .parkingId(parking.getId()).cityId(1L).partnerId(1L).build());
        Order order = save(emf, new Order.Builder().orderUuid("order-1").startTime(ZonedDateTime.now())
                .startLat(52.51f).startLng(13.42f).vehicleUuid(vehicle.getVehicleUuid()).userUuid("user-1")
                .status(OrderStatus.CREATED).build());

        System.out.println(reload(emf, region));
        System.out.println(reload(emf, pricing));
        System.out.println(reload(emf, iot));
        Parking savedParking = reload(emf, parking);
        // Parking is printed through its getters, showing only the id, uuid, region link and
        // creation time.
        System.out.println("Parking{id=" + savedParking.getId() + ", parkingUuid='" + savedParking.getParkingUuid()
                + "', regionId=" + savedParking.getRegionId() + ", createdAt=" + savedParking.getCreatedAt() + '}');
        System.out.println(reload(emf, vehicle));
        System.out.println(reload(emf, order));
        emf.close();
    }
}
