/*
 * Holds a username and a password as an immutable SessionReq value built through the nested
 * Builder, with equals and hashCode over both strings. Setters may be called in any order. build
 * passes username first and password second to AutoValue_SessionReq and leaves any unset field
 * null.
 */
package com.samsung.android.sure.merchant.domain.model.login;

abstract class $AutoValue_SessionReq extends SessionReq {

  private final String username;

  private final String password;

  public $AutoValue_SessionReq(
      String username,
      String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionReq) {
      SessionReq that = (SessionReq) o;
      return (this.username == null ? that.username() == null : this.username.equals(that.username()))
           && (this.password == null ? that.password() == null : this.password.equals(that.password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, 1000003 squared overflows int and wraps to -721379959, which is the
    // value returned; this wraparound is part of the hashing scheme.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (username == null) ? 0 : username.hashCode();
    h$ *= 1000003;
    h$ ^= (password == null) ? 0 : password.hashCode();
    return h$;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    return "SessionReq{"
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public String username() {
    return username;
  }

  public static class Builder implements SessionReq.Builder {
    private String username;
    private String password;
    @Override
    public SessionReq build() {
      return new AutoValue_SessionReq(
          this.username,
          this.password);
    }
    @Override
    public SessionReq.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public SessionReq.Builder username(String username) {
      this.username = username;
      return this;
    }
  }

}
