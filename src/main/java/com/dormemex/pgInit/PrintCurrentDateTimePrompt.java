/*
 * Writes the current date and time, after an optional prefix, to the step's output.
 */
package com.dormemex.pgInit;

import java.io.IOException;

public class PrintCurrentDateTimePrompt extends SetOutputPrompt
{
	PrintCurrentDateTimePrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.ePrintCurrentDateTime, sDefaultValue, nPromptPos, sLabel);
	}
	
	boolean validate(String val, Prompts tPrompts)
	{
    	// For example, val "Started: " writes "Started: " followed by the formatted date and time.
    	// A null val writes the date and time alone. A write failure is printed, and validate
    	// returns false.
    	try 
    	{
    		// Prints val, if any, followed by the current date and time.
    		tPrompts.printTextLine(m_sOutFileName, new StringBuilder(val == null ? "" : val).append(Prompts.getFormattedCurrentDateTime()).toString());
    		return true;
		} 
    	catch (IOException | Prompts.PromptException e1) 
    	{
    		e1.printStackTrace();
		}
    	
    	return false;
    }
	
	String getErrorMessage()
	{
		return null;
	}
}
