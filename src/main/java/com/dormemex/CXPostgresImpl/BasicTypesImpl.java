/*
 * Supplies fixed integer codes for the number, string and datetime value kinds through the
 * IBasicTypes getters.
 */
package com.dormemex.CXPostgresImpl;

import com.dormemex.CommonLib.interfaces.IBasicTypes;

public class BasicTypesImpl implements IBasicTypes {
	/**
	 * HSystem.validateValue stores these codes as DataType, so changing a value changes how its
	 * results are tagged.
	 */
	private class EBasicTypes {
        public static final int NUMBER = 1;
        public static final int STRING = 2;
        public static final int DATETIME = 3;
    } 

    @Override
	public int getNumber() {
		return EBasicTypes.NUMBER;
	}    
    @Override
    public int getString()
    {
        return EBasicTypes.STRING;
    }
    @Override
    public int getDatetime()
    {
        return EBasicTypes.DATETIME;
    }
}
