/*
 * Stores the three WordSets properties wgn, wgs and wglst and derives toString, equals and
 * hashCode from them. The nested Builder keeps the same three fields, each settable in any order
 * and null until set, and build() passes them to AutoValue_WordSets.
 */
package com.samsung.android.sure.merchant.domain.model.config;

import java.util.List;

@SuppressWarnings(value = "unchecked")
abstract class $AutoValue_WordSets extends WordSets {

  private final String wgn;

  private final Boolean wgs;

  private final List<WordSet> wglst;

  public $AutoValue_WordSets(
      final String wgn,
      final Boolean wgs,
      final List<WordSet> wglst) {
    this.wgn = wgn;
    this.wgs = wgs;
    // The list reference is kept as given, so later changes to that list show through wglst(),
    // equals and hashCode.
    this.wglst = wglst;
  }

  @Override
  public String wgn() {
    return wgn;
  }

  @Override
  public Boolean wgs() {
    return wgs;
  }

  @Override
  public List<WordSet> wglst() {
    return wglst;
  }

  @Override
  public String toString() {
    return "WordSets{"
         + "wgn=" + wgn + ", "
         + "wgs=" + wgs + ", "
         + "wglst=" + wglst
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordSets) {
       WordSets that = (WordSets) o;
      // Each property is compared null-aware; wglst relies on List.equals, so element order and
      // each WordSet's equals decide the result.
      return ((this.wgn == null) ? (that.wgn() == null) : this.wgn.equals(that.wgn()))
           && ((this.wgs == null) ? (that.wgs() == null) : this.wgs.equals(that.wgs()))
           && ((this.wglst == null) ? (that.wglst() == null) : this.wglst.equals(that.wglst()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one property's hash, so field order matters
    // and the int wraps on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (wgn == null) ? 0 : wgn.hashCode();
    h$ *= 1000003;
    h$ ^= (wgs == null) ? 0 : wgs.hashCode();
    h$ *= 1000003;
    h$ ^= (wglst == null) ? 0 : wglst.hashCode();
    return h$;
  }

  public static class Builder implements WordSets.Builder {
    private String wgn;
    private Boolean wgs;
    private List<WordSet> wglst;
    @Override
    public WordSets.Builder wgn(String wgn) {
      this.wgn = wgn;
      return this;
    }
    @Override
    public WordSets.Builder wgs(Boolean wgs) {
      this.wgs = wgs;
      return this;
    }
    @Override
    public WordSets.Builder wglst(List<WordSet> wglst) {
      this.wglst = wglst;
      return this;
    }
    @Override
    public WordSets build() {
      return new AutoValue_WordSets(
          this.wgn,
          this.wgs,
          this.wglst);
    }
  }

}
