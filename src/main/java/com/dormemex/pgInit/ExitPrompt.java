/*
 * A terminating step: it always validates and then jumps to the fixed step 1000.
 */
package com.dormemex.pgInit;

public class ExitPrompt extends Prompt
{
	ExitPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.eExit, sDefaultValue, nPromptPos, sLabel);
	}
	
	boolean validate(String val, Prompts tPrompts)
	{
		return true;
	}
	
	String getErrorMessage()
	{
		return null;
	}
	
	/**
	 * Returns 1000 whatever the current step n is.
	 */
	int next(int n)
	{
		return 1000;
	}
	
}
