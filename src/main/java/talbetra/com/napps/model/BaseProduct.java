/*
 * Serializable product summary holding a name, SKU, images and a delivery flag, all stored in
 * public fields that also have getters and setters.
 */
package talbetra.com.napps.model;

import java.io.Serializable;

public class BaseProduct
  implements Serializable
{
  public Images images;
  public String name;
  /**
   * Read through isTalbetraDelivery rather than a get-prefixed accessor, and false until set.
   */
  public boolean talbetraDelivery;
  public String sku;

  public Images getImages()
  {
    return this.images;
  }

  public String getName()
  {
    return this.name;
  }

  public String getSku()
  {
    return this.sku;
  }

  public boolean isTalbetraDelivery()
  {
    return this.talbetraDelivery;
  }

  public void setImages(Images paramImages)
  {
    this.images = paramImages;
  }

  public void setName(String paramString)
  {
    this.name = paramString;
  }

  public void setTalbetraDelivery(boolean paramBoolean)
  {
    this.talbetraDelivery = paramBoolean;
  }

  public void setSku(String paramString)
  {
    this.sku = paramString;
  }
}
