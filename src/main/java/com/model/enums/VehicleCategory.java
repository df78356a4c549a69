/*
 * Vehicle kinds a builder can set: bike, e-bike or scooter.
 */
package com.model.enums;

public enum VehicleCategory {
    BIKE, E_BIKE, SCOOTER
}
