/*
 * Abstract base that declares the Guava Multimap interface without implementing any of it.
 */
package unnamed;

import com.google.common.collect.Multimap;

public abstract class MultimapBase implements Multimap {}
