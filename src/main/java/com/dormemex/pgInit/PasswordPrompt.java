/*
 * A confirmation password prompt: input must match the value of the prompt stored just before it.
 */
package com.dormemex.pgInit;

public class PasswordPrompt extends Prompt
{
	PasswordPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.ePassword, sDefaultValue, nPromptPos, sLabel);
	}
	
	PasswordPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel, String sPresentationKey )
	{
		super(sPrompt, Prompt.DataType.ePassword, sDefaultValue, nPromptPos, sLabel, sPresentationKey);
	}

	boolean validate(String val, Prompts tPrompts)
	{
		 try
		 {
			 // Looks up the prompt at index m_nPromptPos - 1. If that prompt is not a
			 // PasswordPrompt, the cast fails and the input is accepted.
			 PasswordPrompt pPasswordPrompt = (PasswordPrompt)tPrompts.getPrompts().get(m_nPromptPos - 1);
			 if(pPasswordPrompt.getActualValue().equals(val) == false)
			 {
				 return false;
			 }
		 }
	     catch (ClassCastException cce) 
	     {};

	     return true;
	}
	
	String getErrorMessage()
	{
		return "Password is not the same.";
	}
}
