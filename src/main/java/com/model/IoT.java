/*
 * Maps one row of the iot table to a JPA entity that ties a device uuid to a communication id and
 * method, a required supplier id and optional region and purchase ids, on top of the id and
 * timestamps inherited from AbstractObject. Instances are filled either through the setters or
 * through the nested Builder, which calls those same setters on a single object it creates up
 * front. Equality and hashing use only the six fields declared here, while toString also prints
 * the inherited ones.
 */
package com.model;

import com.model.enums.CommunicationMethod;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "iot")
public class IoT extends AbstractObject {

    /**
     * Unique and non-null in the schema, but nothing in this class checks either rule before the
     * row is written.
     */
    @Column(name = "iot_uuid", nullable = false, unique = true)
    private String iotUuid;

    @Column(name = "com_id", nullable = false)
    private String comId;

    /**
     * Stored by constant name, so renaming a CommunicationMethod constant breaks reading rows
     * already saved, while reordering the constants does not.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "com_method", nullable = false)
    private CommunicationMethod comMethod;

    @Column(name = "supplier_id", nullable = false)
    private Long supplierId;

    @Column(name = "region_id")
    private Long regionId;

    @Column(name = "purchase_id")
    private Long purchaseId;

    public String getIotUuid() {
        return iotUuid;
    }

    public void setIotUuid(String iotUuid) {
        this.iotUuid = iotUuid;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public CommunicationMethod getComMethod() {
        return comMethod;
    }

    public void setComMethod(CommunicationMethod comMethod) {
        this.comMethod = comMethod;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    /**
     * Every method mutates the one IoT created in the constructor, and build returns that same
     * instance without checks, so calling build twice yields one shared object and later builder
     * calls change a device already built.
     */
    public static final class Builder {
        private IoT ioT;

        public Builder() {
            this.ioT = new IoT();
        }

        public Builder iotUuid(String iotUuid) {
            ioT.setIotUuid(iotUuid);
            return this;
        }

        public Builder comId(String comId) {
            ioT.setComId(comId);
            return this;
        }

        public Builder comMethod(CommunicationMethod comMethod) {
            ioT.setComMethod(comMethod);
            return this;
        }

        public Builder supplierId(Long supplierId) {
            ioT.setSupplierId(supplierId);
            return this;
        }

        public Builder regionId(Long regionId) {
            ioT.setRegionId(regionId);
            return this;
        }

        public Builder purchaseId(Long purchaseId) {
            ioT.setPurchaseId(purchaseId);
            return this;
        }

        public IoT build() {
            return ioT;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IoT ioT = (IoT) o;
        // Leaves out the inherited id and timestamps, so two rows holding the same six values
        // compare equal even with different ids; comMethod can use == because enum constants are
        // singletons.
        return Objects.equals(iotUuid, ioT.iotUuid) &&
                Objects.equals(comId, ioT.comId) &&
                comMethod == ioT.comMethod &&
                Objects.equals(supplierId, ioT.supplierId) &&
                Objects.equals(regionId, ioT.regionId) &&
                Objects.equals(purchaseId, ioT.purchaseId);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equals; changing any of them while the object is in a hash
        // set or used as a map key makes it unreachable there.
        return Objects.hash(iotUuid, comId, comMethod, supplierId, regionId, purchaseId);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("IoT{");
        sb.append("iotUuid='").append(iotUuid).append('\'');
        sb.append(", comId='").append(comId).append('\'');
        sb.append(", comMethod=").append(comMethod);
        sb.append(", supplierId=").append(supplierId);
        sb.append(", regionId=").append(regionId);
        sb.append(", purchaseId=").append(purchaseId);
        sb.append(", id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append('}');
        return sb.toString();
    }

}
