package com.ss.union.game.sdk.vcenter.receipt;

/**
 * The receipt that the authorizing app hands over; it is sent to the game server as it came.
 */
public class AuthReceipt {
  private final String receipt;

  private AuthReceipt(String receipt) {
    this.receipt = receipt;
  }

  public static AuthReceipt parse(String receipt) {
    return new AuthReceipt(receipt);
  }

  public String getReceipt() {
    return receipt;
  }
}
