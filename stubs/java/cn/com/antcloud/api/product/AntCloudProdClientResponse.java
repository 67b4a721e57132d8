/*
 * Stand-in for the gateway client, which can't be had here: the reply's response object.
 */
package cn.com.antcloud.api.product;

public class AntCloudProdClientResponse {

  private final String data;

  public AntCloudProdClientResponse(String data) {
    this.data = data;
  }

  /**
   * The JSON text of the reply's response object.
   */
  public String getData() {
    return data;
  }
}
