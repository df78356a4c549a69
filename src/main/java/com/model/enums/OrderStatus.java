/*
 * Order states; the tests expect them stored in the column by name.
 */
package com.model.enums;

public enum OrderStatus {
    CREATED, UNLOCKED, LOCKED, CANCELED, FINISHED
}
