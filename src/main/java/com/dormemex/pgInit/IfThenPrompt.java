/*
 * A prompt whose validation never succeeds and which has no error text.
 */
package com.dormemex.pgInit;

public class IfThenPrompt extends Prompt
{
	IfThenPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.eIfThen, sDefaultValue, nPromptPos, sLabel);
	}
	
	boolean validate(String val, Prompts tPrompts)
	{
		return false;
	}
	
	String getErrorMessage()
	{
		return null;
	}
}
