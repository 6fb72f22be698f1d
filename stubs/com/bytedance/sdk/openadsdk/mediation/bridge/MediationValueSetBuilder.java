// Stand-in for the Pangle mediation value-set builder: a plain code-to-value map.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MediationValueSetBuilder {
    private final Map<Integer, Object> values = new HashMap<>();

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int code, Object value) {
        values.put(code, value);
        return this;
    }

    /**
     * The Pangle builder's build() gives a ValueSet; this stub gives an unmodifiable copy of the
     * map.
     */
    public Map<Integer, Object> build() {
        return Collections.unmodifiableMap(new HashMap<>(values));
    }
}
