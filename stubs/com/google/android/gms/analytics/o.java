// Stand-in for the analytics SDK's hit builder: holds a product and a category and gives them
// as the map of a hit ("product", "category"; a key is absent until set).
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class o {
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    /** Sets the product. */
    public o a(String product) {
        fields.put("product", product);
        return this;
    }

    /** Sets the category. */
    public o b(String category) {
        fields.put("category", category);
        return this;
    }

    /** The map of the hit, a fresh copy. */
    public Map<String, String> a() {
        return new LinkedHashMap<String, String>(fields);
    }
}
