/*
 * Keeps the list of WordSets under wgrps and bases toString, equals and hashCode on it; its
 * Builder sets wgrps and build() hands it to AutoValue_WordSetsGroups.
 */
package com.samsung.android.sure.merchant.domain.model.config;

import java.util.List;

@SuppressWarnings(value = "unchecked")
abstract class $AutoValue_WordSetsGroups extends WordSetsGroups {

  private final List<WordSets> wgrps;

  public $AutoValue_WordSetsGroups(
      final List<WordSets> wgrps) {
    // The list is stored by reference, so a caller who changes it afterward changes this value.
    this.wgrps = wgrps;
  }

  @Override
  public List<WordSets> wgrps() {
    return wgrps;
  }

  @Override
  public String toString() {
    return "WordSetsGroups{"
         + "wgrps=" + wgrps
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WordSetsGroups) {
       WordSetsGroups that = (WordSetsGroups) o;
      return ((this.wgrps == null) ? (that.wgrps() == null) : this.wgrps.equals(that.wgrps()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null list hashes to 1000003; otherwise the List hash, which depends on element order, is
    // XORed in.
    h$ ^= (wgrps == null) ? 0 : wgrps.hashCode();
    return h$;
  }

  public static class Builder implements WordSetsGroups.Builder {
    private List<WordSets> wgrps;
    @Override
    public WordSetsGroups.Builder wgrps(List<WordSets> wgrps) {
      this.wgrps = wgrps;
      return this;
    }
    @Override
    public WordSetsGroups build() {
      return new AutoValue_WordSetsGroups(
          this.wgrps);
    }
  }

}
