/*
 * Runs the loaded script against the console, one prompt at a time. Prompts with a default value
 * ask the user and accept an empty answer as the default; prompts without one run directly with
 * their own text as input. A failed validation repeats the question for interactive prompts but
 * ends the whole script for the others. Each prompt chooses the index of the next one, so
 * execution can move other than sequentially.
 */
package com.dormemex.pgInit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

public class ScanCmdInput {
	public static void runScript(String [] vConfigFiles, Prompts tPrompts) throws IOException, Prompts.PromptException { 
		Scanner in = new Scanner(System.in);
		// The script path is the second element of vConfigFiles.
		tPrompts.init(vConfigFiles[1]);
		ArrayList<Prompt> vPrompts = tPrompts.getPrompts();
		boolean bExit = false;
		Prompt tPrompt;
		for (int n = 0; n < vPrompts.size(); ) {					
                    // Stays true across retries once any non-empty answer is given for this
                    // prompt; only then is the shared map updated, since it already holds the
                    // default.
                    boolean bNewInputValue = false;
                    tPrompt = vPrompts.get(n);								
                    for (;;) {
                        boolean bIsThereInput = false;
                        String sInput = tPrompt.getDefaultValue();				
                        if (sInput != null) {
                            System.out.print(tPrompts.replaceKeysWithValues(tPrompt.getPrompt()));
                            sInput = in.nextLine();
                            bIsThereInput = true;							
                            if (sInput.isEmpty()) {
                                sInput = tPrompt.getDefaultValue();
                            }
                            else {
                                bNewInputValue = true;								
                            }
                        }	
                        else {
                            sInput = tPrompt.getPrompt();
                        }
                        if (tPrompt.validate(sInput, tPrompts)) {
                            tPrompt.setActualValue(sInput);
                            if (bNewInputValue) {
                                tPrompts.setParmActualValue(tPrompt.getPresentationKey(), tPrompt.getActualValue());
                            }
                            break;
                        }
                        else {						
                            System.out.print(tPrompt.getErrorMessage());
                            System.out.println();					
                            if (!bIsThereInput) {
                                bExit = true;
                                break;
                            }							
                        }
                    }
                    if (bExit) {
                        break;
                    }
                    // The prompt maps the current index to the next; the loop ends once that index
                    // reaches the list size.
                    n = tPrompt.next(n);
            }
            in.close();		
	}
}
