// Stand-in for the services' flag: a name and a default. c() answers the value set on this
// machine under that name -- the Java system property of that name, parsed to the default's
// type (Integer, Long or String) -- else the default (also when the property does not parse).
package com.google.android.gms.b;

public class wa {
    private final String name;
    private final Object defaultValue;

    private wa(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static wa a(String name, Object defaultValue) {
        return new wa(name, defaultValue);
    }

    public Object c() {
        String value = System.getProperty(name);
        if (value == null) return defaultValue;
        try {
            if (defaultValue instanceof Integer) return Integer.valueOf(value.trim());
            if (defaultValue instanceof Long) return Long.valueOf(value.trim());
            if (defaultValue instanceof String) return value;
        } catch (NumberFormatException e) {
            // falls through to the default
        }
        return defaultValue;
    }
}
