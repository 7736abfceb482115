package roundrobin;

import io.grpc.h_2;
import io.grpc.h_2.e_2;
import io.grpc.i_2;
import io.grpc.m_2;

import java.util.Map;

public final class RoundRobinProvider extends i_2 {
  public static final int INIT_FLAG;

  static {
    INIT_FLAG = 0;
  }

  @Override
  public h_2 a(e_2 helper) {
    return new RoundRobinLoadBalancer(helper);
  }

  @Override
  public m_2.b_2 e(Map<String, ?> serviceConfig) {
    return new m_2.b_2("no service config");
  }

  @Override
  public String b() {
    return "round_robin";
  }

  @Override
  public int c() {
    return 5;
  }

  @Override
  public boolean d() {
    return true;
  }
}
