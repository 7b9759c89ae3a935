/*
 * Checks JsonValueWriter by writing into a StringWriter and comparing the exact JSON text.
 * writer() sets it up with an object encoder for SimpleEntry, a value encoder for String and a
 * fallback encoder. The three tests cover a registered encoder, the fallback alone, and a type
 * whose write fails.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoder;

import java.io.StringWriter;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh empty buffer.
     */
    private final StringWriter out = new StringWriter();

    private JsonValueWriter writer() {
        HashMap objectEncoders = new HashMap();
        objectEncoders.put(AbstractMap.SimpleEntry.class, new EntryEncoder(1));
        // Strings are written by a value encoder, as the JSON encoder builder registers them.
        HashMap valueEncoders = new HashMap();
        valueEncoders.put(String.class, (ValueEncoder<String>) (text, context) -> context.add(text));
        // With this setup the null value under "note" is left out, as the expected string in the
        // first test shows.
        return new JsonValueWriter(this.out, objectEncoders, valueEncoders, new EntryEncoder(0), true);
    }

    @Test
    public void encodesAMapOfValuesAndEntriesAsJson() throws Exception {
        // A LinkedHashMap keeps insertion order, so the keys appear in the JSON in the order they
        // are put here.
        LinkedHashMap map = new LinkedHashMap();
        map.put("rate", 7.5);
        map.put("months", new int[]{12, 24});
        map.put("note", null);
        // Byte arrays come out as Base64 text, so the bytes 1, 2, 3 become "AQID".
        map.put("bytes", new byte[]{1, 2, 3});
        // The entry is matched by its class to EntryEncoder(1) and written as a nested object with
        // "key" and "value".
        map.put("pair", new AbstractMap.SimpleEntry("a", 1));
        JsonValueWriter writer = this.writer();
        writer.writeValue(map);
        // Flushing the writer's inner writer makes all the written text reach out before it is
        // read.
        writer.writer.flush();
        assertEquals("{\"rate\":7.5,\"months\":[12,24],\"bytes\":\"AQID\",\"pair\":{\"key\":\"a\",\"value\":1}}",
                this.out.toString());
    }

    @Test
    public void theFallbackEncoderWritesAClosedObject() throws Exception {
        // No encoders are registered, and SimpleImmutableEntry is not SimpleEntry anyway, so only
        // the fallback passed here can write the entry.
        JsonValueWriter writer = new JsonValueWriter(this.out, new HashMap(), new HashMap(), new EntryEncoder(1), true);
        writer.writeValue(new AbstractMap.SimpleImmutableEntry(1, 2));
        writer.writer.flush();
        assertEquals("{\"key\":1,\"value\":2}", this.out.toString());
    }

    @Test
    public void aTypeWithoutEncoderFailsWithItsName() {
        // Writing a plain Object throws an EncodingException that names the class, instead of
        // producing any output.
        EncodingException e = assertThrows(EncodingException.class, () -> this.writer().writeValue(new Object()));
        assertEquals("Couldn't find encoder for type java.lang.Object", e.getMessage());
    }
}
