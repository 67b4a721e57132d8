/*
 * Collects the properties of one risk event as key-value pairs. Each write goes into two maps
 * under the same key: map keeps the typed value that get and the named getters return, and
 * properties keeps its string form, which package code reads through getProperties. Named setters
 * write the Schema keys, while the generic set overloads take any key and turn the value into
 * text. Every clr method removes from both maps. The event code can be written only through the
 * package-private setCode, because set and clr refuse its key.
 */
package com.ixvatec.sdk;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

public class Event {

  /**
   * Typed values as given: String, Boolean, Long, Double, Date or RdsSource, depending on which
   * setter wrote the key.
   */
  private Map<String, Object> map = new HashMap<String, Object>();
  /**
   * String forms of the same entries. The setters and clr methods always touch both maps together,
   * so their key sets match; a change to one must be made to the other.
   */
  private Map<String, String> properties = new HashMap<String, String>();

  /**
   * Returns the live map, not a copy, so changes through it alter what is sent but leave map out
   * of step.
   */
  Map<String, String> getProperties() {
    return properties;
  }

  /**
   * Unchecked cast to whatever type the caller assigns. After set("n", 5L), Long x = get("n")
   * works, while String s = get("n") throws ClassCastException at the assignment. Absent keys give
   * null.
   */
  public <T> T get(String key) {
    return (T) this.map.get(key);
  }

  /**
   * Package-private, and the only way to remove the code, since clr refuses the event_code key.
   */
  Event clrCode() {
    this.map.remove(Constants.EVENT_CODE_KEY);
    this.properties.remove(Constants.EVENT_CODE_KEY);
    return this;
  }


  /**
   * Null until setCode has stored a non-blank code.
   */
  public String getCode() {
    return (String) this.map.get(Constants.EVENT_CODE_KEY);
  }

  /**
   * Blank input is ignored and leaves any earlier code: setCode("A") then setCode(" ") keeps "A".
   */
  Event setCode(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.EVENT_CODE_KEY, value);
      this.properties.put(Constants.EVENT_CODE_KEY, value);
    }
    return this;
  }

  /**
   * Like every named getter, this casts the map value to String, so a Long written under this key
   * by set(String, long) throws ClassCastException here.
   */
  public String getUserId() {
    return (String) this.map.get(Constants.Schema.USER_ID);
  }

  /**
   * Like every named setter below, a null, empty or whitespace-only value is ignored and clears
   * nothing; use the matching clr method to remove the key. Other text is stored untrimmed, so " x
   * " keeps its spaces.
   */
  public Event setUserId(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.USER_ID, value);
      this.properties.put(Constants.Schema.USER_ID, value);
    }
    return this;
  }

  /**
   * Like every named clr method, removes the key from both maps; an absent key is a no-op.
   */
  public Event clrUserId() {
    this.map.remove(Constants.Schema.USER_ID);
    this.properties.remove(Constants.Schema.USER_ID);
    return this;
  }

  public String getMobile() {
    return (String) this.map.get(Constants.Schema.MOBILE);
  }

  public Event setMobile(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.MOBILE, value);
      this.properties.put(Constants.Schema.MOBILE, value);
    }
    return this;
  }

  public Event clrMobile() {
    this.map.remove(Constants.Schema.MOBILE);
    this.properties.remove(Constants.Schema.MOBILE);
    return this;
  }
  public String getApdIdToken() {
    return (String) this.map.get(Constants.Schema.APDID_TOKEN);
  }

  public Event setApdIdToken(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.APDID_TOKEN, value);
      this.properties.put(Constants.Schema.APDID_TOKEN, value);
    }
    return this;
  }

  public Event clrApdIdToken() {
    this.map.remove(Constants.Schema.APDID_TOKEN);
    this.properties.remove(Constants.Schema.APDID_TOKEN);
    return this;
  }

  public String getIp() {
    return (String) this.map.get(Constants.Schema.IP);
  }

  public Event setIp(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.IP, value);
      this.properties.put(Constants.Schema.IP, value);
    }
    return this;
  }

  public Event clrIp() {
    this.map.remove(Constants.Schema.IP);
    this.properties.remove(Constants.Schema.IP);
    return this;
  }

  public String getMac() {
    return (String) this.map.get(Constants.Schema.MAC);
  }

  public Event setMac(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.MAC, value);
      this.properties.put(Constants.Schema.MAC, value);
    }
    return this;
  }

  public Event clrMac() {
    this.map.remove(Constants.Schema.MAC);
    this.properties.remove(Constants.Schema.MAC);
    return this;
  }
  public String getImei() {
    return (String) this.map.get(Constants.Schema.IMEI);
  }

  public Event setImei(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.IMEI, value);
      this.properties.put(Constants.Schema.IMEI, value);
    }
    return this;
  }

  public Event clrImei() {
    this.map.remove(Constants.Schema.IMEI);
    this.properties.remove(Constants.Schema.IMEI);
    return this;
  }
  public String getWifiMac() {
    return (String) this.map.get(Constants.Schema.WIFI_MAC);
  }

  public Event setWifiMac(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.WIFI_MAC, value);
      this.properties.put(Constants.Schema.WIFI_MAC, value);
    }
    return this;
  }

  public Event clrWifiMac() {
    this.map.remove(Constants.Schema.WIFI_MAC);
    this.properties.remove(Constants.Schema.WIFI_MAC);
    return this;
  }
  public String getPlatform() {
    return (String) this.map.get(Constants.Schema.PLATFORM);
  }

  public Event setPlatform(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.PLATFORM, value);
      this.properties.put(Constants.Schema.PLATFORM, value);
    }
    return this;
  }

  public Event clrPlatform() {
    this.map.remove(Constants.Schema.PLATFORM);
    this.properties.remove(Constants.Schema.PLATFORM);
    return this;
  }
  public String getContent() {
    return (String) this.map.get(Constants.Schema.CONTENT);
  }

  public Event setContent(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.CONTENT, value);
      this.properties.put(Constants.Schema.CONTENT, value);
    }
    return this;
  }

  public Event clrContent() {
    this.map.remove(Constants.Schema.CONTENT);
    this.properties.remove(Constants.Schema.CONTENT);
    return this;
  }
  public String getUserAgent() {
    return (String) this.map.get(Constants.Schema.USER_AGENT);
  }

  public Event setUserAgent(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.USER_AGENT, value);
      this.properties.put(Constants.Schema.USER_AGENT, value);
    }
    return this;
  }

  public Event clrUserAgent() {
    this.map.remove(Constants.Schema.USER_AGENT);
    this.properties.remove(Constants.Schema.USER_AGENT);
    return this;
  }
  public String getPageName() {
    return (String) this.map.get(Constants.Schema.PAGE_NAME);
  }

  public Event setPageName(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.PAGE_NAME, value);
      this.properties.put(Constants.Schema.PAGE_NAME, value);
    }
    return this;
  }

  public Event clrPageName() {
    this.map.remove(Constants.Schema.PAGE_NAME);
    this.properties.remove(Constants.Schema.PAGE_NAME);
    return this;
  }
  public String getUserName() {
    return (String) this.map.get(Constants.Schema.USER_NAME);
  }

  public Event setUserName(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.USER_NAME, value);
      this.properties.put(Constants.Schema.USER_NAME, value);
    }
    return this;
  }

  public Event clrUserName() {
    this.map.remove(Constants.Schema.USER_NAME);
    this.properties.remove(Constants.Schema.USER_NAME);
    return this;
  }
  public String getCertNo() {
    return (String) this.map.get(Constants.Schema.CERT_NO);
  }

  public Event setCertNo(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.CERT_NO, value);
      this.properties.put(Constants.Schema.CERT_NO, value);
    }
    return this;
  }

  public Event clrCertNo() {
    this.map.remove(Constants.Schema.CERT_NO);
    this.properties.remove(Constants.Schema.CERT_NO);
    return this;
  }
  public String getCardNo() {
    return (String) this.map.get(Constants.Schema.CARD_NO);
  }

  public Event setCardNo(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.CARD_NO, value);
      this.properties.put(Constants.Schema.CARD_NO, value);
    }
    return this;
  }

  public Event clrCardNo() {
    this.map.remove(Constants.Schema.CARD_NO);
    this.properties.remove(Constants.Schema.CARD_NO);
    return this;
  }
  public String getEmail() {
    return (String) this.map.get(Constants.Schema.EMAIL);
  }

  public Event setEmail(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.EMAIL, value);
      this.properties.put(Constants.Schema.EMAIL, value);
    }
    return this;
  }

  public Event clrEmail() {
    this.map.remove(Constants.Schema.EMAIL);
    this.properties.remove(Constants.Schema.EMAIL);
    return this;
  }
  public String getImsi() {
    return (String) this.map.get(Constants.Schema.IMSI);
  }

  public Event setImsi(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.IMSI, value);
      this.properties.put(Constants.Schema.IMSI, value);
    }
    return this;
  }

  public Event clrImsi() {
    this.map.remove(Constants.Schema.IMSI);
    this.properties.remove(Constants.Schema.IMSI);
    return this;
  }
  public String getLongitude() {
    return (String) this.map.get(Constants.Schema.LONGITUDE);
  }

  /**
   * Coordinates are kept as text; nothing checks that they parse as numbers.
   */
  public Event setLongitude(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.LONGITUDE, value);
      this.properties.put(Constants.Schema.LONGITUDE, value);
    }
    return this;
  }

  public Event clrLongitude() {
    this.map.remove(Constants.Schema.LONGITUDE);
    this.properties.remove(Constants.Schema.LONGITUDE);
    return this;
  }
  public String getLatitude() {
    return (String) this.map.get(Constants.Schema.LATITUDE);
  }

  public Event setLatitude(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.LATITUDE, value);
      this.properties.put(Constants.Schema.LATITUDE, value);
    }
    return this;
  }

  public Event clrLatitude() {
    this.map.remove(Constants.Schema.LATITUDE);
    this.properties.remove(Constants.Schema.LATITUDE);
    return this;
  }
  public String getCookieId() {
    return (String) this.map.get(Constants.Schema.COOKIE_ID);
  }

  public Event setCookieId(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.COOKIE_ID, value);
      this.properties.put(Constants.Schema.COOKIE_ID, value);
    }
    return this;
  }

  public Event clrCookieId() {
    this.map.remove(Constants.Schema.COOKIE_ID);
    this.properties.remove(Constants.Schema.COOKIE_ID);
    return this;
  }
  public String getOrderId() {
    return (String) this.map.get(Constants.Schema.ORDER_ID);
  }

  public Event setOrderId(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.ORDER_ID, value);
      this.properties.put(Constants.Schema.ORDER_ID, value);
    }
    return this;
  }

  public Event clrOrderId() {
    this.map.remove(Constants.Schema.ORDER_ID);
    this.properties.remove(Constants.Schema.ORDER_ID);
    return this;
  }
  public String getTitile() {
    return (String) this.map.get(Constants.Schema.TITILE);
  }

  /**
   * Writes under the key "titile", exactly as spelled in Schema.
   */
  public Event setTitile(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.TITILE, value);
      this.properties.put(Constants.Schema.TITILE, value);
    }
    return this;
  }

  public Event clrTitile() {
    this.map.remove(Constants.Schema.TITILE);
    this.properties.remove(Constants.Schema.TITILE);
    return this;
  }
  public String getAmt() {
    return (String) this.map.get(Constants.Schema.AMT);
  }

  /**
   * The amount is stored as the given text with no numeric parsing, so "1,000" is sent unchanged.
   */
  public Event setAmt(String value) {
    if (StringUtils.isNotBlank(value)) {
      this.map.put(Constants.Schema.AMT, value);
      this.properties.put(Constants.Schema.AMT, value);
    }
    return this;
  }

  public Event clrAmt() {
    this.map.remove(Constants.Schema.AMT);
    this.properties.remove(Constants.Schema.AMT);
    return this;
  }

  /**
   * @param source 数据来源，WEB 或 SDK
   * @param content 数据；WEB 来源时按 UTF-8 解码后放入 properties
   * @return this
   */
  public Event setRds(RdsSource source,String content) throws UnsupportedEncodingException {
    // WEB route. Decoding runs before any put, so a malformed escape such as "%zz" makes
    // URLDecoder throw IllegalArgumentException with nothing stored. map keeps the raw text and
    // properties the decoded form: "a%20b+c" gives getRdsContent "a%20b+c" and the property "a b
    // c".
    if (source == RdsSource.WEB){
      if (StringUtils.isNotBlank(content)) {
        String decodeContent = URLDecoder.decode(content, "UTF-8");
        // map keeps the enum itself for getRdsSource, while properties gets its toString text.
        this.map.put(Constants.Schema.RDS_SOURCE, source);
        this.map.put(Constants.Schema.RDS_CONTENT, content);
        this.properties.put(Constants.Schema.RDS_SOURCE, source.toString());
        this.properties.put(Constants.Schema.RDS_CONTENT, decodeContent);
      }
    }else if (source == RdsSource.SDK){
      if (StringUtils.isNotBlank(content)) {
        this.map.put(Constants.Schema.RDS_SOURCE, source);
        this.map.put(Constants.Schema.RDS_CONTENT, content);
        this.properties.put(Constants.Schema.RDS_SOURCE, source.toString());
        this.properties.put(Constants.Schema.RDS_CONTENT, content);
      }
    }
    return this;
  }

  /**
   * Returns null until setRds stores a source.
   */
  public RdsSource getRdsSource(){
    return (RdsSource)this.map.get(Constants.Schema.RDS_SOURCE);
  }
  public String getRdsContent(){
    return (String)this.map.get(Constants.Schema.RDS_CONTENT);
  }

  /**
   * Removes source and content from both maps together.
   */
  public Event clrRds(){
    this.map.remove(Constants.Schema.RDS_SOURCE);
    this.map.remove(Constants.Schema.RDS_CONTENT);
    this.properties.remove(Constants.Schema.RDS_SOURCE);
    this.properties.remove(Constants.Schema.RDS_CONTENT);
    return this;
  }
  /**
   * Only a blank key is refused; the value is boxed into map and written as "true" or "false".
   */
  public Event set(String key, boolean value) {
    if (StringUtils.isNotBlank(key)) {
      this.map.put(key, value);
      this.properties.put(key, Boolean.toString(value));
    }
    return this;
  }

  /**
   * Stored as a Long; 42 becomes the property "42".
   */
  public Event set(String key, long value) {
    if (StringUtils.isNotBlank(key)) {
      this.map.put(key, value);
      this.properties.put(key, Long.toString(value));
    }
    return this;
  }

  /**
   * NaN and infinite values are dropped silently. Double.toString writes 0.5 as "0.5" but
   * 10000000.0 as "1.0E7".
   */
  public Event set(String key, double value) {
    if (StringUtils.isNotBlank(key) && !Double.isNaN(value) && !Double.isInfinite(value)) {
      this.map.put(key, value);
      this.properties.put(key, Double.toString(value));
    }
    return this;
  }

  /**
   * A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, out of shared
   * state. The epoch date is written as "1970-01-01T00:00:00Z". map keeps the Date reference
   * itself, so a later change to that Date alters the typed value but not the stored text.
   */
  public Event set(String key, Date value) {
    if (StringUtils.isNotBlank(key) && (value != null)) {
      SimpleDateFormat formatter = new SimpleDateFormat(Constants.DATE_PATTERN);
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
      this.map.put(key, value);
      this.properties.put(key, formatter.format(value));
    }
    return this;
  }

  /**
   * Refuses the event_code key and any blank key or value. Schema keys are allowed, so
   * set("mobile", "x") has the same effect as setMobile("x") and overwrites an earlier value.
   */
  public Event set(String key, String value) {
    if (!StringUtils.equals(Constants.Schema.EVENT_CODE, key) &&
        StringUtils.isNotBlank(key) &&
        StringUtils.isNotBlank(value)) {
      this.map.put(key, value);
      this.properties.put(key, value);
    }
    return this;
  }


  /**
   * Refuses blank keys and event_code; otherwise removes the key from both maps, a no-op if it is
   * absent.
   */
  public Event clr(String key) {
    if (!StringUtils.equals(Constants.Schema.EVENT_CODE, key) &&
        StringUtils.isNotBlank(key)) {
      this.map.remove(key);
      this.properties.remove(key);
    }
    return this;
  }

}
