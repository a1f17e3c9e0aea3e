// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database.DataSnapshot): only
// getValue(Class), which this app calls; not the real library (which is backed by a remote service that can't
// be reached here).
package com.google.firebase.database;

/** An unchanging copy of one location's value. */
public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The value as {@code valueType}, or null when the location holds nothing. A value of another type throws
     * ClassCastException (no conversions are made).
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        // No conversion here; Firebase maps values to classes and throws DatabaseException.
        if (!valueType.isInstance(value)) {
            throw new ClassCastException("Failed to convert value of type " + value.getClass().getName()
                    + " at '" + key + "' to " + valueType.getName());
        }
        return valueType.cast(value);
    }
}
