/*
 * Holds the single string w for WordSet and gives it value semantics: toString, equals and
 * hashCode all read w, and the nested Builder collects w before handing it to the
 * AutoValue_WordSet constructor.
 */
package com.samsung.android.sure.merchant.domain.model.config;

@SuppressWarnings(value = "unchecked")
abstract class $AutoValue_WordSet extends WordSet {

  private final String w;

  public $AutoValue_WordSet(
      final String w) {
    this.w = w;
  }

  @Override
  public String w() {
    return w;
  }

  @Override
  public String toString() {
    return "WordSet{"
         + "w=" + w
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds against any WordSet with an equal w(), both null counting as equal, not only
    // against this class.
    if (o instanceof WordSet) {
       WordSet that = (WordSet) o;
      return ((this.w == null) ? (that.w() == null) : this.w.equals(that.w()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With w null the hash is 1 * 1000003 ^ 0 = 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (w == null) ? 0 : w.hashCode();
    return h$;
  }

  public static class Builder implements WordSet.Builder {
    private String w;
    @Override
    public WordSet.Builder w(String w) {
      this.w = w;
      return this;
    }
    @Override
    public WordSet build() {
      return new AutoValue_WordSet(
          this.w);
    }
  }

}
