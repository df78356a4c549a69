/*
 * Maps one row of the orders table to a JPA entity holding an order's uuid, the user and vehicle
 * uuids, start and end times and coordinates, cost and currency, status, and lock, unlock, cancel
 * and upload times plus a storage key. The start fields, uuids and status are declared non-null,
 * while end position, cost, currency and the later timestamps may stay null. The nested Builder
 * sets most fields through the setters on one shared instance; lockAt, unlockAt, cancelAt,
 * amazonStorageKey and uploadAt have no builder method and are set with their setters. equals,
 * hashCode and toString all cover every field, including the inherited id and timestamps.
 */
package com.model;

import com.model.enums.Currency;
import com.model.enums.OrderStatus;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "orders")
public class Order extends AbstractObject {

    /**
     * Declared unique and non-null in the schema, yet the builder and setter accept null or
     * duplicates without complaint.
     */
    @Column(name = "order_uuid", nullable = false, unique = true)
    private String orderUuid;

    @Column(name = "start_time", nullable = false)
    private ZonedDateTime startTime;

    /**
     * Precision 9 with scale 7 leaves two digits before the point and seven after, so a value such
     * as 51.5074000 fits; a Float holds only about seven significant digits, so the last stored
     * places may not match the decimal that was intended.
     */
    @Column(name = "start_lat", nullable = false, precision = 9, scale = 7)
    private Float startLat;

    /**
     * Precision 10 with scale 7 allows three integer digits, enough for a longitude such as
     * -122.4194000, which the precision-9 latitude column could not hold.
     */
    @Column(name = "start_lng", nullable = false, precision = 10, scale = 7)
    private Float startLng;

    /**
     * End time and end coordinates are nullable, so an order can be saved before it ends.
     */
    @Column(name = "end_time")
    private ZonedDateTime endTime;

    @Column(name = "end_lat", precision = 9, scale = 7)
    private Float endLat;

    @Column(name = "end_lng", precision = 10, scale = 7)
    private Float endLng;

    /**
     * Nothing ties cost to currency, so a cost can be stored with no currency and the other way
     * round.
     */
    @Column(name = "cost")
    private BigDecimal cost;

    /**
     * Currency and status are stored by constant name, so renaming a constant breaks loading rows
     * written with the old name.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "currency")
    private Currency currency;

    @Column(name = "graph_url")
    private String graphUrl;

    /**
     * vehicleUuid and userUuid are plain string columns, not entity references, so this class
     * makes no join or existence check on them.
     */
    @Column(name = "vehicle_uuid", nullable = false)
    private String vehicleUuid;

    @Column(name = "user_uuid", nullable = false)
    private String userUuid;

    @Enumerated(EnumType.STRING)
    @Column(name = "status", nullable = false)
    private OrderStatus status;

    @Column(name = "lock_at")
    private ZonedDateTime lockAt;

    @Column(name = "unlock_at")
    private ZonedDateTime unlockAt;

    @Column(name = "cancel_at")
    private ZonedDateTime cancelAt;

    @Column(name = "amazon_storage_key")
    private String amazonStorageKey;

    @Column(name = "upload_at")
    private ZonedDateTime uploadAt;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public ZonedDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(ZonedDateTime startTime) {
        this.startTime = startTime;
    }

    public Float getStartLat() {
        return startLat;
    }

    public void setStartLat(Float startLat) {
        this.startLat = startLat;
    }

    public Float getStartLng() {
        return startLng;
    }

    public void setStartLng(Float startLng) {
        this.startLng = startLng;
    }

    public ZonedDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(ZonedDateTime endTime) {
        this.endTime = endTime;
    }

    public Float getEndLat() {
        return endLat;
    }

    public void setEndLat(Float endLat) {
        this.endLat = endLat;
    }

    public Float getEndLng() {
        return endLng;
    }

    public void setEndLng(Float endLng) {
        this.endLng = endLng;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getGraphUrl() {
        return graphUrl;
    }

    public void setGraphUrl(String graphUrl) {
        this.graphUrl = graphUrl;
    }

    public String getVehicleUuid() {
        return vehicleUuid;
    }

    public void setVehicleUuid(String vehicleUuid) {
        this.vehicleUuid = vehicleUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public ZonedDateTime getLockAt() {
        return lockAt;
    }

    public void setLockAt(ZonedDateTime lockAt) {
        this.lockAt = lockAt;
    }

    public ZonedDateTime getUnlockAt() {
        return unlockAt;
    }

    public void setUnlockAt(ZonedDateTime unlockAt) {
        this.unlockAt = unlockAt;
    }

    public ZonedDateTime getCancelAt() {
        return cancelAt;
    }

    public void setCancelAt(ZonedDateTime cancelAt) {
        this.cancelAt = cancelAt;
    }

    public String getAmazonStorageKey() {
        return amazonStorageKey;
    }

    public void setAmazonStorageKey(String amazonStorageKey) {
        this.amazonStorageKey = amazonStorageKey;
    }

    public ZonedDateTime getUploadAt() {
        return uploadAt;
    }

    public void setUploadAt(ZonedDateTime uploadAt) {
        this.uploadAt = uploadAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Order order = (Order) o;
        // Includes the inherited id, createdAt and updatedAt, so the same order compares unequal
        // before and after its id is set; cost uses BigDecimal.equals, so 1.5 and 1.50 differ, and
        // status via Objects.equals gives the same result as == for enums.
        return Objects.equals(id, order.id) &&
                Objects.equals(createdAt, order.createdAt) &&
                Objects.equals(updatedAt, order.updatedAt) &&
                Objects.equals(orderUuid, order.orderUuid) &&
                Objects.equals(startTime, order.startTime) &&
                Objects.equals(startLat, order.startLat) &&
                Objects.equals(startLng, order.startLng) &&
                Objects.equals(endTime, order.endTime) &&
                Objects.equals(endLat, order.endLat) &&
                Objects.equals(endLng, order.endLng) &&
                Objects.equals(cost, order.cost) &&
                currency == order.currency &&
                Objects.equals(graphUrl, order.graphUrl) &&
                Objects.equals(vehicleUuid, order.vehicleUuid) &&
                Objects.equals(userUuid, order.userUuid) &&
                Objects.equals(status, order.status) &&
                Objects.equals(lockAt, order.lockAt) &&
                Objects.equals(unlockAt, order.unlockAt) &&
                Objects.equals(cancelAt, order.cancelAt) &&
                Objects.equals(amazonStorageKey, order.amazonStorageKey) &&
                Objects.equals(uploadAt, order.uploadAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same 21 fields as equals, so the hash changes whenever any of them does,
        // including when id or updatedAt is set; an Order used as a hash key must not be modified
        // meanwhile.
        return Objects.hash(id, createdAt, updatedAt, orderUuid, startTime, startLat, startLng, endTime, endLat, endLng, cost, currency, graphUrl, vehicleUuid, userUuid, status, lockAt, unlockAt, cancelAt, amazonStorageKey, uploadAt);
    }

    @Override
    public String toString() {
        // Quotes only orderUuid and graphUrl; null fields print as the word null.
        final StringBuilder sb = new StringBuilder("Order{");
        sb.append("id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append(", orderUuid='").append(orderUuid).append('\'');
        sb.append(", startTime=").append(startTime);
        sb.append(", startLat=").append(startLat);
        sb.append(", startLng=").append(startLng);
        sb.append(", endTime=").append(endTime);
        sb.append(", endLat=").append(endLat);
        sb.append(", endLng=").append(endLng);
        sb.append(", cost=").append(cost);
        sb.append(", currency=").append(currency);
        sb.append(", graphUrl='").append(graphUrl).append('\'');
        sb.append(", vehicleUuid=").append(vehicleUuid);
        sb.append(", userUuid=").append(userUuid);
        sb.append(", status=").append(status);
        sb.append(", lockAt=").append(lockAt);
        sb.append(", unlockAt=").append(unlockAt);
        sb.append(", cancelAt=").append(cancelAt);
        sb.append(", amazonStorageKey=").append(amazonStorageKey);
        sb.append(", uploadAt=").append(uploadAt);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Each method calls the matching setter on the one Order made in the constructor and returns
     * the builder for chaining; build returns that instance unchecked, so required fields left
     * unset stay null until the row is written.
     */
    public static final class Builder {
        private Order order;

        public Builder() {
            this.order = new Order();
        }

        public Builder orderUuid(String orderUuid) {
            order.setOrderUuid(orderUuid);
            return this;
        }

        public Builder startTime(ZonedDateTime startTime) {
            order.setStartTime(startTime);
            return this;
        }

        public Builder startLat(Float startLat) {
            order.setStartLat(startLat);
            return this;
        }

        public Builder startLng(Float startLng) {
            order.setStartLng(startLng);
            return this;
        }

        public Builder endTime(ZonedDateTime endTime) {
            order.setEndTime(endTime);
            return this;
        }

        public Builder endLat(Float endLat) {
            order.setEndLat(endLat);
            return this;
        }

        public Builder endLng(Float endLng) {
            order.setEndLng(endLng);
            return this;
        }

        public Builder cost(BigDecimal cost) {
            order.setCost(cost);
            return this;
        }

        public Builder currency(Currency currency) {
            order.setCurrency(currency);
            return this;
        }

        public Builder graphUrl(String graphUrl) {
            order.setGraphUrl(graphUrl);
            return this;
        }

        public Builder vehicleUuid(String vehicleUuid) {
            order.setVehicleUuid(vehicleUuid);
            return this;
        }

        public Builder userUuid(String userUuid) {
            order.setUserUuid(userUuid);
            return this;
        }

        public Builder status(OrderStatus status) {
            order.setStatus(status);
            return this;
        }

        public Order build() {
            return order;
        }
    }
}
