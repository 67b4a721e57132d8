package com.ixvatec.sdk;

public class LocateService {
    /**
     * Returns null for null or any class but RiskService; each call builds a new instance that
     * still needs bind.
     */
    public static <T> T lookUp(Class<T> clazz) {
        if (clazz != null) {
            if (clazz.equals(RiskService.class)) {
                return (T) new RiskServiceImpl();
            }
        }
        return null;
    }
}
