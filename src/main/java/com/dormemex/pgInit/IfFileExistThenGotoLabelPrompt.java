/*
 * A conditional jump. The value is "file", optionally followed by Prompts.sSpace and a label. If
 * the file exists, the script continues at that label; if not, at the next prompt.
 */
package com.dormemex.pgInit;

import java.nio.file.Files;
import java.nio.file.Paths;

public class IfFileExistThenGotoLabelPrompt  extends Prompt
{
	IfFileExistThenGotoLabelPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.eIfFileExistThenGotoLabel, sDefaultValue, nPromptPos, sLabel);
	}
	
	boolean validate(String val, Prompts tPrompts)
	{
		// Force-install skips the check and always goes on to the next prompt.
		if(tPrompts.getProgramMode() == Prompts.ProgramMode.eForceInstall)
		{
			m_nStep = m_nPromptPos + 1;
			return true;
		}
		
		// The file part runs up to the first sSpace. With no separator, the whole value is the
		// file name.
		int nStart = val.indexOf(Prompts.sSpace, 0);
		if (nStart == -1)
			nStart = val.length();
		
		try 
		{
			m_sFile= tPrompts.replaceKeysWithValues(val.substring(0, nStart));

			if(Files.exists(Paths.get(m_sFile)) == false)
			{
				m_nStep = m_nPromptPos + 1; 
				return true;
			}
			else
			{
				// Math.min keeps the start within bounds, so "file" with no label yields an empty
				// label, not an exception. For example, a separator at index 7 makes the label
				// start at 8.
				String sLabel =  val.substring(Math.min(++nStart, val.length()));
				// An unknown label gives null, which raises PromptException. That exception is
				// printed, and validate returns false.
				m_nStep = tPrompts.vLabelMap.get(sLabel);
				if(m_nStep == null)
				{
					throw tPrompts.new PromptException(new StringBuilder("No label: '").append(sLabel).append("'")
										      				                	  .append(" found.").toString()); 
				}
				else
				{
					return true;
				}
			}

		} 
		catch (Prompts.PromptException e) 
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	String getErrorMessage()
	{
		return new StringBuilder("File ").append(m_sFile).append(" not found.").toString();
	}
	
	/**
	 * Returns the step chosen by the last validate call and ignores n.
	 */
	int next(int n)
	{
		return m_nStep;
	}

	private String m_sFile;
	private Integer m_nStep;
}
