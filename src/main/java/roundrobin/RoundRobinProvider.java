/*
 * Registers RoundRobinLoadBalancer with gRPC under the policy name round_robin; each
 * newLoadBalancer call builds a new balancer for the given helper.
 */
package roundrobin;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancer.Helper;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

public final class RoundRobinProvider extends LoadBalancerProvider {
  public static final int INIT_FLAG;

  static {
    INIT_FLAG = 0;
  }

  @Override
  public LoadBalancer newLoadBalancer(Helper helper) {
    return new RoundRobinLoadBalancer(helper);
  }

  @Override
  public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> serviceConfig) {
    // Every service config parses to the same fixed value, so config contents never change the
    // balancer.
    return NameResolver.ConfigOrError.fromConfig("no service config");
  }

  @Override
  public String getPolicyName() {
    return "round_robin";
  }

  @Override
  public int getPriority() {
    // gRPC uses the priority to choose among providers that share a policy name; this one reports
    // 5.
    return 5;
  }

  @Override
  public boolean isAvailable() {
    return true;
  }
}
