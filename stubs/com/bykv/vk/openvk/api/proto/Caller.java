// Stand-in for the Pangle bridge callback: forwards an event code with its values.
package com.bykv.vk.openvk.api.proto;

import java.util.Map;

public interface Caller {
    <T> T call(int code, Map<Integer, Object> values, Class<T> type);
}
