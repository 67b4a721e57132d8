/*
 * Holds identity attributes for a risk request in two maps kept in step: typed values read back
 * through the getters, and their string forms, which RiskServiceImpl serializes as the
 * identification parameter. Each setter writes both maps and each clearing method removes from
 * both, so a key is in both or in neither. Setters silently skip blank keys, blank strings, null
 * dates and NaN or infinite doubles, and every set and clr method returns this for chaining.
 */
package com.ixvatec.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

public class Identification {

    /**
     * Typed values by key: Boolean, Long, Double, Date or String, depending on which set overload
     * stored them.
     */
    private Map<String, Object> map = new HashMap<String, Object>();
    /**
     * The same keys rendered as text; this map, not the typed one, is what goes out with the
     * request.
     */
    private Map<String, String> properties = new HashMap<String, String>();

    /**
     * Package-private and returns the live map, not a copy.
     */
    Map<String, String> getProperties() {
        return properties;
    }

    public String getCertNo() {
        return (String) map.get(Constants.Schema.CERT_NO);
    }

    public Identification setCertNo(String certNo) {
        if (StringUtils.isNotBlank(certNo)) {
            map.put(Constants.Schema.CERT_NO, certNo);
            properties.put(Constants.Schema.CERT_NO, certNo);
        }
        return this;
    }

    public Identification clrCertNo() {
        map.remove(Constants.Schema.CERT_NO);
        properties.remove(Constants.Schema.CERT_NO);
        return this;
    }


    public String getMobile() {
        return (String) map.get(Constants.Schema.MOBILE);
    }

    public Identification setMobile(String mobile) {
        if (StringUtils.isNotBlank(mobile)) {
            map.put(Constants.Schema.MOBILE, mobile);
            properties.put(Constants.Schema.MOBILE, mobile);
        }
        return this;
    }

    public Identification clrMobile() {
        map.remove(Constants.Schema.MOBILE);
        properties.remove(Constants.Schema.MOBILE);
        return this;
    }

    public Identification set(String key, boolean value) {
        if (StringUtils.isNotBlank(key)) {
            map.put(key, value);
            properties.put(key, Boolean.toString(value));
        }
        return this;
    }

    public Identification set(String key, long value) {
        if (StringUtils.isNotBlank(key)) {
            map.put(key, value);
            properties.put(key, Long.toString(value));
        }
        return this;
    }

    /**
     * NaN and infinities are dropped; finite values use Double.toString, so 10000000.0 is stored
     * as the text 1.0E7.
     */
    public Identification set(String key, double value) {
        if (StringUtils.isNotBlank(key) && !(Double.isNaN(value) || Double.isInfinite(value))) {
            map.put(key, value);
            properties.put(key, Double.toString(value));
        }
        return this;
    }

    public Identification set(String key, Date value) {
        if (StringUtils.isNotBlank(key) && value != null) {
            // A new formatter on each call because SimpleDateFormat is not thread-safe. The
            // trailing Z is literal text, so the time is written in UTC.
            SimpleDateFormat format = new SimpleDateFormat(Constants.DATE_PATTERN);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            map.put(key, value);
            properties.put(key, format.format(value));
        }
        return this;
    }

    /**
     * The event-code key is refused here and in clr, and a blank value leaves any earlier value in
     * place instead of removing it.
     */
    public Identification set(String key, String value) {
        if(!StringUtils.equals(Constants.Schema.EVENT_CODE, key)) {
            if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
                map.put(key, value);
                properties.put(key, value);
            }
        }
        return this;
    }

    public Identification clr(String key) {
        if(!StringUtils.equals(Constants.Schema.EVENT_CODE, key)) {
            if (StringUtils.isNotBlank(key)) {
                map.remove(key);
                properties.remove(key);
            }
        }
        return this;
    }

    /**
     * The cast is unchecked, so a wrong T fails at the caller: a key stored by set(key, 5L) and
     * read into a String throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) map.get(key);
    }
}
