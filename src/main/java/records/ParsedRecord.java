/*
 * Immutable result of parsing one record: a timestamp, Metadata, LocationInfo, a latitude and
 * longitude pair and a zoom level. The constructor assigns each once to a public final field
 * without validation, so ranges and nulls are whatever the caller passed.
 */
package records;

import geo.LocationInfo;

import meta.Metadata;

public final class ParsedRecord {
    public final long timestamp;
    public final Metadata metadata;
    public final LocationInfo location;
    public final double latitude;
    public final double longitude;
    public final int zoomLevel;

    public ParsedRecord(final long timestamp,
                        final Metadata metadata, final LocationInfo location,
                        final double latitude, final double longitude, final int zoomLevel) {
        this.timestamp = timestamp;
        this.metadata = metadata;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoomLevel = zoomLevel;
    }
}
