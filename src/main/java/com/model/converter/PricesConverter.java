/*
 * Converts pricing entries between a list of Price and JSON text for one column, turning Jackson
 * failures into IllegalArgumentException with the cause kept.
 */
package com.model.converter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.model.Price;

import java.util.List;

import javax.persistence.AttributeConverter;

/**
 * Stores Pricing.prices as one text column holding the price entries as a JSON array; null stays
 * null.
 */
public class PricesConverter implements AttributeConverter<List<Price>, String> {

    /**
     * One shared mapper, which Jackson allows to be used by many threads once configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public String convertToDatabaseColumn(List<Price> prices) {
        try {
            return prices == null ? null : MAPPER.writeValueAsString(prices);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Cannot write prices as JSON", e);
        }
    }

    @Override
    public List<Price> convertToEntityAttribute(String json) {
        try {
            // The TypeReference keeps the element type, so entries come back as Price; text that
            // is not a JSON array is rejected and the text itself goes into the message.
            return json == null ? null : MAPPER.readValue(json, new TypeReference<List<Price>>() {});
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Prices are not a JSON array of price entries: " + json, e);
        }
    }
}
