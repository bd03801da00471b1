/*
 * Parses an answer of the form name, separator, value after key expansion and stores the trimmed
 * pair in the Prompts config map, putting the current formatted date-time in place of the value
 * when the name is start_time.
 */
package com.dormemex.pgInit;

public class SetVarPrompt extends Prompt{
	private String m_sVal;
	
	SetVarPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel) {
		super(sPrompt, DataType.eSetVar, sDefaultValue, nPromptPos,sLabel);
	}
	
	@Override
	boolean validate(String val, Prompts tPrompts) {
		try {
			val = tPrompts.replaceKeysWithValues(val);
		} catch (Prompts.PromptException e) {
			return false;
		}
		m_sVal = val;
		String sSource, sTarget;
		// Only the first separator splits the text, so the value may itself contain the separator;
		// an answer with no separator is rejected.
		int nEnd = val.indexOf(Prompts.sEq, 0);
		if (nEnd == -1 ) return false;
		sSource = val.substring(0, nEnd).trim();
		sTarget = "";
		if (sSource.equals("start_time")) {
			 sTarget =  Prompts.getFormattedCurrentDateTime();
		}
		else {
			sTarget = val.substring(nEnd + 1).trim();
		}
		
		tPrompts.vConfigParmMap.put(sSource, sTarget);
		return true;
	}
	
	@Override
	String getErrorMessage() {
		return new StringBuilder("SetVar ").append(m_sVal).append(" failed.").toString();
	}
}
