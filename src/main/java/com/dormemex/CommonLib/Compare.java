/*
 * Abstract, package-private predicate deciding whether two values of one type match.
 */
package com.dormemex.CommonLib;

public abstract class Compare<T> {
	abstract boolean compare(T l, T r);
	
}
