/*
 * A step that clears the screen and always succeeds.
 */
package com.dormemex.pgInit;

public class ClearScreenPrompt extends Prompt
{
	ClearScreenPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.eClearScreen, sDefaultValue, nPromptPos, sLabel);
	}
	
	boolean validate(String val, Prompts tPrompts)
	{
		tPrompts.clearScreen();
		
		return true;
	}
	
	/**
	 * Returns null because validate never reports a failure.
	 */
	String getErrorMessage()
	{
		return null;
	}
}
