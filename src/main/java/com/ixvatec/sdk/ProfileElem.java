/*
 * One profile-query entry held as a map under the keys type, version and params, which Profile
 * passes on unchanged for serialization.
 */
package com.ixvatec.sdk;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileElem {

    private Map<String, Object> properties = new HashMap<String, Object>();

    public void setType(String type) {
        this.properties.put("type", type);
    }

    public void setVersion(String version) {
        this.properties.put("version", version);
    }

    public void setParams(List<Map<String, String>> params) {
        // Params are stored already serialized, so the outer request JSON carries them as a
        // string, not as a nested array.
        this.properties.put("params", JSONObject.toJSONString(params));
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
