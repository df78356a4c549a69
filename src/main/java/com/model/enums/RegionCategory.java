/*
 * Region kinds: an operation area or a no-parking area.
 */
package com.model.enums;

public enum RegionCategory {
    OPERATION, NO_PARKING
}
