/*
 * Abstract base that is both a PredicateBase and a Guava Predicate, and is also Serializable.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.io.Serializable;

public abstract class AbstractPredicate extends PredicateBase implements Predicate, Serializable {}
