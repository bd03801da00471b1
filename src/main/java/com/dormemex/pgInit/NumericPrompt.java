/*
 * A prompt that accepts only text that parses as an int.
 */
package com.dormemex.pgInit;

public class NumericPrompt extends Prompt
{
	NumericPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.eNumeric, sDefaultValue, nPromptPos, sLabel);
	}
	
	NumericPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel, String sPresentationKey )
	{
		super(sPrompt, Prompt.DataType.eNumeric, sDefaultValue, nPromptPos, sLabel, sPresentationKey );
	}
	
	/**
	 * "42" passes. "4.2", "3000000000" (past the int range) and null all throw
	 * NumberFormatException and give false.
	 */
	boolean validate(String val, Prompts tPrompts)
	{
		try
		{
			Integer.parseInt(val);
			return true;
		}
		catch (NumberFormatException nfe)
		{
		}
		
		return false;
	}
	
	String getErrorMessage()
	{
		return "Invalid Numeric Type.";
	}
}
