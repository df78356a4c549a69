package com.model;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

/**
 * Mapped superclass of every entity: the generated id and the two timestamps, which the
 * subclasses read directly in equals, hashCode and toString.
 */
@MappedSuperclass
public abstract class AbstractObject {

    /**
     * IDENTITY means the database assigns the id on insert. It stays null until persist, and then
     * it is set on the same instance.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    protected Long id;

    @Column(name = "created_at", nullable = false)
    protected ZonedDateTime createdAt;

    @Column(name = "updated_at", nullable = false)
    protected ZonedDateTime updatedAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    public ZonedDateTime getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Fills both timestamps when the row is first saved. They are cut to microseconds, the finest
     * a timestamp column keeps, so a saved entity still equals the row read back.
     */
    @PrePersist
    protected void onCreate() {
        createdAt = ZonedDateTime.now().truncatedTo(ChronoUnit.MICROS);
        // This is the same instant as createdAt, so a row that was never updated has two equal
        // timestamps.
        updatedAt = createdAt;
    }

    /**
     * Moves updatedAt on each update; createdAt stays as first saved.
     */
    @PreUpdate
    protected void onUpdate() {
        // This is truncated the same way as in onCreate so that the reloaded values compare equal.
        updatedAt = ZonedDateTime.now().truncatedTo(ChronoUnit.MICROS);
    }
}
