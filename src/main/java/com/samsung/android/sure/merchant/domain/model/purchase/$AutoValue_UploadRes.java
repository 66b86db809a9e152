/*
 * Holds a response value made of a purchase id, a map of string pairs and a doc id, with equals,
 * hashCode and toString all based on those three fields. The Builder gathers them through chained
 * setters. build() passes them to the AutoValue_UploadRes constructor without checks, so unset
 * fields are null.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import java.util.HashMap;

abstract class $AutoValue_UploadRes extends UploadRes {

  private final String purchaseId;

  private final HashMap<String, String> data;

  private final String docId;

  public $AutoValue_UploadRes(
      String purchaseId,
      HashMap<String, String> data,
      String docId) {
    this.purchaseId = purchaseId;
    // The map is kept by reference, not copied, so later puts through the caller's map or through
    // data() change what equals, hashCode and toString see.
    this.data = data;
    this.docId = docId;
  }

  @Override
  public String purchaseId() {
    return purchaseId;
  }

  @Override
  public HashMap<String, String> data() {
    return data;
  }

  @Override
  public String docId() {
    return docId;
  }

  @Override
  public String toString() {
    return "UploadRes{"
        + "purchaseId=" + purchaseId + ", "
        + "data=" + data + ", "
        + "docId=" + docId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UploadRes) {
      UploadRes that = (UploadRes) o;
      // Maps are compared with HashMap.equals, so two responses match when their maps hold the
      // same key-value pairs, whatever the insertion order.
      return ((this.purchaseId == null) ? (that.purchaseId() == null) : this.purchaseId.equals(that.purchaseId()))
           && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
           && ((this.docId == null) ? (that.docId() == null) : this.docId.equals(that.docId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (purchaseId == null) ? 0 : purchaseId.hashCode();
    h *= 1000003;
    // The map's hash is the sum of its entries' hashes, so an empty map contributes 0, the same as
    // a null map.
    h ^= (data == null) ? 0 : data.hashCode();
    h *= 1000003;
    h ^= (docId == null) ? 0 : docId.hashCode();
    return h;
  }

  public static class Builder implements UploadRes.Builder {

    private String purchaseId;

    private HashMap<String, String> data;

    private String docId;

    @Override
    public UploadRes.Builder purchaseId(String purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }

    @Override
    public UploadRes.Builder data(HashMap<String, String> data) {
      this.data = data;
      return this;
    }

    @Override
    public UploadRes.Builder docId(String docId) {
      this.docId = docId;
      return this;
    }

    @Override
    public UploadRes build() {
      return new AutoValue_UploadRes(
          this.purchaseId,
          this.data,
          this.docId);
    }

  }

}
