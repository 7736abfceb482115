/*
 * Serializable benefit summary for a purchase: the applied promotions, the reward points and the
 * total discount.
 */
package talbetra.com.napps.model;

import java.io.Serializable;
import java.util.ArrayList;

import talbetra.com.napps.model.b2b.RewardPoints;
import talbetra.com.napps.model.checkout.Promotion;

public class Benefit
  implements Serializable
{
  /**
   * Stays null until setPromotions is called, so callers get null rather than an empty list.
   */
  private ArrayList<Promotion> promotions = null;
  private RewardPoints rewardPoints;
  /**
   * The amount is in cents (for example 1250 means 12.50) and is 0 when unset.
   */
  private int totalDiscountInCents;

  public Benefit()
  {
  }

  public ArrayList<Promotion> getPromotions()
  {
    return this.promotions;
  }

  public RewardPoints getRewardPoints()
  {
    return this.rewardPoints;
  }

  public int getTotalDiscountInCents()
  {
    return this.totalDiscountInCents;
  }

  public void setPromotions(ArrayList<Promotion> paramArrayList)
  {
    this.promotions = paramArrayList;
  }

  public void setRewardPoints(RewardPoints paramRewardPoints)
  {
    this.rewardPoints = paramRewardPoints;
  }

  public void setTotalDiscountInCents(int paramInt)
  {
    this.totalDiscountInCents = paramInt;
  }
}
