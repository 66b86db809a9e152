/*
 * Lets any CharSource act as a CharMatcher by wrapping it and forwarding matchIn, matchInText and
 * getLength to the wrapped source.
 */
package unnamed;

public class DelegatingMatcher implements CharMatcher, CharSource {
   public final CharSource delegate;

   public DelegatingMatcher(CharSource delegate) {
      this.delegate = delegate;
   }

   /**
    * CharMatcherSupplier is checked first, so a source that is both a supplier and a matcher
    * yields its toCharMatcher result. Existing matchers come back as they are, null stays null,
    * and only other sources get a new wrapper.
    */
   public static CharMatcher adapt(CharSource e) {
      CharMatcher matcher;
      if (e instanceof CharMatcherSupplier) {
         matcher = ((CharMatcherSupplier)e).toCharMatcher();
      } else if (e instanceof CharMatcher) {
         matcher = (CharMatcher)e;
      } else if (e == null) {
         matcher = (CharMatcher)null;
      } else {
         matcher = (CharMatcher)(new DelegatingMatcher(e));
      }

      return matcher;
   }

   @Override
   public int matchIn(MatchContext im, CharSequence input, int offset) {
      return this.delegate.matchIn(im, input, offset);
   }

	/**
	 * Two wrappers are equal when their delegates are equal; a wrapper never equals its bare
	 * delegate.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj == this) return true;
      boolean matches;
      if (obj instanceof DelegatingMatcher) {
         matches = this.delegate.equals(((DelegatingMatcher)obj).delegate);
      } else {
         matches = false;
      }

      return matches;
   }

	@Override
	public int getLength() {
		return this.delegate.getLength();
	}

	@Override
	public int matchInText(MatchContext context, String input, int offset) {
		return this.delegate.matchIn(context, input, offset);
	}
}
