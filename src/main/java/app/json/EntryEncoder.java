package app.json;

import encoding.EncodeException;
import encoding.ObjectTypeEncoder;
import encoding.ObjectWriteContext;
import entryfields.EntryFields;

import java.io.IOException;
import java.util.Map;

/**
 * Kind 1 writes a Map.Entry as an object with key and value fields; every other kind rejects the
 * value.
 */
public final class EntryEncoder implements ObjectTypeEncoder {

    public final int kind;

    public EntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (kind) {
            case 0: {
                // The message carries the value's canonical class name so the unencodable type
                // shows up.
                throw new EncodeException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            case 1: {
                Map.Entry entry = (Map.Entry)value;
                ObjectWriteContext writeContext = (ObjectWriteContext)context;
                Object object = entry.getKey();
                // Key is written before value, so entries always serialize as key then value.
                writeContext.addObject(EntryFields.KEY, object);
                Object object2 = entry.getValue();
                writeContext.addObject(EntryFields.VALUE, object2);
                return;
            }
            default: {
                throw new EncodeException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
        }
    }
}
