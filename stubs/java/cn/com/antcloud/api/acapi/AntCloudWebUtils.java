/*
 * Stand-in for the gateway client, which can't be had here: a form-encoded POST over
 * HttpURLConnection that returns the reply body.
 */
package cn.com.antcloud.api.acapi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class AntCloudWebUtils {

  public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout)
      throws IOException {
    StringBuilder form = new StringBuilder();
    for (Map.Entry<String, String> entry : params.entrySet()) {
      if (entry.getValue() == null) {
        continue;
      }
      if (form.length() > 0) {
        form.append('&');
      }
      form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
          .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
    }
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setConnectTimeout(connectTimeout);
      connection.setReadTimeout(readTimeout);
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
      OutputStream out = connection.getOutputStream();
      out.write(form.toString().getBytes("UTF-8"));
      out.close();
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0; ) {
        body.write(buffer, 0, n);
      }
      in.close();
      return body.toString("UTF-8");
    } finally {
      connection.disconnect();
    }
  }
}
