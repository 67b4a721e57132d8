/*
 * Stand-in for the gateway client, which can't be had here: holds the timeout the client posts
 * with, in milliseconds, for both connect and read.
 */
package cn.com.antcloud.api.acapi;

public class HttpConfig {

  private int connectionTimeoutMillis = 60000;

  public int getConnectionTimeoutMillis() {
    return connectionTimeoutMillis;
  }

  public void setConnectionTimeoutMillis(int connectionTimeoutMillis) {
    this.connectionTimeoutMillis = connectionTimeoutMillis;
  }
}
