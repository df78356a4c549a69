/*
 * Maps one row of the pricings table to a JPA entity giving a partner's initial price, currency, a
 * list of Price entries and a minutes value for daily membership. The list is written to and read
 * from a single text column by PricesConverter. The nested Builder fills one Pricing through its
 * setters. equals and hashCode compare the inherited id and timestamps and every field declared
 * here except minutesOfDailyMemberShip, which toString still prints.
 */
package com.model;

import com.model.converter.PricesConverter;
import com.model.enums.Currency;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "pricings")
public class Pricing extends AbstractObject {

    /**
     * The field priceUuid is stored in the column partner_uuid, so queries and schema scripts must
     * use that column name.
     */
    @Column(name = "partner_uuid", nullable = false, unique = true)
    private String priceUuid;

    /**
     * partnerId is unique, so the schema allows at most one pricing row per partner.
     */
    @Column(name = "partner_id", nullable = false, unique = true)
    private Long partnerId;

    @Column(name = "initial_price")
    private BigDecimal initialPrice;

    @Enumerated(EnumType.STRING)
    @Column(name = "currency")
    private Currency currency;

    /**
     * PricesConverter turns the whole list into one text value and back, so individual prices are
     * not separate rows and changing one Price rewrites the column.
     */
    @Convert(converter = PricesConverter.class)
    @Column(name = "prices", columnDefinition = "text")
    private List<Price> prices;

    @Column(name = "minutes_of_daily_member_ship")
    private Long minutesOfDailyMemberShip;

    public String getPriceUuid() {
        return priceUuid;
    }

    public void setPriceUuid(String priceUuid) {
        this.priceUuid = priceUuid;
    }

    public Long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(Long partnerId) {
        this.partnerId = partnerId;
    }

    public BigDecimal getInitialPrice() {
        return initialPrice;
    }

    /**
     * toString prints this field under the older label initialPricing.
     */
    public void setInitialPrice(BigDecimal initialPrice) {
        this.initialPrice = initialPrice;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public List<Price> getPrices() {
        return prices;
    }

    /**
     * Stores the given list reference as is; changing that list afterwards changes this entity's
     * prices and its hash.
     */
    public void setPrices(List<Price> prices) {
        this.prices = prices;
    }

    public Long getMinutesOfDailyMemberShip() {
        return minutesOfDailyMemberShip;
    }

    public void setMinutesOfDailyMemberShip(Long minutesOfDailyMemberShip) {
        this.minutesOfDailyMemberShip = minutesOfDailyMemberShip;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pricing pricing = (Pricing) o;
        // prices is compared with List.equals, element by element and in order, using
        // Price.equals; minutesOfDailyMemberShip is not compared, so two pricings differing only
        // there are equal.
        return Objects.equals(id, pricing.id) &&
                Objects.equals(createdAt, pricing.createdAt) &&
                Objects.equals(updatedAt, pricing.updatedAt) &&
                Objects.equals(priceUuid, pricing.priceUuid) &&
                Objects.equals(partnerId, pricing.partnerId) &&
                Objects.equals(initialPrice, pricing.initialPrice) &&
                currency == pricing.currency &&
                Objects.equals(prices, pricing.prices);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields as equals, keeping the two consistent.
        return Objects.hash(id, createdAt, updatedAt, priceUuid, partnerId, initialPrice, currency, prices);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Pricing{");
        sb.append("id=").append(id);
        sb.append(", createdAt=").append(createdAt);
        sb.append(", updatedAt=").append(updatedAt);
        sb.append(", priceUuid='").append(priceUuid).append('\'');
        sb.append(", partnerId=").append(partnerId);
        sb.append(", initialPricing=").append(initialPrice);
        sb.append(", currency=").append(currency);
        sb.append(", prices=").append(prices);
        sb.append(", minutesOfDailyMemberShip=").append(minutesOfDailyMemberShip);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Every method sets a field on the one Pricing made in the constructor; build returns it
     * unchecked, so partnerId and priceUuid may still be null.
     */
    public static final class Builder {
        private Pricing pricing;

        public Builder() {
            this.pricing = new Pricing();
        }

        public Builder priceUuid(String priceUuid) {
            pricing.setPriceUuid(priceUuid);
            return this;
        }

        public Builder partnerId(Long partnerId) {
            pricing.setPartnerId(partnerId);
            return this;
        }

        public Builder initialPrice(BigDecimal initialPrice) {
            pricing.setInitialPrice(initialPrice);
            return this;
        }

        public Builder currency(Currency currency) {
            pricing.setCurrency(currency);
            return this;
        }

        public Builder prices(List<Price> prices) {
            pricing.setPrices(prices);
            return this;
        }

        public Builder minutesOfDailyMemberShip(Long minutesOfDailyMemberShip) {
            pricing.setMinutesOfDailyMemberShip(minutesOfDailyMemberShip);
            return this;
        }

        public Pricing build() {
            return pricing;
        }
    }

}
