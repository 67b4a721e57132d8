/*
 * Replaces the initial -1 with an Integer built from a null string, then prints it.
 */
package test;

public class TestA {
  public static void main(String[] args) {
      Integer value= -1;
      String text = null;
      value= new Integer(text);
      System.out.println(value);
  }
}
