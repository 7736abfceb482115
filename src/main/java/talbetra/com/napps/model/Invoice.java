/*
 * Invoice request payload holding the order and catalog codes, a person type, a document and an
 * address. Unlike the other models in this package it does not implement Serializable, so it
 * cannot be placed in an intent as a Serializable extra.
 */
package talbetra.com.napps.model;

import talbetra.com.napps.model.checkout.Address;

public class Invoice
{
  public Address address;
  public String catalogCode;
  public String document;
  public String orderCode;
  /**
   * Stored as a free-form string, and no check is made on its value here.
   */
  public String personType;

  public Address getAddress()
  {
    return this.address;
  }

  public String getCatalogCode()
  {
    return this.catalogCode;
  }

  public String getDocument()
  {
    return this.document;
  }

  public String getOrderCode()
  {
    return this.orderCode;
  }

  public String getPersonType()
  {
    return this.personType;
  }

  public void setAddress(Address paramAddress)
  {
    this.address = paramAddress;
  }

  public void setCatalogCode(String paramString)
  {
    this.catalogCode = paramString;
  }

  public void setDocument(String paramString)
  {
    this.document = paramString;
  }

  public void setOrderCode(String paramString)
  {
    this.orderCode = paramString;
  }

  public void setPersonType(String paramString)
  {
    this.personType = paramString;
  }
}
