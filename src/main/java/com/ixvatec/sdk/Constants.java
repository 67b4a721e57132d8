/*
 * Holds the string keys and codes the SDK shares: public result codes, package-private field names
 * for request and response maps, event data type values, separators, gateway method names, and the
 * nested Schema of event property keys. There are no methods and no mutable state. Every field
 * here and in Schema is a static final String.
 */
package com.ixvatec.sdk;

public final class Constants {

  /**
   * Public result codes that callers can compare against; BAD_SIGNATURE's text differs from its
   * name.
   */
  public static final String OK = "OK";
  public static final String MISSING_PARAMETER = "MISSING_PARAMETER";
  public static final String INVALID_PARAMETER = "INVALID_PARAMETER";
  public static final String TRANSPORT_ERROR = "TRANSPORT_ERROR";
  public static final String BAD_SIGNATURE = "INVALID_RESPONSE_SIGNATURE";
  public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
  public static final String ACCESS_DENIED = "ACCESS_DENIED";
  public static final String OVER_RATE_LIMITED = "OVER_RATE_LIMITED";
  public static final String PROPERTY_INVALID = "PROPERTY_INVALID";
  public static final String PROPERTY_VALUE_INVALID = "PROPERTY_VALUE_INVALID";
  public static final String SERVICE_EXCEPTION = "SERVICE_EXCEPTION";

  /**
   * Package-private, so only code in com.ixvatec.sdk can name the keys from here down to RESULT.
   */
  static final String USER_ID = "user_id";
  static final String CORRELATION_ID = "trace_id";

  /**
   * Event.setCode and clrCode use this key in both of Event's maps; Schema.EVENT_CODE has the same
   * text.
   */
  static final String EVENT_CODE_KEY = "event_code";
  static final String RISK_TYPE = "risk_type";
  static final String SECURITY_SCENE = "security_scene";
  static final String SERVICE_CONTEXT = "service_context";

  static final String VERIFY_ID = "verify_id";
  static final String VERIFY_URL = "verify_url";

  static final String SECURITY_ID = "security_id";
  static final String SECURITY_RESULT = "security_result";
  static final String STRATEGY_DETAILS = "strategy_details";
  static final String MODEL_DETAILS = "model_details";
  static final String VARIABLE_DETAILS = "variable_details";
  static final String SCENE_INFOS = "scene_infos";
  static final String VALIDATE_INFO = "validate_info";

  static final String COMBINE_TYPE = "combineType";
  static final String PRODUCT_CODES = "productCodes";

  static final String SCENE_CODE = "scene_code";
  static final String SCORE = "score";

  static final String VARIABLE_NAME = "variableName";
  static final String VARIABLE_VALUE = "variableValue";

  static final String ID = "id";
  static final String NAME = "name";

  static final String VALIDATION = "event_validate_infor";

  static final String VALIDATION_CODE = "code";
  static final String VALIDATION_PROPERTY = "properties";
  static final String DECISION = "decision";

  static final String EVENT_INFO = "event_info";
  static final String IDENTIFY_INFO = "identify_info";

  /**
   * AbstractService.service writes this key into each request's parameter map before sending.
   */
  static final String SDK_VERSION_KEY = "sdk_version";
  /**
   * 'T' and 'Z' are quoted literals, so no offset is computed; the time is printed in the
   * formatter's zone, which Event and Identification set to UTC.
   */
  static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
  static final String SDK_VERSION_VALUE = "Java sdk 1.8.2019.1023";

  static final String TYPE = "type";
  static final String VERSION = "version";
  static final String PARAMS = "params";
  static final String INFOS = "infos";
  static final String REQ_INFO = "req_info";
  static final String RESULT = "result";

  /**
   * Public; Binding stores an event data type string as given, with no check against test or prod.
   */
  public static final String EVENT_DATA_TYPE = "event_data_type";
  public static final String EVENT_DATA_TYPE_TEST = "test";
  public static final String EVENT_DATA_TYPE_PROD = "prod";


  /**
   * Public single-character separators.
   */
  public static final String EQUAL = "=";
  public static final String COMMA = ",";
  /**
   * Property keys written by the named setters of Event and Identification.
   */
  public final class Schema {

    /**
     * Same text as the outer USER_ID; Event's user id accessors use this one.
     */
    public static final String USER_ID = "user_id";
    public static final String MOBILE = "mobile";
    public static final String APDID_TOKEN = "apdid_token";
    public static final String IP = "ip";
    public static final String MAC = "mac";
    public static final String IMEI = "imei";
    public static final String WIFI_MAC = "wifi_mac";
    public static final String PLATFORM = "platform";
    public static final String CONTENT = "content";
    public static final String USER_AGENT = "user_agent";
    public static final String PAGE_NAME = "page_name";
    public static final String USER_NAME = "user_name";
    public static final String CERT_NO = "cert_no";
    public static final String CARD_NO = "card_no";
    public static final String EMAIL = "email";
    public static final String IMSI = "imsi";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String COOKIE_ID = "cookie_id";
    public static final String ORDER_ID = "order_id";
    /**
     * Event.setTitile writes under this exact text.
     */
    public static final String TITILE = "titile";
    public static final String AMT = "amt";
    /**
     * Event.setRds writes RDS_SOURCE and RDS_CONTENT as a pair, and clrRds removes both.
     */
    public static final String RDS_SOURCE = "rds_source";
    public static final String RDS_CONTENT = "rds_content";
    /**
     * Same text as EVENT_CODE_KEY. Event.set and clr refuse it, so only setCode writes it;
     * Identification.set and clr refuse it too.
     */
    static final String EVENT_CODE = "event_code";

  }

  /**
   * METHOD_POLICY_QUERY is Binding's default method.
   */
  public static final String METHOD_POLICY_QUERY = "riskplus.security.policy.query";
  /**
   * An alternative to the default method, for use with Binding.setMethod.
   */
  public static final String METHOD_DATA_QUERY = "riskplus.security.data.query";

  public static final String PROFILE_TYPE_IP = "IP";

}
