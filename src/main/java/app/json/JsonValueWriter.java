/*
 * Writes objects as JSON through android.util.JsonWriter, acting as both the object context and
 * the value context that Firebase encoders write into. writeValue picks the form by runtime type
 * in this order: null, numbers, byte arrays as Base64, other arrays and collections as JSON
 * arrays, maps with String keys as objects, a registered ObjectEncoder wrapped in braces, a
 * registered ValueEncoder, enums, and finally the fallback encoder inside braces. Encoders call
 * back into the add methods, which name a field and write its value, so nested data recurses
 * through writeValue.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.NumberedEnum;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Keyed by exact runtime class. Lookup uses getClass, so a subclass does not find an encoder
     * registered for its parent.
     */
    public final HashMap objectEncoders;
    public final EntryEncoder fallbackEncoder;
    /**
     * Always true because only the constructor sets it, so ensureOpen never throws for this
     * writer.
     */
    public final boolean open;
    /**
     * When true, a null field value drops the field name too. When false, the field is written as
     * name: null.
     */
    public final boolean ignoreNulls;
    public final JsonWriter writer;
    public final HashMap valueEncoders;

    public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, EntryEncoder fallbackEncoder, boolean ignoreNulls) {
        this.open = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        String fieldName = field.getName();
        // writeField applies the ignoreNulls rule, unlike the primitive overloads below, which
        // always write the field.
        this.writeField(value, fieldName);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        this.ensureOpen();
        // Writes a bare value with no name, for ValueEncoders. JsonWriter writes a null String as
        // JSON null.
        this.writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        this.ensureOpen();
        this.writer.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        String fieldName = field.getName();
        this.ensureOpen();
        this.writer.name(fieldName);
        this.ensureOpen();
        // JsonWriter rejects NaN and infinite doubles unless lenient mode is on, and this writer
        // never turns it on.
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        String fieldName = field.getName();
        this.ensureOpen();
        this.writer.name(fieldName);
        this.ensureOpen();
        // Widened to long because JsonWriter has no int overload.
        this.writer.value(((long)value));
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        String fieldName = field.getName();
        this.ensureOpen();
        this.writer.name(fieldName);
        this.ensureOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean z) throws IOException {
        String fieldName = field.getName();
        this.ensureOpen();
        this.writer.name(fieldName);
        this.ensureOpen();
        this.writer.value(z);
        return this;
    }

    /**
     * Writes one value at the writer's current position. Inside an object, the caller must already
     * have written the field name, as writeField does.
     */
    public final JsonValueWriter writeValue(Object object) {
        try {
            JsonWriter jsonWriter = this.writer;
            if (object == null) {
                jsonWriter.nullValue();
                return this;
            }
            if(object instanceof Number) {
                jsonWriter.value(((Number)object));
                return this;
            }
            if (object.getClass().isArray()) {
                // byte[] is checked before the generic array path, so bytes become one Base64
                // string rather than an array of numbers. NO_WRAP keeps the string free of line
                // breaks.
                if (object instanceof byte[]) {
                    this.ensureOpen();
                    jsonWriter.value(Base64.encodeToString(((byte[])object), Base64.NO_WRAP));
                    return this;
                }
                jsonWriter.beginArray();
                // Primitive arrays cannot be cast to Object[], so each supported primitive type
                // gets its own loop.
                if (object instanceof int[]) {
                    int[] ints = (int[])object;
                    int length = ints.length;
                    for(int i = 0; i < length; ++i) {
                        jsonWriter.value(((long)ints[i]));
                    }
                }
                else if(object instanceof long[]) {
                    long[] longs = (long[])object;
                    int length = longs.length;
                    for(int i = 0; i < length; ++i) {
                        long item = longs[i];
                        this.ensureOpen();
                        jsonWriter.value(item);
                    }
                }
                else if(object instanceof double[]) {
                    double[] doubles = (double[])object;
                    int length = doubles.length;
                    for(int i = 0; i < length; ++i) {
                        jsonWriter.value(doubles[i]);
                    }
                }
                else if(object instanceof boolean[]) {
                    boolean[] booleans = (boolean[])object;
                    int length = booleans.length;
                    for(int i = 0; i < length; ++i) {
                        jsonWriter.value(booleans[i]);
                    }
                }
                else if(object instanceof Number[]) {
                    Number[] numbers = (Number[])object;
                    int length = numbers.length;
                    for(int i = 0; i < length; ++i) {
                        this.writeValue(numbers[i]);
                    }
                }
                else {
                    // Each element recurses into writeValue, so arrays, maps and encoded objects
                    // nested inside an array are handled too.
                    Object[] objects = (Object[])object;
                    int length = objects.length;
                    for(int i = 0; i < length; ++i) {
                        this.writeValue(objects[i]);
                    }
                }
                jsonWriter.endArray();
                return this;
            }
            // Collections are written in iteration order, e.g. a List of 1, 2.5 and null becomes
            // [1,2.5,null].
            if (object instanceof Collection) {
                jsonWriter.beginArray();
                for (Object item: ((Collection)object)) {
                    this.writeValue(item);
                }
                jsonWriter.endArray();
                return this;
            }
            if (object instanceof Map) {
                jsonWriter.beginObject();
                for (Object item: ((Map)object).entrySet()) {
                    Map.Entry entry = (Map.Entry)item;
                    Object key = entry.getKey();
                    try {
                        // A non-String key fails this cast and is reported as an EncodingException
                        // naming the key and its class, with the cast failure as the cause.
                        String s = (String)key;
                        Object value = entry.getValue();
                        // Map values go through writeField, so with ignoreNulls an entry with a
                        // null value is left out.
                        this.writeField(value, s);
                    }
                    catch (ClassCastException classCastException) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), classCastException);
                    }
                }
                jsonWriter.endObject();
                return this;
            }
            Class type = object.getClass();
            // Object encoders win over value encoders registered for the same class. The braces
            // are written here, so the encoder only adds fields.
            ObjectEncoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(type);
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(object, this);
                jsonWriter.endObject();
                return this;
            }
            Class valueType = object.getClass();
            ValueEncoder valueEncoder = (ValueEncoder)this.valueEncoders.get(valueType);
            // A value encoder writes a bare value with no braces around it, through the add
            // overloads that take no name.
            if (valueEncoder != null) {
                valueEncoder.encode(object, this);
                return this;
            }
            if (object instanceof Enum) {
                // A NumberedEnum is written as its number, and any other enum by name(), e.g. a
                // constant RED becomes "RED".
                if (object instanceof NumberedEnum) {
                    int number = ((NumberedEnum)object).getNumber();
                    this.ensureOpen();
                    jsonWriter.value(((long)number));
                    return this;
                }
                String s2 = ((Enum)object).name();
                this.ensureOpen();
                jsonWriter.value(s2);
                return this;
            }
            jsonWriter.beginObject();
            // The fallback runs between braces that are already open, so anything it adds becomes
            // fields of that object.
            this.fallbackEncoder.encode(object, this);
            jsonWriter.endObject();
            return this;
        } catch (Throwable undeclared) {
            // Every Throwable leaves unchanged, whether it is an IOException, an EncodingException
            // or an Error; nothing is wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes the name and then the value, except that with ignoreNulls a null value writes nothing
     * at all. For example, field "a" with null gives nothing with ignoreNulls and "a":null without
     * it.
     */
    public final JsonValueWriter writeField(Object object, String s) throws IOException {
        boolean z = this.ignoreNulls;
        JsonWriter jsonWriter = this.writer;
        if (z) {
            if (object == null) {
                return this;
            }
            this.ensureOpen();
            jsonWriter.name(s);
            this.writeValue(object);
            return this;
        }
        this.ensureOpen();
        jsonWriter.name(s);
        if (object == null) {
            jsonWriter.nullValue();
            return this;
        }
        this.writeValue(object);
        return this;
    }

    public final void ensureOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // The members below complete the two encoder context interfaces for encoders that name their
    // fields by string or write bare numbers and bytes.

    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        // Follows the same ignoreNulls rule as the descriptor-named add.
        return this.writeField(value, name);
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        return this.add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        // Widened to long and sent to the long overload, which matches the descriptor-named int
        // overload.
        return this.add(FieldDescriptor.of(name), (long) value);
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        return this.add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        return this.add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        // The float widens to double, whose digits are then written, e.g. 0.1f becomes
        // 0.10000000149011612.
        return this.add(field, (double) value);
    }

    // Bare numbers and bytes go through writeValue, which writes a Number as it is and bytes as
    // Base64.
    @Override
    public final ValueEncoderContext add(float value) {
        // Boxed to Float and written through the Number branch, which keeps the float's own
        // digits, e.g. 0.1f stays 0.1, unlike the named float overload.
        return this.writeValue(value);
    }

    @Override
    public final ValueEncoderContext add(double value) {
        return this.writeValue(value);
    }

    @Override
    public final ValueEncoderContext add(int value) {
        // Boxed as Long so the Number branch writes it unchanged.
        return this.writeValue((long) value);
    }

    @Override
    public final ValueEncoderContext add(long value) {
        return this.writeValue(value);
    }

    @Override
    public final ValueEncoderContext add(byte[] bytes) {
        return this.writeValue(bytes);
    }

    /**
     * This writer keeps no child contexts (it stays open for good), so an object's fields are
     * always written through its own object encoder, never inline or through a nested context.
     */
    @Override
    public final ObjectEncoderContext inline(Object value) {
        throw new EncodingException("Inline encoding is not supported by this writer.");
    }

    @Override
    public final ObjectEncoderContext nested(String name) {
        throw new EncodingException("Nested contexts are not supported by this writer.");
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor field) {
        // Delegates by name, so it throws the same EncodingException.
        return this.nested(field.getName());
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast compiles because T is inferred as an unchecked type at the call site.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
