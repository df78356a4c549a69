/*
 * Whether a region is active or inactive, set through its builder.
 */
package com.model.enums;

public enum RegionStatus {
    ACTIVE, INACTIVE
}
