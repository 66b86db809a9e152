/*
 * Immutable value holding the eight fields of an HTTP error body, any of which may be null.
 * Equality, hashing and toString cover all eight. The nested Builder collects the fields one at a
 * time, and build passes them to AutoValue_HTTPError. This class is abstract and package-private,
 * so outside code works only with the HTTPError type.
 */
package com.samsung.android.sure.merchant.domain.model;

/**
 * AutoValue implementation of {@link HTTPError}.
 */
abstract class $AutoValue_HTTPError extends HTTPError {

  private final String error;
  private final Integer status;
  private final String message;
  private final Integer code;
  private final String timestamp;
  private final String title;
  private final String path;
  /**
   * Untyped payload. equals and hashCode use its own equals and hashCode, so two errors match only
   * if their data objects do.
   */
  private final Object data;

  $AutoValue_HTTPError(
      String error,
      Integer status,
      String message,
      Integer code,
      String timestamp,
      String title,
      String path,
      Object data) {
    this.error = error;
    this.status = status;
    this.message = message;
    this.code = code;
    this.timestamp = timestamp;
    this.title = title;
    this.path = path;
    this.data = data;
  }

  @Override
  public String error() {
    return error;
  }

  @Override
  public Integer status() {
    return status;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public Integer code() {
    return code;
  }

  @Override
  public String timestamp() {
    return timestamp;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String path() {
    return path;
  }

  @Override
  public Object data() {
    return data;
  }

  @Override
  public String toString() {
    // Null fields print as the word null, and data prints through its own toString.
    return "HTTPError{"
        + "error=" + error + ", "
        + "status=" + status + ", "
        + "message=" + message + ", "
        + "code=" + code + ", "
        + "timestamp=" + timestamp + ", "
        + "title=" + title + ", "
        + "path=" + path + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any HTTPError and reads the other side through its accessors, so it can be equal to
    // an instance of a different implementation that holds the same values.
    if (o instanceof HTTPError) {
      HTTPError that = (HTTPError) o;
      // Each field is compared null-safely: two nulls match, but a null and a value do not.
      return ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
          && ((this.status == null) ? (that.status() == null) : this.status.equals(that.status()))
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
          && ((this.timestamp == null) ? (that.timestamp() == null) : this.timestamp.equals(that.timestamp()))
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.path == null) ? (that.path() == null) : this.path.equals(that.path()))
          && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then xors in each field, in declaration order, with a null field
    // adding 0. The same eight fields feed equals, so equal objects get equal hashes, and overflow
    // simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= (timestamp == null) ? 0 : timestamp.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (path == null) ? 0 : path.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }

  /**
   * An unset property stays null; build does not validate anything.
   */
  public static class Builder implements HTTPError.Builder {
    private String error;
    private Integer status;
    private String message;
    private Integer code;
    private String timestamp;
    private String title;
    private String path;
    private Object data;

    @Override
    public HTTPError.Builder error(String error) {
      this.error = error;
      return this;
    }

    @Override
    public HTTPError.Builder status(Integer status) {
      this.status = status;
      return this;
    }

    @Override
    public HTTPError.Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public HTTPError.Builder code(Integer code) {
      this.code = code;
      return this;
    }

    @Override
    public HTTPError.Builder timestamp(String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public HTTPError.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public HTTPError.Builder path(String path) {
      this.path = path;
      return this;
    }

    @Override
    public HTTPError.Builder data(Object data) {
      this.data = data;
      return this;
    }

    @Override
    public HTTPError build() {
      // Arguments follow the constructor's parameter order. Swapping two arguments of the same
      // type, such as two String fields, would still compile but would store them under the wrong
      // names.
      return new AutoValue_HTTPError(this.error, this.status, this.message, this.code, this.timestamp, this.title, this.path, this.data);
    }
  }
}
