/*
 * Holds a response as four parts: a status string, a boxed integer code, a nested OCRResponseData
 * and a message. equals, hashCode and toString call into OCRResponseData, which in turn calls into
 * its FormExtractorEntity, so comparing or printing a response covers the whole nested tree. The
 * Builder sets the parts in any order, and build() passes them unchecked to AutoValue_OCRResponse.
 */
package com.samsung.android.sure.merchant.domain.model.document;

abstract class $AutoValue_OCRResponse extends OCRResponse {

  private final String status;

  /**
   * Boxed so that a missing code can be null; equals uses Integer.equals, so two codes with the
   * same value match even when they are different objects.
   */
  private final Integer code;

  private final OCRResponseData data;

  private final String message;

  public $AutoValue_OCRResponse(
      String status,
      Integer code,
      OCRResponseData data,
      String message) {
    this.status = status;
    this.code = code;
    this.data = data;
    this.message = message;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public Integer code() {
    return code;
  }

  @Override
  public OCRResponseData data() {
    return data;
  }

  @Override
  public String message() {
    return message;
  }

  /**
   * data is printed through its own toString, which includes every FormExtractorEntity field.
   */
  @Override
  public String toString() {
    return "OCRResponse{"
        + "status=" + status + ", "
        + "code=" + code + ", "
        + "data=" + data + ", "
        + "message=" + message
        + "}";
  }

  /**
   * The data part matches only when the nested OCRResponseData.equals holds, and that in turn
   * compares the nested entity field by field.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OCRResponse) {
      OCRResponse that = (OCRResponse) o;
      return (this.status == null ? that.status() == null : this.status.equals(that.status()))
           && (this.code == null ? that.code() == null : this.code.equals(that.code()))
           && (this.data == null ? that.data() == null : this.data.equals(that.data()))
           && (this.message == null ? that.message() == null : this.message.equals(that.message()));
    }
    return false;
  }

  /**
   * Mixes status, code, data and message in that order; a null part adds 0 after its multiply
   * step.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : code.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : data.hashCode();
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    return h$;
  }

  /**
   * Fields start null; setters overwrite and return this, and build() can be called repeatedly for
   * separate instances.
   */
  public static class Builder implements OCRResponse.Builder {
    private String status;
    private Integer code;
    private OCRResponseData data;
    private String message;
    @Override
    public OCRResponse.Builder status(String status) {
      this.status = status;
      return this;
    }
    @Override
    public OCRResponse.Builder code(Integer code) {
      this.code = code;
      return this;
    }
    @Override
    public OCRResponse.Builder data(OCRResponseData data) {
      this.data = data;
      return this;
    }
    @Override
    public OCRResponse.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public OCRResponse build() {
      return new AutoValue_OCRResponse(
          this.status,
          this.code,
          this.data,
          this.message);
    }
  }

}
