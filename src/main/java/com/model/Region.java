/*
 * JPA entity for one row of the regions table: a boundary made of LngLat points, a discount,
 * category and status enums, and numeric ids that tie the region to a city and a price record.
 * Builder fills a fresh instance through the public setters and returns that same instance. equals
 * and hashCode compare only the seven columns declared here, while toString also prints the
 * inherited id and timestamps.
 */
package com.model;

import com.model.converter.BoundaryConverter;
import com.model.enums.RegionCategory;
import com.model.enums.RegionStatus;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "regions")
public class Region extends AbstractObject {

    /**
     * Declared unique and non-null, so at most one row can carry a given uuid.
     */
    @Column(name = "region_uuid", unique = true, nullable = false)
    private String regionUuid;

    /**
     * BoundaryConverter turns the whole point list into the value of a single text column and back
     * on load, so the list's order is kept in storage.
     */
    @Convert(converter = BoundaryConverter.class)
    @Column(name = "boundary", nullable = false, columnDefinition = "text")
    private List<LngLat> boundary;

    /**
     * numeric(4,2) allows two digits before and two after the point, for example 12.50.
     */
    @Column(name = "discount", nullable = false, precision = 4, scale = 2)
    private BigDecimal discount;

    /**
     * Stored as the constant's name rather than its ordinal, so reordering RegionCategory is
     * harmless but renaming a constant leaves existing rows unreadable.
     */
    @Enumerated(value = EnumType.STRING)
    @Column(name = "category", nullable = false)
    private RegionCategory category;

    @Enumerated(value = EnumType.STRING)
    @Column(name = "status", nullable = false)
    private RegionStatus status;

    @Column(name = "city_id", nullable = false)
    private Long cityId;

    @Column(name = "price_id", nullable = false)
    private Long priceId;

    public String getRegionUuid() {
        return regionUuid;
    }

    public void setRegionUuid(String regionUuid) {
        this.regionUuid = regionUuid;
    }

    public List<LngLat> getBoundary() {
        return boundary;
    }

    public void setBoundary(List<LngLat> boundary) {
        this.boundary = boundary;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public RegionCategory getCategory() {
        return category;
    }

    public void setCategory(RegionCategory category) {
        this.category = category;
    }

    public RegionStatus getStatus() {
        return status;
    }

    public void setStatus(RegionStatus status) {
        this.status = status;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    /**
     * Each call writes straight into one Region created up front; build adds no checks, so fields
     * the columns declare non-null may still be null until persist.
     */
    public static final class Builder {
        private Region region;

        public Builder() {
            region = new Region();
        }

        public Builder regionUuid(String regionUuid) {
            region.setRegionUuid(regionUuid);
            return this;
        }

        public Builder boundary(List<LngLat> boundary) {
            region.setBoundary(boundary);
            return this;
        }

        public Builder discount(BigDecimal discount) {
            region.setDiscount(discount);
            return this;
        }

        public Builder category(RegionCategory category) {
            region.setCategory(category);
            return this;
        }

        public Builder status(RegionStatus status) {
            region.setStatus(status);
            return this;
        }

        public Builder cityId(Long cityId) {
            region.setCityId(cityId);
            return this;
        }

        public Builder priceId(Long priceId) {
            region.setPriceId(priceId);
            return this;
        }

        /**
         * The only step that sets an inherited field.
         */
        public Builder id(Long id) {
            region.setId(id);
            return this;
        }

        /**
         * Returns the same object each time, so a setter called on the builder after build also
         * changes the Region already handed out.
         */
        public Region build() {
            return region;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof keeps equality symmetric: a subclass instance never
        // equals a plain Region.
        if (o == null || getClass() != o.getClass()) return false;
        Region region = (Region) o;
        // id, createdAt and updatedAt are not compared, so two rows with different ids but
        // identical columns are equal, and a transient instance can equal a persisted one.
        return Objects.equals(regionUuid, region.regionUuid) && Objects.equals(boundary, region.boundary) && Objects.equals(discount, region.discount) && category == region.category && status == region.status && Objects.equals(cityId, region.cityId) && Objects.equals(priceId, region.priceId);
    }

    /**
     * Hashes exactly the fields equals compares, so equal regions land in the same hash bucket;
     * null fields hash as 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(regionUuid, boundary, discount, category, status, cityId, priceId);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Region{");
        sb.append("regionUuid='").append(regionUuid).append('\'');
        // The list's own toString is wrapped in quotes.
        sb.append(", boundary='").append(boundary).append('\'');
        sb.append(", discount=").append(discount);
        sb.append(", category=").append(category);
        sb.append(", status=").append(status);
        sb.append(", cityId=").append(cityId);
        sb.append(", priceId=").append(priceId);
        // id and the timestamps are read directly from the superclass fields.
        sb.append(", id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }
}
