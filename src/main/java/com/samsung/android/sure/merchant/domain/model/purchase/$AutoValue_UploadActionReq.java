/*
 * Holds a request value with four fields: a name, a URI string, a kind and an action. The Builder
 * collects the fields in any order through chained setters. build() passes the current values to
 * the AutoValue_UploadActionReq constructor without checking them, so any field left unset stays
 * null. equals, hashCode and toString all read the same four fields, so equal objects always hash
 * alike.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_UploadActionReq extends UploadActionReq {

  private final NameEnum name;

  private final String uri;

  private final KindEnum kind;

  private final ActionEnum action;

  public $AutoValue_UploadActionReq(
      NameEnum name,
      String uri,
      KindEnum kind,
      ActionEnum action) {
    // Fields are stored as passed, with no null checks, so any of the four may be null.
    this.name = name;
    this.uri = uri;
    this.kind = kind;
    this.action = action;
  }

  @Override
  public NameEnum name() {
    return name;
  }

  @Override
  public String uri() {
    return uri;
  }

  @Override
  public KindEnum kind() {
    return kind;
  }

  @Override
  public ActionEnum action() {
    return action;
  }

  @Override
  public String toString() {
    return "UploadActionReq{"
        + "name=" + name + ", "
        + "uri=" + uri + ", "
        + "kind=" + kind + ", "
        + "action=" + action
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UploadActionReq can match, not just this class, because the other side is read through
    // its accessors; a null field equals only a null field.
    if (o instanceof UploadActionReq) {
      UploadActionReq that = (UploadActionReq) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.uri == null) ? (that.uri() == null) : this.uri.equals(that.uri()))
           && ((this.kind == null) ? (that.kind() == null) : this.kind.equals(that.kind()))
           && ((this.action == null) ? (that.action() == null) : this.action.equals(that.action()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and then XORs in the next field's hash, with null counting
    // as 0, so the same values in a different field order hash differently.
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (uri == null) ? 0 : uri.hashCode();
    h *= 1000003;
    h ^= (kind == null) ? 0 : kind.hashCode();
    h *= 1000003;
    h ^= (action == null) ? 0 : action.hashCode();
    return h;
  }

  public static class Builder implements UploadActionReq.Builder {

    private NameEnum name;

    private String uri;

    private KindEnum kind;

    private ActionEnum action;

    @Override
    public UploadActionReq.Builder name(NameEnum name) {
      this.name = name;
      return this;
    }

    @Override
    public UploadActionReq.Builder uri(String uri) {
      this.uri = uri;
      return this;
    }

    @Override
    public UploadActionReq.Builder kind(KindEnum kind) {
      this.kind = kind;
      return this;
    }

    @Override
    public UploadActionReq.Builder action(ActionEnum action) {
      this.action = action;
      return this;
    }

    @Override
    public UploadActionReq build() {
      return new AutoValue_UploadActionReq(
          this.name,
          this.uri,
          this.kind,
          this.action);
    }

  }

}
