/*
 * Renders a protobuf-style message as indented text using reflection. printToString writes a "#
 * title" header and calls printMessage, which collects the class's set, has and get methods, picks
 * which fields to show, and passes each value to printField. printField recurses into lists, map
 * entries and nested messages, indenting two more spaces per level and writing field names in
 * snake_case. Getters sit in a TreeMap, so fields come out in alphabetical getter-name order.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormat {
    /**
     * A block of 80 spaces that appendIndent copies in chunks instead of appending one char at a
     * time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static String printToString(ProtoMessage message, String title) {
        StringBuilder text = new StringBuilder();
        text.append("# ").append(title);
        printMessage(message, text, 0);
        return text.toString();
    }

    public static void printField(StringBuilder text, int indent, String field, Object value) {
        // Lists and maps expand into one line or block per element under the same name, so a list
        // [1, 2] named ids prints "ids: 1" and then "ids: 2".
        if (value instanceof List) {
            for (Object elem : (List)value) {
                printField(text, indent, field, elem);
            }
        } else if (value instanceof Map) {
            for (Object entry : ((Map)value).entrySet()) {
                printField(text, indent, field, entry);
            }
        } else {
            // Each field starts with a newline, so the text follows the title line directly and
            // has no trailing newline.
            text.append('\n');
            appendIndent(indent, text);
            text.append(toSnakeCase(field));
            if (value instanceof String) {
                text.append(": \"").append(ProtoEscaper.escapeString((String) value)).append('"');
            } else if (value instanceof ProtoBytes) {
                text.append(": \"").append(ProtoEscaper.escapeBytes((ProtoBytes) value)).append('"');
            } else if (value instanceof GeneratedProtoMessage) {
                text.append(" {");
                printMessage((GeneratedProtoMessage) value, text, indent + 2);
                text.append("\n");
                appendIndent(indent, text);
                text.append("}");
            } else if (value instanceof Map.Entry) {
                text.append(" {");
                Map.Entry entry = (Map.Entry)value;

                printField(text, indent + 2, "key", entry.getKey());
                printField(text, indent + 2, "value", entry.getValue());
                text.append("\n");
                appendIndent(indent, text);
                text.append("}");
            } else {
                // Numbers, booleans, enums and other values are printed through their toString.
                text.append(": ").append(value);
            }

        }
    }

    // Prints fields found through getters; a field is printed if its has-method says so, or else if it is not a default value.
    public static void printMessage(ProtoMessage message, StringBuilder text, int indent) {
        Set<String> setters = new HashSet();
        Map<String, Method> hazzers = new HashMap();
        Map<String, Method> getters = new TreeMap();

        // Only methods declared on the concrete class are examined, and names shorter than 3
        // characters are skipped. Setters are recorded whatever their visibility or parameters.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers())) {
                if (method.getName().length() < 3) {
                    continue;
                }
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hazzers.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String fieldName = ((String)entry.getKey()).substring(3);
            // A getXList method returning List prints as a repeated field named X. Names ending in
            // OrBuilderList and a bare "List" are excluded.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                Method getter = (Method)entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    printField(text, indent, fieldName.substring(0, fieldName.length() - 4), GeneratedProtoMessage.invokeMethod(getter, message));
                    continue;
                }
            }
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method getter = (Method)entry.getValue();
                // Map getters must return Map, be public and not be deprecated; the trailing "Map"
                // is dropped from the printed name.
                if (getter != null && getter.getReturnType().equals(Map.class) && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                    printField(text, indent, fieldName.substring(0, fieldName.length() - 3), GeneratedProtoMessage.invokeMethod(getter, message));
                    continue;
                }
            }
            // Any other getter prints only when a matching setter exists, which drops getters that
            // have no field behind them.
            if (!setters.contains("set" + fieldName)) {
                continue;
            }
            // getXBytes is skipped when getX also exists, so a string field is not printed twice.
            if (fieldName.endsWith("Bytes") && getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5))) {
                continue;
            }
            Method getter = (Method)entry.getValue();
            Method hazzer = (Method)hazzers.get("has" + fieldName);
            if (getter != null) {
                Object value = GeneratedProtoMessage.invokeMethod(getter, message);
                if (hazzer == null) {
                    if (!isDefaultValue(value)) {
                        printField(text, indent, fieldName, value);
                    }
                } else if (((Boolean)GeneratedProtoMessage.invokeMethod(hazzer, message)).booleanValue()) {
                    printField(text, indent, fieldName, value);
                }
            }
        }
        // Assumes the message is a GeneratedProtoMessage; its unknown fields are appended after
        // all named fields.
        ProtoUnknownFields unknownFields = ((GeneratedProtoMessage)message).unknownFields;
        if (unknownFields != null) {
            unknownFields.printWithIndent(text, indent);
        }
    }

    public static void appendIndent(int indent, StringBuilder builder) {
        // Appends at most 80 spaces per pass, so an indent of 100 appends 80 and then 20.
        for (; indent > 0; indent -= 80) {
            char[] chars = SPACES;
            int seq = indent > chars.length ? chars.length : indent;
            builder.append(chars, 0, seq);
        }
    }

    public static boolean isDefaultValue(Object value) {
        if (value instanceof Boolean) {
            return !((Boolean)value).booleanValue();
        }
        if (value instanceof Integer) {
            return ((Integer)value).intValue() == 0;
        }
        if (value instanceof Float) {
            // Compares raw bits, so only +0.0 counts as default, while -0.0 and NaN print.
            return Float.floatToRawIntBits(((Float)value).floatValue()) == 0;
        }
        if (value instanceof Double) {
            return Double.doubleToRawLongBits(((Double)value).doubleValue()) == 0;
        }
        if (value instanceof String) {
            return value.equals("");
        }
        if (value instanceof ProtoBytes) {
            return value.equals(ProtoBytes.EMPTY);
        }
        if (value instanceof ProtoMessage) {
            // Compares identity with the type's default instance, not equality.
            return value == ((ProtoMessage)value).getDefaultInstanceForType();
        }
        if (value instanceof Enum) {
            // An enum counts as default when it is the first constant, ordinal 0.
            return ((Enum)value).ordinal() == 0;
        }
        // Any type not listed above, Long included, is never treated as default, so such a field
        // without a has-method always prints.
        return false;
    }

    /**
     * Lowercases the first char and puts an underscore before each uppercase char, so "fooBar"
     * gives "foo_bar" and "URL" gives "u_r_l".
     */
    public static String toSnakeCase(String camelCase) {
        if (camelCase.isEmpty()) {
            return camelCase;
        }
        StringBuilder snakeCaseString = new StringBuilder();

        snakeCaseString.append(Character.toLowerCase(camelCase.charAt(0)));
        for (int i = 1; i < camelCase.length(); i++) {
            char ch = camelCase.charAt(i);
            if (Character.isUpperCase(ch)) {
                snakeCaseString.append("_");
            }
            snakeCaseString.append(Character.toLowerCase(ch));
        }
        return snakeCaseString.toString();
    }
}
