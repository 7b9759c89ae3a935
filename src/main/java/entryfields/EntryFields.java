package entryfields;

import com.google.firebase.encoders.FieldDescriptor;

/**
 * The two fields of an encoded map entry: the key is written first, then the value.
 */
public final class EntryFields {
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    private EntryFields() {
    }
}
