/*
 * Vehicle states a builder can set: available, in use or offline.
 */
package com.model.enums;

public enum VehicleStatus {
    AVAILABLE, IN_USE, OFFLINE
}
