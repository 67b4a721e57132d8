package com.ixvatec.sdk;

import java.util.List;
import java.util.Map;

/**
 * One element of a profile query's result: its type and the infos found for it.
 */
public class ResultElem {
    private String type;

    private List<Map<String, String>> infos;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Map<String, String>> getInfos() {
        return infos;
    }

    public void setInfos(List<Map<String, String>> infos) {
        this.infos = infos;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("type").append("=").append(type).append(",");
        sb.append("infos").append("=").append(infos);
        return sb.toString();
    }
}
