package com.dormemex.pgInit;

public class ExecPrompt extends Prompt
{
	ExecPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.eExec, sDefaultValue, nPromptPos, sLabel);
	}
	
	boolean validate(String val, Prompts tPrompts)
	{
		try 
		{	val = tPrompts.replaceKeysWithValues(val);

			// The command is split on whitespace; it runs without a shell, so pipes and
			// redirects are not interpreted. Its output is discarded, so a full pipe cannot block it.
			Process proc = new ProcessBuilder(val.trim().split("\\s+")).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
			
			// Blocks until the process ends; any nonzero exit code counts as a failure.
			int exitVal = proc.waitFor();
			if (exitVal == 0)
			{
				return true;
			}
			m_sCommand = val;
		} 
		catch (Throwable e) 
		{
			m_sCommand = val;
			e.printStackTrace();
		}
		
		return false;
	}
	
	String getErrorMessage()
	{
		return new StringBuilder("Command ").append(m_sCommand).append(" failed.").toString();
	}
	
	String m_sCommand;
}
