/*
 * Spreads gRPC picks evenly across child load balancers. rebalance derives one overall state from
 * the children: READY with a picker over the enabled ready children; CONNECTING with an empty
 * picker when none is ready but some child is connecting or idle; otherwise TRANSIENT_FAILURE with
 * a picker over all children. updateBalancingState forwards to the helper only when the state or
 * picker changed. Every RoundRobinPicker shares the balancer's one counter, so rotation carries on
 * across rebuilt pickers.
 */
package roundrobin;

import analytics.AnalyticsTracker;

import connectivity.ConnectivityState;

import formatting.ToStringFormatter;

import io.grpc.LoadBalancer.Helper;
import io.grpc.LoadBalancer.PickResult;
import io.grpc.LoadBalancer.PickSubchannelArgs;
import io.grpc.LoadBalancer.SubchannelPicker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class RoundRobinLoadBalancer extends MultiChildLoadBalancer {
  /**
   * Starting from a random value spreads the first picks instead of always beginning at index 0.
   */
  public final AtomicInteger indexCounter = new AtomicInteger(new Random().nextInt());
  public SubchannelPicker currentPicker = new EmptyPicker();

  public RoundRobinLoadBalancer(Helper helper) {
    super(helper);
  }

  @Override
  public SubchannelPicker buildPicker(Map<Object, SubchannelPicker> childPickers) {
    // Pickers are built through rebalance and createPicker instead; calling this method throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public void rebalance() {
    ArrayList<ChildState> readyList = new ArrayList<>();
    for (ChildState childState : getChildren()) {
      if (!childState.disabled && childState.state == ConnectivityState.READY) {
        readyList.add(childState);
      }
    }
    if (readyList.isEmpty()) {
      boolean connecting = false;
      // This scan skips the disabled check, so a disabled child that is connecting or idle still
      // makes the state CONNECTING.
      for (ChildState childState : getChildren()) {
        if (childState.state == ConnectivityState.CONNECTING
            || childState.state == ConnectivityState.IDLE) {
          connecting = true;
          break;
        }
      }
      if (connecting) {
        updateBalancingState(
            ConnectivityState.CONNECTING,
            new EmptyPicker());
        return;
      }
      // With nothing ready or connecting, the picker still rotates over every child, so each pick
      // returns that child's own picker result.
      updateBalancingState(
          ConnectivityState.TRANSIENT_FAILURE,
          createPicker(getChildren()));
    } else {
      updateBalancingState(
          ConnectivityState.READY,
          createPicker(readyList));
    }
  }

  /**
   * Creates a round-robin picker over the pickers of the given children.
   */
  public SubchannelPicker createPicker(
      Collection<ChildState> activeList) {
    ArrayList<SubchannelPicker> pickerList = new ArrayList<>();
    for (ChildState active : activeList) {
      pickerList.add(active.picker);
    }
    // Passing the shared counter keeps the rotation position when a new picker replaces the old
    // one.
    return new RoundRobinPicker(pickerList, indexCounter);
  }

  public final void updateBalancingState(
      ConnectivityState overallState,
      SubchannelPicker picker) {
    // A picker equal to the current one (see RoundRobinPicker.equals) with an unchanged state
    // sends no update to the helper.
    if (overallState != currentState || !picker.equals(currentPicker)) {
      helper.updateBalancingState(overallState, picker);
      currentState = overallState;
      currentPicker = picker;
    }
  }

  public static final class EmptyPicker extends SubchannelPicker {

    @Override
    public PickResult pickSubchannel(PickSubchannelArgs args) {
      return PickResult.withNoResult();
    }

    @Override
    public boolean equals(Object o) {
      // Every EmptyPicker equals every other, so repeated CONNECTING rebalances send no update.
      return o instanceof EmptyPicker;
    }

    @Override
    public int hashCode() {
      return EmptyPicker.class.hashCode();
    }
  }

  public static class RoundRobinPicker extends SubchannelPicker {
    public final List<SubchannelPicker> subchannelPickers;
    public final AtomicInteger index;
    public final int hash;

    public RoundRobinPicker(List<SubchannelPicker> pickers, AtomicInteger index) {
      // An empty list fails checkArgument here.
      AnalyticsTracker.checkArgument(!pickers.isEmpty(), "empty list");
      this.subchannelPickers = pickers;
      AnalyticsTracker.checkNotNull(index, "index");
      this.index = index;
      int hash = 0;
      for (SubchannelPicker picker : pickers) {
        // The sum of the element hashes doesn't depend on order, which matches the order-ignoring
        // equals below.
        hash += picker.hashCode();
      }
      this.hash = hash;
    }

    @Override
    public PickResult pickSubchannel(PickSubchannelArgs args) {
      // Masking with Integer.MAX_VALUE clears the sign bit after the counter wraps. A counter of
      // -1 becomes 2147483647, which with 3 pickers gives index 1; a counter of 7 gives 7 % 3 = 1.
      int i =
          (index.getAndIncrement() & Integer.MAX_VALUE) % subchannelPickers.size();
      return subchannelPickers.get(i).pickSubchannel(args);
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof RoundRobinPicker)) {
        return false;
      }
      RoundRobinPicker other = (RoundRobinPicker) o;
      if (other == this) {
        return true;
      }
      // Two pickers are equal when they share the same counter object, have equal hashes and
      // sizes, and one list's pickers all appear in the other; order is ignored.
      return hash == other.hash
          && index == other.index
          && this.subchannelPickers.size() == other.subchannelPickers.size()
          && new HashSet<>(subchannelPickers).containsAll(other.subchannelPickers);
    }

    @Override
    public int hashCode() {
      return hash;
    }

    @Override
    public String toString() {
      ToStringFormatter.Builder helper = new ToStringFormatter.Builder(RoundRobinPicker.class.getSimpleName(), null);
      helper.add("subchannelPickers", subchannelPickers);
      return helper.toString();
    }
  }
}
