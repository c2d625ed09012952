/*
 * Converts between objects and JSON text with Jackson, using a new ObjectMapper for each call and
 * logging the input or output. Failures are logged and turned into an empty string or null instead
 * of being thrown.
 */
package app.util3;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

public class JsonUtils {
    public static final String TAG = JsonUtils.class.getSimpleName();

    /**
     * Returns an empty string if writing fails, and the result is logged either way.
     */
    public static final String convertToJson(Object obj) {
        String jsonReq = "";
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
            jsonReq = objectMapper.writeValueAsString(obj);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        Logger.logError(TAG, "request : " + jsonReq);
        return jsonReq;
    }

    /**
     * Returns null when parsing fails; this mapper keeps Jackson's default of failing on unknown
     * properties.
     */
    public static final <T> T convertToObject(String jsonString, Class<T> objClazz) {
        Logger.logError(TAG, "input : " + jsonString);
        T obj = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            obj = objectMapper.readValue(jsonString, objClazz);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return obj;
    }

    /**
     * Reads a JSON array into a raw List, e.g. ["a","b"] into a two-element list. Returns null if
     * reading fails.
     */
    public static final List<String> convertToObject(String jsonString) {
        Logger.logError(TAG, "input : " + jsonString);
        List list = null;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            list = objectMapper.readValue(jsonString, List.class);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        return list;
    }

}
