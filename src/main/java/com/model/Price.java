/*
 * One priced duration of a Pricing; PricesConverter writes a list of these as a JSON array and
 * reads it back through the no-argument constructor and setters.
 */
package com.model;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * One entry of a Pricing: the price of a ride of the given minutes, stored inside the prices
 * column by PricesConverter.
 */
public class Price {

    private Long minutes;

    private BigDecimal price;

    public Price() {
    }

    public Price(Long minutes, BigDecimal price) {
        this.minutes = minutes;
        this.price = price;
    }

    public Long getMinutes() {
        return minutes;
    }

    public void setMinutes(Long minutes) {
        this.minutes = minutes;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * BigDecimal.equals counts scale, so Price(30, 2.50) does not equal Price(30, 2.5); a round
     * trip keeps equality only if the scale survives. Either field may be null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Price other = (Price) o;
        return Objects.equals(minutes, other.minutes) && Objects.equals(price, other.price);
    }

    @Override
    public int hashCode() {
        return Objects.hash(minutes, price);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Price{");
        sb.append("minutes=").append(minutes);
        sb.append(", price=").append(price);
        sb.append('}');
        return sb.toString();
    }
}
