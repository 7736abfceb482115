package com.zenmero.ads;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int connection_shutdown_message = 2131952016;

    public static final int io_exception_message = 2131952264;

    public static final int socket_timeout_message = 2131953020;

    public static final int unknown_host_message = 2131953511;

    private string() {
    }
  }
}
