package records;

import format.NumberFormatter;

import org.json.JSONException;
import org.json.JSONObject;

/** Strategy for parsing a single JSON object into a ParsedRecord. */
public interface JsonParser {

    /**
     * Throws JSONException when the object lacks a required key or holds a wrong type.
     */
    ParsedRecord parse(NumberFormatter formatter, JSONObject obj)
            throws JSONException;
}
