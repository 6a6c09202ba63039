/*
 * Converts between enum constants and JSON strings by reflection. The constructor reads each
 * enum-constant field of the class into three maps, and read resolves a string through them,
 * trying names before toString text. A JsonName annotation on a constant's field replaces name()
 * as its written name and may add alternate names.
 */
package org.sg.support;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter extends ValueAdapter {
    public static final EnumAdapterFactory FACTORY = new EnumAdapterFactory();
    public final HashMap constantToName = new HashMap();
    public final HashMap nameToConstant = new HashMap();
    public final HashMap toStringToConstant = new HashMap();

    public EnumTypeAdapter(Class cls) {
        try {
            Field[] declaredFields = cls.getDeclaredFields();
            int length = declaredFields.length;
            int count = 0;
            // Move the enum constant fields to the front of the array.
            for (int i = 0; i < length; i++) {
                Field field = declaredFields[i];
                if (field.isEnumConstant()) {
                    declaredFields[count] = field;
                    count++;
                }
            }
            // After the loop the first count slots hold the enum constants in declaration order,
            // and the copy drops the rest.
            Field[] constantFields = Arrays.copyOf(declaredFields, count);
            AccessibleObject.setAccessible(constantFields, true);
            for (Field field : constantFields) {
                Enum constant = (Enum) field.get(null);
                String name = constant.name();
                String text = constant.toString();
                JsonName jsonName = (JsonName) field.getAnnotation(JsonName.class);
                if (jsonName != null) {
                    name = jsonName.value();
                    // Alternates are put before the primary name, so a clash between them still
                    // maps to this same constant. Across different constants, the field read later
                    // replaces the earlier entry.
                    for (String str : jsonName.alternate()) {
                        this.nameToConstant.put(str, constant);
                    }
                }
                this.nameToConstant.put(name, constant);
                this.toStringToConstant.put(text, constant);
                this.constantToName.put(constant, name);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override // org.sg.support.ValueAdapter
    public final void write(TokenWriter writer, Object value) {
        throw null;
    }

    @Override // org.sg.support.ValueAdapter
    public final Object read(TokenReader reader) {
        // Token code 9 is consumed through nextNull, and read returns null.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        Enum constant = (Enum) this.nameToConstant.get(text);
        // For example, with @JsonName("red") on RED and a default toString, "red" hits
        // nameToConstant, while "RED" falls through to the toString map. An unknown string gives
        // null.
        return constant == null ? (Enum) this.toStringToConstant.get(text) : constant;
    }
}
