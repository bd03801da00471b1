/*
 * A prompt that writes one line of text to the output file named in the inherited m_sOutFileName
 * field. Its validate reports success, or false after printing the stack trace of a failed write.
 */
package com.dormemex.pgInit;

import java.io.IOException;

public class PrintLinePrompt extends SetOutputPrompt {

	PrintLinePrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel) {
		super(sPrompt, DataType.ePrintLine, sDefaultValue, nPromptPos, sLabel);
	}

	@Override
	boolean validate(String val, Prompts tPrompts) {
		try {
			// A null value goes straight to printTextLine, because key replacement runs only on
			// non-null text.
			if (val == null) {
				tPrompts.printTextLine(m_sOutFileName, val);
			} else
				tPrompts.printTextLine(m_sOutFileName, tPrompts.replaceKeysWithValues(val));
		} catch (IOException | Prompts.PromptException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	String getErrorMessage() {
		return null;
	}
}
