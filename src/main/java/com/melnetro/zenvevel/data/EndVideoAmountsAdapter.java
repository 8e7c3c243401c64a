/*
 * Reads and writes EndVideoOrderInfo JSON for both Gson and fastjson while checking five amount
 * fields. On the Gson path, create wraps the default adapter. Its read parses to a tree, drops
 * each amount that fails valid and records the key in invalidAmounts, turns diamond counts into
 * exact ints, then binds the rest. Its write strips the keys in invalidAmounts and
 * fallbackAmounts. The fastjson methods round-trip through JSON text with a fresh Gson, which
 * picks up this factory through the @JsonAdapter annotation, so both libraries apply the same
 * rules.
 */
package com.melnetro.zenvevel.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public final class EndVideoAmountsAdapter
        implements TypeAdapterFactory, ObjectDeserializer, ObjectSerializer {

    /**
     * Keys are checked in this order. giftDia and blueDia must be exact integers, usPrice and
     * usGift must be finite as floats, and incomePrice only has to parse as a number.
     */
    private static final String[] AMOUNTS = {"giftDia", "blueDia", "usPrice", "usGift", "incomePrice"};

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object o) {
        // Parses the current value into fastjson objects, turns it back into a string and lets
        // Gson bind it, so the factory's checks apply on this path too.
        Object parse = parser.parse();
        return (T) new Gson().fromJson(JSON.toJSONString(parse), type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JSONSerializer serializer, Object o, Object o1, Type type, int i) throws IOException {
        // Gson builds the JSON text first, so transient fields and stripped keys follow Gson's
        // rules; fastjson then writes the parsed tree.
        Object parse = JSON.parse(new Gson().toJson(o));
        serializer.write(parse);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // The delegate is the adapter Gson would use without this factory, so calling it does not
        // recurse back into create.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        final TypeAdapter<JsonElement> tree = gson.getAdapter(JsonElement.class);
        TypeAdapter<T> typeAdapter = new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement elementValue = tree.read(in);
                // A JSON null, or no value at all, reads as null without reaching the delegate.
                if (elementValue == null || elementValue.isJsonNull())
                    return null;
                if (elementValue.isJsonObject()) {
                    JsonObject value = elementValue.getAsJsonObject();
                    // A new set for each read, so every parsed object gets its own record of
                    // dropped amounts.
                    Set<String> invalidAmounts = new HashSet<>();

                    for (String key : AMOUNTS) {
                        JsonElement v = value.get(key);
                        // A missing key also fails valid, so absent amounts are recorded too. A
                        // removed key leaves the field at its default: 0 for the numbers, null for
                        // incomePrice.
                        if (!valid(v, key)) {
                            invalidAmounts.add(key);
                            value.remove(key);
                        } else {
                            if (key.equals("giftDia") || key.equals("blueDia")) {
                                // Valid diamond counts are written back as plain ints, so "12.0"
                                // becomes 12 and the delegate always sees an integer.
                                int intValue = new BigDecimal(value.get(key).getAsString()).intValueExact();
                                value.addProperty(key, intValue);
                            }
                        }
                    }
                    // The cast holds because the factory is attached to EndVideoOrderInfo through
                    // its annotation. The new object receives this read's set of dropped keys.
                    T orderInfo = delegate.fromJsonTree(value);
                    ((EndVideoOrderInfo) orderInfo).invalidAmounts = invalidAmounts;
                    return orderInfo;
                } else {
                    // Arrays and primitives go straight to the delegate with no amount checks.
                    return delegate.fromJsonTree(elementValue);
                }
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                JsonElement elementValue = delegate.toJsonTree(value);
                // For a null value the tree is JSON null and is written unchanged; otherwise keys
                // in both transient sets are removed before writing.
                if (value == null || !elementValue.isJsonObject()) {
                    tree.write(out, elementValue);
                    return;
                }

                EndVideoOrderInfo orderInfo = (EndVideoOrderInfo) value;

                for (String key : orderInfo.invalidAmounts) {
                    elementValue.getAsJsonObject().remove(key);
                }
                // keepLocalAmounts fills fallbackAmounts, so amounts copied in from another order
                // are also left out of the output.
                for (String key : orderInfo.fallbackAmounts) {
                    elementValue.getAsJsonObject().remove(key);
                }
                tree.write(out, elementValue);
            }
        };
        return typeAdapter;
    }

    /**
     * Returns false for missing, non-primitive or boolean values, and for any text that BigDecimal
     * cannot parse, which throws NumberFormatException.
     */
    private static boolean valid(JsonElement elementValue, String key) {
        if (elementValue == null || !elementValue.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive value = elementValue.getAsJsonPrimitive();
        // Booleans are primitives too, so they are excluded before any parsing.
        if (value.isBoolean()) {
            return false;
        }

        try {
            BigDecimal numberValue = new BigDecimal(value.getAsString());

            if (key.equals("giftDia") || key.equals("blueDia")) {
                // A fractional or out-of-range count throws ArithmeticException, which is caught
                // below. For example 2.5 and 3000000000 fail, while 7.00 passes.
                numberValue.intValueExact();
            } else if (!key.equals("incomePrice")) {
                // A value such as 1e400 parses as a BigDecimal but becomes infinite as a float, so
                // it is rejected. incomePrice skips this check because its field is a String.
                if (Float.isInfinite(numberValue.floatValue()) || Float.isNaN(numberValue.floatValue())) {
                    return false;
                }
            }

        } catch (RuntimeException e) {
            return false;
        }
        return true;
    }

    @Override
    public int getFastMatchToken() {
        // Tells fastjson that this deserializer expects a value starting with a left brace.
        return JSONToken.LBRACE;
    }
}
