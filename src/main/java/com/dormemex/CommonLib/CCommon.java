/*
 * Shared console helpers. setDormemexPrompt opens a Windows command window with a custom prompt,
 * on Windows only. isLangCmdBelongsToTheGrammar checks whether an ANTLR lexer finds any token in
 * its input. getStringFromInputStream reads a whole stream into one string.
 * debugPrintImmediateChildren prints a parse node's direct children, but only when JConnHolder's
 * run mode is eDebug. The OS name is read once per instance from the os.name system property.
 */
package com.dormemex.CommonLib;

import com.dormemex.CommonLib.interfaces.CException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTree;

public class CCommon {
	
    /**
     * Chooses which of the fixed prompt labels setDosPrompt appends.
     */
    public enum OsPromptType
    {
    	InitialPrompt,
    	AdminConnectPrompt,
    	RegularUserPrompt
    }
	
	public final static String sDEBUG = "(DEBUG): ";
	
	public CCommon()
	{
	}
	
	public String getOSname()
	{
		return m_sOS;
	}
	
	/**
	 * Only OS names beginning with "Win" are handled; any other name throws CException before any
	 * process is started.
	 */
	public void setDormemexPrompt(OsPromptType enPrompt) throws CException, IOException, InterruptedException
	{
		if (m_sOS.startsWith("Win"))
			setDosPrompt(enPrompt);
		else
			throw new CException("Setting custom prompt for non-DOS OS is not implemented.");
	}
	
	/**
	 * Example: AdminConnectPrompt builds "start prompt CXA-A$g". In cmd, $g prints ">", so the new
	 * window's prompt reads "CXA-A>".
	 */
	void setDosPrompt(OsPromptType enPrompt) throws IOException, InterruptedException
	{
		String sPrompt = "start prompt ";
		switch (enPrompt)
		{
		case InitialPrompt:
			sPrompt += sInitialPrompt;
			break;
		case AdminConnectPrompt:
			sPrompt += sAdminConnectPrompt;
			break;
		case RegularUserPrompt:
			sPrompt += sRegularUserPrompt;
			break;
		}
	    sPrompt += sDosPromptMoreSign;
		runInheritIOProcess(sPrompt);
	}
	
	public void runInheritIOProcess(String sCmd) throws InterruptedException, IOException
	{
        // "cmd /c" runs the built string; inheritIO shares this console's streams, and waitFor
        // blocks until cmd exits.
        ProcessBuilder pb = new ProcessBuilder("cmd", "/c", sCmd);
        pb.inheritIO().start().waitFor();
	}
	
	/**
	 * True when the lexer yields at least one token besides EOF; fill() lexes the whole input, and
	 * lexing errors are swallowed.
	 */
	public boolean isLangCmdBelongsToTheGrammar(Lexer lexer)
	{
		// Removing the listeners keeps lexing errors from being printed while the tokens are
		// counted.
		lexer.removeErrorListeners();
		CommonTokenStream tkStream = new CommonTokenStream(lexer);
		  try {
		    tkStream.fill();
		  }
		  catch (RuntimeException e) {
		  }
		  catch (Exception e)
		  {
			  
		  }
		// The stream always ends with an EOF token, so a size above 1 means at least one real
		// token was produced.
		if (tkStream.size() > 1)
			return true;
		else
			return false;
	}
	
	/**
	 * Lines are joined with no separator, so "a\nb" becomes "ab". On an IOException the trace is
	 * printed and the text read so far is returned.
	 */
	public static String getStringFromInputStream(InputStream is) {

		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();

		String line;
		try {

			br = new BufferedReader(new InputStreamReader(is));
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();

	}	
	
	public static void debugPrintImmediateChildren(ParserRuleContext ctxA)
	{
		// Printing happens only in eDebug mode, which JConnHolder does not start in.
		if (JConnHolder.getInstance().getRunMode() == JConnHolder.RunMode.eNoDebug)
			return;
		
		String sChildren = "Node Children " + sDEBUG;
		int nChildren = ctxA.getChildCount();
        for (int n = 0; n < nChildren; ++n)
        	{
        		ParseTree tPTree = ctxA.getChild(n);
        		// Each child's text is followed by ", ", including the last.
        		sChildren += tPTree.getText()+", ";
        	}
        System.out.println(sChildren);
	}
	
	/**
	 * Set when each instance is constructed and never changed afterwards.
	 */
	private final String m_sOS = System.getProperty("os.name");
	
	private static final String sDosPromptMoreSign = "$g";
	
	private static final String sInitialPrompt = "CXA";
	private static final String sAdminConnectPrompt = "CXA-A";
	private static final String sRegularUserPrompt = "CXA-U";
	
}
