/*
 * Static factories that map an interface class to a new implementation; each call returns a fresh
 * unbound instance, and any other class or null yields null.
 */
package com.ixvatec.sdk;

import com.ixvatec.sdk.snapshot.SnapshotService;
import com.ixvatec.sdk.snapshot.impl.SnapshotServiceImpl;

public class LocateService {
    public static <T> T lookUp(Class<T> clazz) {
        if (clazz != null) {
            if (clazz.equals(RiskService.class)) {
                // This service still needs bind before assess or query, which read its binding.
                return (T) new RiskServiceImpl();
            }
        }
        return null;
    }

    /**
     * As lookUp, for SnapshotService.
     */
    public static <T> T lookSnapshot(Class<T> clazz) {
        if (clazz != null) {
            if (clazz.equals(SnapshotService.class)) {
                return (T) new SnapshotServiceImpl();
            }
        }
        return null;
    }
}
