/*
 * Creates a directory after putting configured values in place of keys in its path.
 */
package com.dormemex.pgInit;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MakeDirPrompt extends Prompt
{
	private String m_sDirName;
	
	MakeDirPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.ePrintText, sDefaultValue, nPromptPos, sLabel);
	}
	
	/**
	 * createDirectories also makes missing parents and succeeds if the directory already exists.
	 * Any failure returns false.
	 */
	boolean validate(String val, Prompts tPrompts)
	{
		try 
		{
			val= tPrompts.replaceKeysWithValues(val);
			Files.createDirectories(Paths.get(val));
			return true;
		} 
		catch (IOException | Prompts.PromptException e) 
		{}
		
		// Reached only on failure. It holds the path after key replacement, or the raw value if
		// replacement threw.
		m_sDirName = val;
		
		return false;
	}
	
	String getErrorMessage()
	{
		return new StringBuilder("Create directory ").append(m_sDirName).append(" failed.").toString();
	}
}
