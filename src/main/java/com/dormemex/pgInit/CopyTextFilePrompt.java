/*
 * Copies a text file into the output file set earlier through setOutput.
 */
package com.dormemex.pgInit;

import java.io.IOException;

public class CopyTextFilePrompt extends Prompt
{
	CopyTextFilePrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.eCopyTextFile, sDefaultValue, nPromptPos, sLabel);
	}
	
	boolean validate(String val, Prompts tPrompts)
	{
		try 
		{
			// setOutput must run before this call. Otherwise the output name passed on is null.
			tPrompts.copyTextFile(val, m_sOutFileName);
			return true;
		} 
		catch (IOException | Prompts.PromptException e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	String getErrorMessage()
	{
		return null;
	}
	
	/**
	 * Package-private, so the script builder can point this step at its target file.
	 */
	void setOutput(String sFileName)
	{
		m_sOutFileName = sFileName; 
	}
	
	String m_sOutFileName;
}
