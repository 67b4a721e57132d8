/*
 * Stand-in for the gateway client, which can't be had here: JSON parsing handed on to fastjson.
 */
package cn.com.antcloud.api.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class GwJsons {

  public static JSONObject parse(String text) {
    return JSON.parseObject(text);
  }

  public static <T> T parse(String text, Class<T> clazz) {
    return JSON.parseObject(text, clazz);
  }
}
