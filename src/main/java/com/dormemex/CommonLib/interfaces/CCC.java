/*
 * Empty public class with no fields or methods, so it holds no state.
 */
package com.dormemex.CommonLib.interfaces;

public class CCC 
{
}
