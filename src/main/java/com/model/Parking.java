/*
 * Maps one row of the parkings table to a JPA entity holding a parking uuid, QR code, coordinates,
 * a discount, optional capacity, quantity and notification text, and a required region id. The
 * nested Builder fills one Parking through its setters, and equals and hashCode compare every
 * field, including the inherited id and timestamps.
 */
package com.model;

import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "parkings")
public class Parking extends AbstractObject {

    @Column(name = "parking_uuid", nullable = false, unique = true)
    private String parkingUuid;

    @Column(name = "qr_code", nullable = false)
    private String qrCode;

    /**
     * Primitive float, so an unset latitude or longitude is 0.0 rather than null and the non-null
     * column constraint never rejects it.
     */
    @Column(name = "lat", nullable = false)
    private float lat;

    @Column(name = "lng", nullable = false)
    private float lng;

    /**
     * Precision 4 with scale 2 allows two digits on each side of the point, so values run up to
     * 99.99 and a third integer digit does not fit the column.
     */
    @Column(name = "discount", nullable = false, precision = 4, scale = 2)
    private BigDecimal discount;

    /**
     * capacity and quantity are both nullable and this class never relates them, so quantity is
     * not kept at or below capacity here.
     */
    @Column(name = "capacity")
    private Integer capacity;

    @Column(name = "quantity")
    private Integer quantity;

    @Column(name = "notification")
    private String notification;

    @Column(name = "region_id", nullable = false)
    private Long regionId;

    public String getParkingUuid() {
        return parkingUuid;
    }

    public void setParkingUuid(String parkingUuid) {
        this.parkingUuid = parkingUuid;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public float getLng() {
        return lng;
    }

    public void setLng(float lng) {
        this.lng = lng;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Parking parking = (Parking) o;
        // Float.compare counts NaN as equal to itself and 0.0f as different from -0.0f, matching
        // the Float hash that Objects.hash uses below; discount uses BigDecimal.equals, so 0.5 and
        // 0.50 are unequal.
        return Float.compare(parking.lat, lat) == 0 && Float.compare(parking.lng, lng) == 0 && Objects.equals(parkingUuid, parking.parkingUuid) && Objects.equals(qrCode, parking.qrCode) && Objects.equals(discount, parking.discount) && Objects.equals(capacity, parking.capacity) && Objects.equals(quantity, parking.quantity) && Objects.equals(id, parking.id) && Objects.equals(createdAt, parking.createdAt) && Objects.equals(updatedAt, parking.updatedAt) && Objects.equals(notification, parking.notification) && Objects.equals(regionId, parking.regionId);
    }

    @Override
    public int hashCode() {
        // Covers the same twelve fields as equals; because id and timestamps are included, the
        // hash changes once they are set.
        return Objects.hash(id, createdAt, updatedAt, parkingUuid, qrCode, lat, lng, discount, capacity, quantity, notification, regionId);
    }

    /**
     * Holds one Parking created in the constructor; the final field only fixes which object is
     * filled, and build hands out that same instance, so calls after build still change it.
     */
    public static final class Builder {
        private final Parking parking;

        public Builder() {
            this.parking = new Parking();
        }

        public Builder parkingUuid(String parkingUuid) {
            parking.setParkingUuid(parkingUuid);
            return this;
        }

        public Builder qrCode(String qrCode) {
            parking.setQrCode(qrCode);
            return this;
        }

        public Builder lat(float lat) {
            parking.setLat(lat);
            return this;
        }

        public Builder lng(float lng) {
            parking.setLng(lng);
            return this;
        }

        public Builder discount(BigDecimal discount) {
            parking.setDiscount(discount);
            return this;
        }

        public Builder capacity(Integer capacity) {
            parking.setCapacity(capacity);
            return this;
        }

        public Builder quantity(Integer quantity) {
            parking.setQuantity(quantity);
            return this;
        }

        public Builder notification(String notification) {
            parking.setNotification(notification);
            return this;
        }

        public Builder regionId(Long regionId) {
            parking.setRegionId(regionId);
            return this;
        }

        public Parking build() {
            return parking;
        }

    }
}
