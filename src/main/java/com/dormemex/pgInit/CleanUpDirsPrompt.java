/*
 * A cleanup step that deletes the home directory through Prompts. It passes only when that
 * directory no longer exists afterwards.
 */
package com.dormemex.pgInit;

import java.io.File;
import java.io.IOException;

public class CleanUpDirsPrompt extends Prompt
{
	CleanUpDirsPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.eCleanuoDirs, sDefaultValue, nPromptPos, sLabel);
	}
	
	/**
	 * val is ignored. If delHomeDirectory returns a path that still exists, validate returns
	 * false. If it throws, the stack trace is printed and validate also returns false.
	 */
	boolean validate(String val, Prompts tPrompts)
	{
		try
		{	
			m_sHomeDirectoryName = tPrompts.delHomeDirectory();
			
			File dir = new File(m_sHomeDirectoryName);
			if(dir.exists() == false)
			{
				return true;
			}
			else
			{
				return false;
			}
		} 
		catch (IOException | Prompts.PromptException e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Uses the name recorded by the last validate call.
	 */
	String getErrorMessage()
	{
		return new StringBuilder("Failed to delete home directory ").append(m_sHomeDirectoryName).append(".").toString();
	}
	
	private String m_sHomeDirectoryName;
}
