/*
 * Halts the script until a line is read from standard input.
 */
package com.dormemex.pgInit;

import java.util.Scanner;

public class PausePrompt extends Prompt
{
	PausePrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel)
	{
		super(sPrompt, Prompt.DataType.ePrintText, sDefaultValue, nPromptPos, sLabel);
	}
	
	boolean validate(String val, Prompts tPrompts)
	{
		System.out.println("\n\nPress any key to continue..");
	    // The Scanner is left open, because closing it would also close System.in for later
	    // prompts.
	    @SuppressWarnings("resource")
		Scanner scaner = new Scanner(System.in);
	    scaner.nextLine();
		
		return true;
	}
	
	String getErrorMessage()
	{
		return null;
	}
}
