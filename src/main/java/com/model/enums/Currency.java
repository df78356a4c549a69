/*
 * Currencies for pricing and order costs: USD, EUR or CNY.
 */
package com.model.enums;

public enum Currency {
    USD, EUR, CNY
}
