/*
 * Serializable holder pairing a gift card's code with its id, both stored as strings.
 */
package talbetra.com.napps.model;

import java.io.Serializable;

public class GiftCardData
  implements Serializable
{
  public String giftCardCode;
  public String giftCardId;

  public String getGiftCardCode()
  {
    return this.giftCardCode;
  }

  public String getGiftCardId()
  {
    return this.giftCardId;
  }

  public void setGiftCardCode(String paramString)
  {
    this.giftCardCode = paramString;
  }

  public void setGiftCardId(String paramString)
  {
    this.giftCardId = paramString;
  }
}
