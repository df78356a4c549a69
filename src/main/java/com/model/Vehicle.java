/*
 * JPA entity for one row of the vehicles table: identifiers such as uuid, frame number and QR
 * code, a status, an optional position, category, discount, battery level and numeric ids linking
 * the vehicle to a region, IoT record, purchase, parking, city and partner. Builder fills one new
 * instance through the setters and returns it. Unlike Region, equals, hashCode and toString cover
 * the inherited id, createdAt and updatedAt as well as every column declared here. Enum columns
 * are stored by name.
 */
package com.model;

import com.model.enums.VehicleCategory;
import com.model.enums.VehicleStatus;

import java.math.BigDecimal;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Index;
import javax.persistence.Table;

/**
 * The table definition adds a unique index on qr_code, so when the schema is generated from these
 * annotations no two rows can share a QR code.
 */
@Entity
@Table(name = "vehicles", indexes = @Index(name = "IDX_QRCODE", columnList = "qr_code", unique = true))
public class Vehicle extends AbstractObject {

    /**
     * Declared non-null but, unlike region_uuid in Region, with no unique constraint here.
     */
    @Column(name = "vehicle_uuid", nullable = false)
    private String vehicleUuid;

    @Column(name = "frame_no", nullable = false)
    private String frameNo;

    /**
     * Uniqueness comes from the IDX_QRCODE index on the table, not from this annotation.
     */
    @Column(name = "qr_code", nullable = false)
    private String qrCode;

    /**
     * Stored as the constant's name, so renaming a VehicleStatus constant leaves existing rows
     * unreadable while reordering constants does not.
     */
    @Enumerated(value = EnumType.STRING)
    @Column(name = "status", nullable = false)
    private VehicleStatus status;
    /**
     * lat and lng are the only coordinate columns and both may be null, so a vehicle can exist
     * without a known position; callers reading them must handle null.
     */
    @Column(name = "lat", precision = 9, scale = 7)
    private Float lat;

    @Column(name = "lng", precision = 10, scale = 7)
    private Float lng;

    @Enumerated(value = EnumType.STRING)
    @Column(name = "category", nullable = false)
    private VehicleCategory category;

    /**
     * Non-null with no precision or scale given, so the column size is left to the provider's
     * default for BigDecimal.
     */
    @Column(name = "discount", nullable = false)
    private BigDecimal discount;

    /**
     * Nullable, so a vehicle may have no graph url.
     */
    @Column(name = "graph_url")
    private String graphUrl;

    /**
     * Boxed Float with a non-null column: the object can hold null, but persisting it that way
     * fails on the constraint.
     */
    @Column(name = "battery_level", nullable = false)
    private Float batteryLevel;

    /**
     * Plain Long rather than a mapped association, so loading a vehicle does not load its Region;
     * the link is only this id.
     */
    @Column(name = "region_id", nullable = false)
    private Long regionId;

    @Column(name = "iot_id", nullable = false)
    private Long iotId;

    @Column(name = "purchase_id", nullable = false)
    private Long purchaseId;

    @Column(name = "parking_id", nullable = false)
    private Long parkingId;

    @Column(name = "city_id", nullable = false)
    private Long cityId;

    @Column(name = "partner_id", nullable = false)
    private Long partnerId;

    public String getVehicleUuid() {
        return vehicleUuid;
    }

    public void setVehicleUuid(String vehicleUuid) {
        this.vehicleUuid = vehicleUuid;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public VehicleStatus getStatus() {
        return status;
    }

    public void setStatus(VehicleStatus status) {
        this.status = status;
    }

    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public Float getLng() {
        return lng;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public VehicleCategory getCategory() {
        return category;
    }

    public void setCategory(VehicleCategory category) {
        this.category = category;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }

    public Float getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(Float batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Long getIotId() {
        return iotId;
    }

    public void setIotId(Long iotId) {
        this.iotId = iotId;
    }

    public Long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public Long getParkingId() {
        return parkingId;
    }

    public void setParkingId(Long parkingId) {
        this.parkingId = parkingId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Compares every field including id and both timestamps, so the same row read before and after
     * an update whose updatedAt changed is no longer equal to the earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof: a subclass instance never equals a plain Vehicle, which
        // keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        Vehicle vehicle = (Vehicle) o;
        // Float fields go through Objects.equals and so Float.equals, which compares bit patterns:
        // 0.0f and -0.0f differ, and NaN equals NaN.
        return Objects.equals(id, vehicle.id) && Objects.equals(createdAt, vehicle.createdAt) && Objects.equals(updatedAt, vehicle.updatedAt) && Objects.equals(vehicleUuid, vehicle.vehicleUuid) && Objects.equals(frameNo, vehicle.frameNo) && Objects.equals(qrCode, vehicle.qrCode) && status == vehicle.status && Objects.equals(lat, vehicle.lat) && Objects.equals(lng, vehicle.lng) && Objects.equals(category, vehicle.category) && Objects.equals(discount, vehicle.discount) && Objects.equals(graphUrl, vehicle.graphUrl) && Objects.equals(batteryLevel, vehicle.batteryLevel) && Objects.equals(regionId, vehicle.regionId) && Objects.equals(iotId, vehicle.iotId) && Objects.equals(purchaseId, vehicle.purchaseId) && Objects.equals(parkingId, vehicle.parkingId) && Objects.equals(cityId, vehicle.cityId) && Objects.equals(partnerId, vehicle.partnerId);
    }

    /**
     * Hashes the same nineteen fields equals compares, so equal vehicles always share a hash;
     * because id and timestamps are included, the hash changes when the row is saved or updated,
     * so an instance kept in a HashSet across those changes may no longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, createdAt, updatedAt, vehicleUuid, frameNo, qrCode, status, lat, lng, category, discount, graphUrl, batteryLevel, regionId, iotId, purchaseId, parkingId, cityId, partnerId);
    }

    /**
     * Prints every field in the same order as equals; string fields and category are wrapped in
     * single quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Vehicle{");
        // Starts with a space after the brace, unlike the comma-led fields that follow.
        sb.append(" id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append(", vehicleUuid='").append(vehicleUuid).append('\'');
        sb.append(", frameNo='").append(frameNo).append('\'');
        sb.append(", qrCode='").append(qrCode).append('\'');
        sb.append(", status=").append(status);
        sb.append(", lat=").append(lat);
        sb.append(", lng=").append(lng);
        sb.append(", category='").append(category).append('\'');
        sb.append(", discount=").append(discount);
        sb.append(", graphUrl='").append(graphUrl).append('\'');
        sb.append(", batteryLevel=").append(batteryLevel);
        sb.append(", regionId=").append(regionId);
        sb.append(", iotId=").append(iotId);
        sb.append(", purchaseId=").append(purchaseId);
        sb.append(", parkingId=").append(parkingId);
        sb.append(", cityId=").append(cityId);
        sb.append(", partnerId=").append(partnerId);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each step writes into one Vehicle created in the constructor; there is no id step, and build
     * performs no checks, so non-null columns left unset only fail when the entity is persisted.
     */
    public static final class Builder {
        private Vehicle vehicle;

        public Builder() {
            vehicle = new Vehicle();
        }

        public Builder vehicleUuid(String vehicleUuid) {
            vehicle.setVehicleUuid(vehicleUuid);
            return this;
        }

        public Builder frameNo(String frameNo) {
            vehicle.setFrameNo(frameNo);
            return this;
        }

        public Builder qrCode(String qrCode) {
            vehicle.setQrCode(qrCode);
            return this;
        }

        public Builder status(VehicleStatus status) {
            vehicle.setStatus(status);
            return this;
        }

        public Builder lat(Float lat) {
            vehicle.setLat(lat);
            return this;
        }

        public Builder lng(Float lng) {
            vehicle.setLng(lng);
            return this;
        }

        public Builder category(VehicleCategory category) {
            vehicle.setCategory(category);
            return this;
        }

        public Builder discount(BigDecimal discount) {
            vehicle.setDiscount(discount);
            return this;
        }

        public Builder graphUrl(String graphUrl) {
            vehicle.setGraphUrl(graphUrl);
            return this;
        }

        public Builder batteryLevel(Float batteryLevel) {
            vehicle.setBatteryLevel(batteryLevel);
            return this;
        }

        public Builder regionId(Long regionId) {
            vehicle.setRegionId(regionId);
            return this;
        }

        public Builder iotId(Long iotId) {
            vehicle.setIotId(iotId);
            return this;
        }

        public Builder purchaseId(Long purchaseId) {
            vehicle.setPurchaseId(purchaseId);
            return this;
        }

        public Builder parkingId(Long parkingId) {
            vehicle.setParkingId(parkingId);
            return this;
        }

        public Builder cityId(Long cityId) {
            vehicle.setCityId(cityId);
            return this;
        }

        public Builder partnerId(Long partnerId) {
            vehicle.setPartnerId(partnerId);
            return this;
        }

        /**
         * Returns the same instance on every call, so steps called after build keep changing the
         * Vehicle already returned.
         */
        public Vehicle build() {
            return vehicle;
        }
    }
}
