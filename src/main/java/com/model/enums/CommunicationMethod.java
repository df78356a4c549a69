/*
 * Ways an IoT record can communicate: GPRS, NB_IOT or BLUETOOTH.
 */
package com.model.enums;

public enum CommunicationMethod {
    GPRS, NB_IOT, BLUETOOTH
}
