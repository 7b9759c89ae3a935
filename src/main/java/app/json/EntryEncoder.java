/*
 * An ObjectEncoder whose kind picks its behavior. Kind 1 writes a Map.Entry as an object with its
 * key and value under the EntryFields.KEY and EntryFields.VALUE fields. Every other kind throws an
 * EncodingException naming the value's class. JsonValueWriter takes an instance as its
 * fallbackEncoder for types that no registered encoder handles.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import entryfields.EntryFields;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements ObjectEncoder {

    public final int kind;

    public EntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (kind) {
            case 0: {
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            case 1: {
                Map.Entry entry = (Map.Entry)value;
                // context must be an ObjectEncoderContext, such as JsonValueWriter. Each add there
                // names the field and writes the value recursively, so a key or value can itself
                // be a map, list or encoded object.
                ObjectEncoderContext writeContext = (ObjectEncoderContext)context;
                Object object = entry.getKey();
                writeContext.add(EntryFields.KEY, object);
                Object object2 = entry.getValue();
                writeContext.add(EntryFields.VALUE, object2);
                return;
            }
            default: {
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
        }
    }
}
