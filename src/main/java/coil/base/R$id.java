/*
 * Holds one int resource ID constant; the private constructor blocks instantiation.
 */
package coil.base;

public final class R$id {
  public static final int coil_request_manager = 0x7f0a01b3;

  private R$id() {}
}
