/*
 * An interface with three accessors, and each one returns an int.
 */
package com.dormemex.CommonLib.interfaces;

public interface IBasicTypes 
{
	int getNumber();
	int getString();
	int getDatetime();
}
