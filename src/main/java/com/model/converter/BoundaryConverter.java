/*
 * Converts a region boundary between a list of points and JSON text for one column, turning
 * Jackson failures into IllegalArgumentException with the cause kept.
 */
package com.model.converter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.model.LngLat;

import java.util.List;

import javax.persistence.AttributeConverter;

/**
 * Stores Region.boundary as one text column holding the points as a JSON array; null stays null.
 */
public class BoundaryConverter implements AttributeConverter<List<LngLat>, String> {

    /**
     * One shared mapper, which Jackson allows to be used by many threads once configured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Override
    public String convertToDatabaseColumn(List<LngLat> boundary) {
        try {
            return boundary == null ? null : MAPPER.writeValueAsString(boundary);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Cannot write boundary as JSON", e);
        }
    }

    @Override
    public List<LngLat> convertToEntityAttribute(String json) {
        try {
            // The TypeReference keeps the element type, so entries come back as LngLat; a lone
            // object such as {"lng":1} is rejected because it is not an array.
            return json == null ? null : MAPPER.readValue(json, new TypeReference<List<LngLat>>() {});
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException("Boundary is not a JSON array of points: " + json, e);
        }
    }
}
