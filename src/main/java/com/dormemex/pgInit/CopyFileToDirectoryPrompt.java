/*
 * Copies files as directed by the prompt's value, and records that value when the copy fails.
 */
package com.dormemex.pgInit;

import java.io.IOException;

public class CopyFileToDirectoryPrompt extends Prompt
{
	CopyFileToDirectoryPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.eCopyFileToDirectory, sDefaultValue, nPromptPos, sLabel);
	}
	
	boolean validate(String val, Prompts tPrompts)
	{
		try 
		{
			// val goes unchanged to Prompts.copyFileToDirectory. Any IOException or
			// PromptException makes validate return false.
			tPrompts.copyFileToDirectory(val);
			return true;
		} 
		catch (IOException | Prompts.PromptException e) 
		{
			e.printStackTrace();
			// Set only on failure, so getErrorMessage can name the command that failed.
			m_sCopyCmd = val;
		}
		
		return false;
	}
	
	String getErrorMessage()
	{
		return new StringBuilder("Copy command ").append(m_sCopyCmd).append(" failed.").toString();
	}
	
	private String m_sCopyCmd;

}
