/*
 * Parses a line-based script of "@"-separated commands into a list of Prompt objects and holds the
 * state those prompts share while they run. init reads the script resource line by line,
 * makePrompt turns each line into a typed prompt, and each label is recorded against the list
 * position of its prompt so prompts can refer to it. vConfigParmMap maps keys to values: prompt
 * defaults and home_directory.txt fill it, and replaceKeysWithValues expands %key% references in
 * prompts, paths and printed text from it. The other methods are file, console and process helpers
 * the prompts call, and the constructor builds a pooled Postgres data source.
 */
package com.dormemex.pgInit;

import com.dormemex.CXPostgresImpl.CXSLPostgresImpl;
import com.dormemex.CXPostgresImpl.PostgresTomcatJdbcDataSource;
import com.dormemex.CommonLib.FileUtils;
import com.dormemex.CommonLib.KillTask;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.tomcat.jdbc.pool.DataSource;

public class Prompts {
	
	public enum ExecMode {
		eUnattended,
		eAttended
	} 
	
	public enum ProgramMode {
		eInstall,
		eUninstall,
		eForceInstall
	}
	
	/**
	 * Pairs a program mode with an execution mode; as an inner class it can only be created
	 * through a Prompts instance.
	 */
	public class Mode {
		ProgramMode tProgramMode;
		ExecMode tExecMode;
	}
		
	public static final String sForceInstall = "force install";
	public static final String sInstallConfig = "config/install_config.txt";
	public static final String sUninstallConfig = "config/uninstall_config.txt";;
	final static String sHomeDirectoryFileNameOnly = "home_directory.txt";
	final static String sHomeDirectoryTag = "home_directory";
	final static String sExecModeTag = "exec_mode";
	final static String sSourceTag = "source";	
	public final static String sExecUnattendedMode = "--mode unattended";
	public final static String sExecAttendedMode = "";
	final static String sMark = "%";
	final static String sDelimiter = "@";
	final static String sCommentSign = "#";
	final static String sDot = ".";
	public final static String sEq = "=";
	public final static String sSpace = " ";
	public final static String sComplexDelim = "$&>";
	
	
	/**
	 * Inner class, so it is created as new Prompts.PromptException from inside Prompts; parsing,
	 * substitution and file helpers all report bad input through it.
	 */
	public class PromptException extends Exception {
		private static final long serialVersionUID = 1L;
		
		public PromptException(String msg) {
			super(msg);
		}
	}
	
	public class ConfigElemValue {
		public String sPresentaionKey;
		public String sValue;
	}
	
	private ArrayList<Prompt> vPrompts = new ArrayList<>();
	
	// To get all prompts
	ArrayList<Prompt> getPrompts() {
		return vPrompts;
	}
	
	/**
	 * Key to value store behind %key% substitution; prompt defaults, printTextFile key lines,
	 * initHomeDirectory and accepted user input all write here, and replaceKeysWithValues
	 * overwrites entries with their expanded form.
	 */
	Map<String, String> vConfigParmMap = new HashMap<>();
	/**
	 * Label to prompt index, filled by init; a label used twice keeps the index of its last
	 * occurrence.
	 */
	Map<String, Integer> vLabelMap = new HashMap<>();
	
	private DataSource ds;
	private ProgramMode enProgramMode;
	
	public Prompts() {
		// The user name and password come from the custom constants of a CXSLPostgresImpl
		// instance.
		PostgresTomcatJdbcDataSource dsCont = new PostgresTomcatJdbcDataSource();
		CXSLPostgresImpl tCXSLPostgresImpl = new CXSLPostgresImpl();
		dsCont.createDataSource(tCXSLPostgresImpl.getCustomConsts().sUser, tCXSLPostgresImpl.getCustomConsts().sPassword);
		ds = dsCont.getDataSource();
	}
	
	// Get Prompt from a text line
	Prompt makePrompt(String sLine, int nPromptPos) throws Prompts.PromptException {
		// A comment line or an empty line yields no tokens, so null is returned and init skips the
		// line.
		ArrayList<String> vTokens = getTokens(sLine);
		if (vTokens.isEmpty()) {
			return null;
		}
		// The first token may be "label.command"; for "start.string" the command is "string" and
		// the label is "start".
		ArrayList<String> vDotPair = getDotPair(vTokens.get(0));		
		String sPromptName = vDotPair.get(0);
		String sPromptLabel = null;
		if (vDotPair.size() == 2) {
			sPromptLabel = vDotPair.get(1);
		}	
		String sPrompt;	
		String sPresentationKey = null;
		String sDefaultValue;
		Prompt tPrompt;
		// Command names match case-insensitively and ignoring surrounding blanks; a missing
		// argument token makes vTokens.get throw IndexOutOfBoundsException rather than
		// PromptException.
		switch (sPromptName.trim().toLowerCase()) {
		case "numeric":
			// Input prompts take their key from the first %...% in the prompt text and store the
			// default under it, so later lines can already refer to %key%. For "numeric@Port
			// %port%: @5432" the key is "port" and the default is "5432".
			sPresentationKey =  getParmKey(vTokens.get(1));
			sDefaultValue = replaceKeysWithValues(vTokens.get(2));
			vConfigParmMap.put(sPresentationKey, sDefaultValue);
			sPrompt = vTokens.get(1); 
			tPrompt = new NumericPrompt(sPrompt, sDefaultValue, nPromptPos, sPromptLabel, sPresentationKey);
			return tPrompt;

		case "string":
			sPresentationKey =  getParmKey(vTokens.get(1));
			// Unlike the other input kinds the default is stored unexpanded; any %key% in it is
			// resolved later, when replaceKeysWithValues reads the value.
			sDefaultValue = vTokens.get(2);
			vConfigParmMap.put(sPresentationKey, sDefaultValue);
			sPrompt = vTokens.get(1);
			tPrompt = new StringPrompt(sPrompt, sDefaultValue, nPromptPos, sPromptLabel, sPresentationKey);
			return tPrompt;

		case "date":			
			sPresentationKey =  getParmKey(vTokens.get(1));
			sDefaultValue = replaceKeysWithValues(vTokens.get(2));
			vConfigParmMap.put(sPresentationKey, sDefaultValue);
			sPrompt = vTokens.get(1);
			tPrompt = new DatePrompt(sPrompt, sDefaultValue, nPromptPos, sPromptLabel, sPresentationKey);
			return tPrompt;

		case "password":
			sPresentationKey =  getParmKey(vTokens.get(1));
			sDefaultValue = replaceKeysWithValues(vTokens.get(2));
			vConfigParmMap.put(sPresentationKey, sDefaultValue);
			sPrompt = vTokens.get(1);
			tPrompt = new PasswordPrompt(sPrompt, sDefaultValue, nPromptPos, sPromptLabel, sPresentationKey);
			return tPrompt;

		case "clearscreen":
			// Command prompts get a null default; ScanCmdInput treats a null default as "run
			// without asking" and passes the prompt text as input.
			tPrompt = new ClearScreenPrompt(null, null, nPromptPos, sPromptLabel);
			return tPrompt;
		
		case "setvar":
			sPrompt = vTokens.get(1);
			tPrompt = new SetVarPrompt(sPrompt, null, nPromptPos, sPromptLabel);
			return tPrompt;		
			
		case "exec":
			sPrompt = vTokens.get(1);
			tPrompt = new ExecPrompt(sPrompt, null, nPromptPos, sPromptLabel);
			return tPrompt;	
			
		case "printline":
			PrintLine <PrintLinePrompt> tPrintLine = new PrintLine <>();
			// The text and the optional output path are split on "$&>" and passed to the prompt as
			// separate values.
			ArrayList<String> vPair = tPrintLine.getPromptElems(vTokens);
			PrintLinePrompt tPrintLinePrompt = new PrintLinePrompt(vPair.get(0), null, nPromptPos, sPromptLabel);
			tPrompt = tPrintLine.getPrompt(tPrintLinePrompt, vPair.get(1), this);
			return tPrompt;		
			
		case "printcurrentdatetime":
			PrintLine <PrintCurrentDateTimePrompt> tPrintDateTime = new PrintLine <>();
			ArrayList<String> vDateTimePair = tPrintDateTime.getPromptElems(vTokens);
			PrintCurrentDateTimePrompt tPrintCurrentDateTimePrompt = new PrintCurrentDateTimePrompt(vDateTimePair.get(0), null, nPromptPos, sPromptLabel);
			tPrompt = tPrintDateTime.getPrompt(tPrintCurrentDateTimePrompt, vDateTimePair.get(1), this);
			return tPrompt;			
			
		case "exit":
			tPrompt = new ExitPrompt(null, null, nPromptPos, sPromptLabel);
			return tPrompt;
			
		case "printtext":
			sPrompt = vTokens.get(1);
			String sInFilePath = null;
			String sOutFilePath = null;
			// The argument is split at its first space into an input resource path and an optional
			// output file; without a space the text goes to the console.
			int nEnd = sPrompt.indexOf(sSpace, 0);
			if (nEnd == -1) {
				sInFilePath = sPrompt;
			}
			else {
				sInFilePath = sPrompt.substring(0, nEnd).trim();
				sOutFilePath = sPrompt.substring(nEnd + 1).trim();
			}
			PrintTextPrompt tPrintTextPrompt = new PrintTextPrompt(sInFilePath, null, nPromptPos, sPromptLabel);
			tPrintTextPrompt.setOutput(sOutFilePath);
			tPrompt = tPrintTextPrompt;
			return tPrompt;

		case "cleanupdirs":
			tPrompt = new CleanUpDirsPrompt(null, null, nPromptPos, sPromptLabel);
			return tPrompt;
			
		case "copyfiletodirectory":
			sPrompt = vTokens.get(1);
			
			tPrompt = new CopyFileToDirectoryPrompt(sPrompt, null, nPromptPos, sPromptLabel);
			return tPrompt;
			
		case "copytextfile":
			sPrompt = vTokens.get(1).trim();
			sInFilePath = null;
			sOutFilePath = null;
			// Both an input and an output path are required here, so an argument without a space
			// is rejected.
			nEnd = sPrompt.indexOf(sSpace, 0);
			if (nEnd == -1) {
				throw new Prompts.PromptException("Error CopyTextFile. Invalid arguments.");
			}
			else {
				sInFilePath = sPrompt.substring(0, nEnd).trim();
				sOutFilePath = sPrompt.substring(nEnd + 1).trim();
			}
			CopyTextFilePrompt tCopyTextFilePrompt = new CopyTextFilePrompt(sInFilePath, null, nPromptPos, sPromptLabel);
			tCopyTextFilePrompt.setOutput(sOutFilePath);
			tPrompt = tCopyTextFilePrompt;
			return tPrompt;
			
		case "makedir":
			sPrompt = vTokens.get(1);
			
			tPrompt = new MakeDirPrompt(sPrompt, null, nPromptPos, sPromptLabel);
			return tPrompt;
			
		case "pause":
			tPrompt = new PausePrompt(null, null, nPromptPos, sPromptLabel);
			return tPrompt;
			
		case "iffileexistthengotolabel":
			sPrompt = vTokens.get(1);
			tPrompt = new IfFileExistThenGotoLabelPrompt(sPrompt, null, nPromptPos, sPromptLabel);
			return tPrompt;
			
		case "setcryptpassword":
			sPrompt = vTokens.get(1);
			tPrompt = new SetCryptPasswordPrompt(sPrompt, null, nPromptPos, sPromptLabel);
			return tPrompt;				
			
		default:
			throw new Prompts.PromptException("Error. Unknown Command.");
		}
	}
	
	/**
	 * Shared helper for printing prompts that can redirect their output to a file.
	 */
	public class PrintLine <T extends SetOutputPrompt> {

		/**
		 * Returns [text, output path]. For the token "Done %name%$&>%home_directory%/log.txt" this
		 * gives "Done %name%" and "%home_directory%/log.txt"; without "$&>" the path is null, and
		 * without a second token both entries are null.
		 */
		ArrayList<String> getPromptElems(ArrayList<String> vTokens) {
			ArrayList<String> vPair = new ArrayList<>();
			String sPrompt = null;
			String sOutFilePath = null;
			if (vTokens.size() > 1) {
				sPrompt = vTokens.get(1);
				int nEnd = sPrompt.indexOf(sComplexDelim, 0);
				if (nEnd != -1) {
					sOutFilePath = sPrompt.substring(nEnd + sComplexDelim.length());
					sPrompt = sPrompt.substring(0, nEnd);
				}
			}
			vPair.add(sPrompt);
			vPair.add(sOutFilePath);
			return vPair;
		}
		
		/**
		 * The output path and the text are expanded when they are printed.
		 */
		Prompt getPrompt(T tPrompt, String sOutFilePath, Prompts tPrompts) throws Prompts.PromptException {				
			tPrompt.setOutput(sOutFilePath);		
			return tPrompt;		
		}		
	}
	
	// a.b -> vDotPair[0] = b; vDotPair[1] = a 
	// a -> vDotPair[0] = a (no second element) 
	ArrayList<String> getDotPair(String sDotPair) {
		ArrayList<String> vDotPair = new ArrayList<>();
		// Only the first dot splits, so "a.b.c" gives "b.c" and "a".
		int nDot = sDotPair.indexOf(sDot, 0);
		if (nDot == -1) {
			vDotPair.add(sDotPair);
			return vDotPair;
		}		
		vDotPair.add(sDotPair.substring(nDot + 1));
		vDotPair.add(sDotPair.substring(0, nDot));
		return vDotPair;
	}
	
	/*
	 * @ is a delimiter in a commands' line
    #	- is a comment sign
    %%	- expression between % and % substitutes with
    		the value stored under the key - expression
    		expressions nesting is valid 
	
	
	TokensArray is a set of tokens which compose a single command:
	Ex.: "date@origination@2010-01-31" 
	Tokens are:
	"date", "origination", "2010-01-31"
	 
	 */
	ArrayList<String> getTokens(String sLine) {
		ArrayList<String> vTokens = new ArrayList<>();
		// Only a comment sign in the first column counts; a "#" later in the line stays part of a
		// token.
		if (sLine.startsWith(sCommentSign))
			return vTokens;
		// Consecutive delimiters produce empty tokens ("a@@b" gives "a", "", "b"), while a
		// trailing delimiter adds nothing ("a@" gives only "a") because the loop stops at the line
		// end.
		for (int n = 0; n < sLine.length(); ) {
			int nEnd = sLine.indexOf(sDelimiter, n);
			if (nEnd == -1) {
				nEnd = sLine.length();
			}
			vTokens.add(sLine.substring(n, nEnd));
			n = nEnd + 1;
		}
		return vTokens;
	}	
	
	BufferedReader getResourceFileBufferedReader (String sFilePath) throws FileNotFoundException {
		// The path is resolved through the class loader, so scripts and text files are read from
		// the classpath rather than the file system.
		InputStream is = (this.getClass().getClassLoader().getResourceAsStream(sFilePath));
		if (is == null) {
			throw new FileNotFoundException();
		}
		Reader reader = new InputStreamReader(is);
		return new BufferedReader(reader);
	}
	
	// Get prompts from a text file
	void init(String sFilePath) throws FileNotFoundException, IOException, Prompts.PromptException 
	{
		String line = null;		
		try (BufferedReader br = getResourceFileBufferedReader(sFilePath)) {
			while ((line = br.readLine()) != null) {	
				// The current list size is the index the prompt will occupy, which is also the
				// value stored for its label below.
				Prompt tPrompt = makePrompt(line, vPrompts.size());
				if (tPrompt == null)
					continue;
				if (tPrompt.getLabel() != null) {
					vLabelMap.put(tPrompt.getLabel(), vPrompts.size());
				}
				vPrompts.add(tPrompt);
			}
		}
	}	
	
	void initHomeDirectory(String sPath) throws FileNotFoundException, IOException, PromptException, URISyntaxException {
		// The name is appended by plain concatenation, so sPath must already end with a path
		// separator.
		sPath += sHomeDirectoryFileNameOnly;
		
		BufferedReader br = new BufferedReader(new FileReader(new File(sPath)));
		String sLine = br.readLine();
		br.close();
		if (sLine == null) {
			throw new PromptException("No home directory.");
		}
		int nEnd = sLine.indexOf(sEq, 0);
		if (nEnd == -1) {
			throw new PromptException("No home directory.");	
		}
		// The first line must read "key=value"; with "home_directory=/opt/app" the key
		// home_directory is set to "/opt/app", the form writeHomeDirectoryFile produces.
		String sSource = sLine.substring(0, nEnd).trim();
		String sTarget = sLine.substring(nEnd + 1).trim();
		vConfigParmMap.put(sSource, sTarget);		
	}	
	
	// Copy text files that are stored in a jar file
	void copyResourceTextFile(String sInFilePath, String sOutFilePath) throws FileNotFoundException, IOException, Prompts.PromptException {						
		String line = null;
		try (BufferedReader br = getResourceFileBufferedReader(sInFilePath);
			PrintWriter pw = new PrintWriter(new FileWriter(replaceKeysWithValues(sOutFilePath)))) {
			while ((line = br.readLine()) != null) {
				pw.println(line);			
			}
		}
	}	
	
	// Copy text files from the file system
	void copyTextFile(String sInFilePath, String sOutFilePath) throws FileNotFoundException, IOException, Prompts.PromptException {						
		String line = null;
		String sFileToReadFrom = replaceKeysWithValues(sInFilePath);
		try (BufferedReader br = new BufferedReader(new FileReader(sFileToReadFrom));
			PrintWriter pw = new PrintWriter(new FileWriter(replaceKeysWithValues(sOutFilePath)))) {
			while ((line = br.readLine()) != null) {
				pw.println(line);			
			}
		}
	}
	
        /**
         * Captured once when the class loads, so the redirecting print methods can always restore
         * standard output after writing to a file.
         */
        public static final PrintStream console = System.out;
	
	// Print a text file stored in a jar file to the console or to an output file
	void printTextFile(String sInFilePath, String sOutFilePath) throws FileNotFoundException, IOException, Prompts.PromptException {					
		String line = null;
		PrintStream tFileOut = null;
		BufferedReader br = null;
		try {			
			if (sOutFilePath != null) {
				// Flushing before the switch keeps pending console output from going to the file.
				System.out.flush();
				System.setOut(tFileOut = new PrintStream(replaceKeysWithValues(sOutFilePath)));
			}
			else {
				System.out.flush();
				System.setOut(console);
			}
			br = getResourceFileBufferedReader(sInFilePath);
			while ((line = br.readLine()) != null) {
				ArrayList<String> vTokens = getTokens(line);
				int nTokens = vTokens.size();
				// A line with one token is printed after expansion; a two-token line
				// "text@default" first stores the default under the key in the text, then prints
				// the expanded text. Comment and empty lines give no tokens and are not printed,
				// and lines with three or more tokens are skipped.
				if (nTokens == 1) {
					System.out.println(replaceKeysWithValues(line));
				}
				else if (nTokens == 2) {
					String sPresentationKey =  getParmKey(vTokens.get(0));
					String sDefaultValue = replaceKeysWithValues(vTokens.get(1));
					vConfigParmMap.put(sPresentationKey, sDefaultValue);									
					System.out.println(replaceKeysWithValues(vTokens.get(0)));
				}
			}
			System.out.flush();
		}
		finally {
			// Standard output is restored even when reading or expansion throws.
			System.setOut(console);
			if (br != null)
				br.close();
			if (tFileOut != null)
				tFileOut.close();
		}
	}	
	
	// Print text
	void printTextLine(String sOutFilePath, String sLine) throws FileNotFoundException, IOException, Prompts.PromptException {					
		PrintStream tFileOut = null;
		try {			
			if (sOutFilePath != null) {
				System.out.flush();
				// With no output path the line goes to whatever System.out currently is; the
				// finally block then resets it to the console.
				System.setOut(tFileOut = new PrintStream(replaceKeysWithValues(sOutFilePath)));
			}
			System.out.println(replaceKeysWithValues(sLine));
			System.out.flush();
		}
		finally {
			System.setOut(console);
			if (tFileOut != null)
				tFileOut.close();
		}
	}	
	
	// Get a key from a command's token
	// Ex. %numeric1% -> numeric1
	String getParmKey(String line) throws Prompts.PromptException {
		int nStart = line.indexOf(sMark, 0);
		if (nStart == -1)
			throw new Prompts.PromptException("No parameter key: '" + line + "'");	
		// Only the first %...% pair is used; "%%" yields an empty key and is rejected.
		int nEnd = line.indexOf(sMark, nStart + 1);
		if (nEnd == -1)
			throw new Prompts.PromptException("No end mark for the parameter key: '" + line + "'");
		String sParmKey = line.substring(nStart + 1, nEnd);
		if (sParmKey == null || sParmKey.isEmpty())
			throw new Prompts.PromptException("No parameter key: '" + line + "'");
		return sParmKey;		
	}
	
	// Search for %..% in a line and replace it value
	// This method is recursive for embedded values
	String replaceKeysWithValues(String line) throws Prompts.PromptException {
		if (line == null)
			return "";
		String sResult = line;
		int nStart = 0;
		// Each stored value is expanded recursively before insertion and the expanded form is
		// written back to the map. With a = "x%b%" and b = "y", "p%a%q" becomes "pxyq" and a
		// becomes "xy". nStart then moves past the inserted text, so it is not scanned again.
		for ( ; nStart < sResult.length(); ) {
			nStart = sResult.indexOf(sMark, nStart);
			if (nStart == -1)
				break;
			int nEnd = sResult.indexOf(sMark, nStart + 1);
			if (nEnd == -1)
				throw new Prompts.PromptException("No end mark for the key: '" + sResult + "'");
			String sParmKey = sResult.substring(nStart + 1, nEnd);
			String sParmValue = vConfigParmMap.get(sParmKey);
			if (sParmValue == null)
				throw new Prompts.PromptException("No key '" + sParmKey + "'" + " found in config file " + "config.txt");	
			sParmValue = replaceKeysWithValues(sParmValue);
			vConfigParmMap.replace(sParmKey, sParmValue);
			String sLineEnd = "";
			if (nEnd + 1 <= sResult.length()) {
				sLineEnd = sResult.substring(nEnd + 1);
			}				
			sResult = sResult.substring(0, nStart) + sParmValue + sLineEnd;
			nStart += sParmValue.length();
		}	
		return sResult;
	}
	
	void clearScreen() {
		// Scrolls old output out of view by printing 250 blank lines.
		for (int i = 0; i < 250; i++) {
			System.out.println();
		}
	}
	
	void setParmActualValue(String sParmKey, String sParmValue) {		
		// Only keys already created by a prompt default are updated; unknown keys are ignored.
		if (vConfigParmMap.containsKey(sParmKey)) 
			vConfigParmMap.replace(sParmKey, sParmValue);
	}
	
	void writeHomeDirectoryFile(String sFilePath) throws IOException, Prompts.PromptException {
		
		// The directory is joined to the file name by concatenation, as in initHomeDirectory.
		String sHomeDirFullPath = sFilePath + sHomeDirectoryFileNameOnly;
		File file = new File(sHomeDirFullPath);
	
		String sHomeDirectoryName = vConfigParmMap.get(sHomeDirectoryTag);
		if (sHomeDirectoryName == null) {
			throw new Prompts.PromptException("Home directory not found");
		}
			
		if (file.exists()) {
			file.delete();
		}
		file.createNewFile();
		FileWriter fw = new FileWriter(file.getAbsoluteFile());
		BufferedWriter bw = new BufferedWriter(fw);
		// Writes the single "home_directory=<path>" line that initHomeDirectory reads back.
		bw.write(sHomeDirectoryTag + sEq + sHomeDirectoryName);
		bw.close();
		fw.close();
	}
	
	String delHomeDirectory() throws IOException, Prompts.PromptException {
		String sHomeDirectoryName = vConfigParmMap.get(sHomeDirectoryTag);
		if (sHomeDirectoryName == null) {
			throw new Prompts.PromptException("Home directory not found");
		}
		File dir = new File(sHomeDirectoryName);
		
		FileUtils tFileUtils = new FileUtils();
					
		// The Postgres processes are stopped before deleting, presumably so their open files do
		// not block removal of the directory.
		killPostgresProcess();
		
		tFileUtils.delDirComplete(dir);
		return sHomeDirectoryName;
	}
	
	// Copy a file into a directory. The command is "<source file> <target directory>"
	void copyFileToDirectory(String sCommand) throws Prompts.PromptException, IOException  
	{
		// Keys are expanded first, then the command is split at its first space; a target that
		// still contains a space is rejected, so neither path may contain spaces.
		sCommand = replaceKeysWithValues(sCommand).trim();
		String sErr = "Invalid copy command: '" + sCommand + "'";
		int nStart = sCommand.indexOf(sSpace, 0);
		if (nStart == -1)
			throw new Prompts.PromptException(sErr);
		String sSource = sCommand.substring(0, nStart).trim();
		String sTarget = sCommand.substring(nStart + 1).trim();
		nStart = sTarget.indexOf(sSpace, 0);
		if (nStart != -1)
			throw new Prompts.PromptException(sErr);	
		  												
		CopyOption[] options = new CopyOption[] {
			StandardCopyOption.REPLACE_EXISTING,
			StandardCopyOption.COPY_ATTRIBUTES
		}; 
		Path tSourceFile = Paths.get(sSource);
		Path tTargetDir = Paths.get(sTarget);
		// The copy keeps the source file name inside the target directory, replaces an existing
		// file and keeps file attributes.
		Path tTargetFile = tTargetDir.resolve(tSourceFile.getFileName());
		Files.copy(tSourceFile, tTargetFile, options); 		
	}
	
	static String getFormattedCurrentDateTime() {
		Calendar now = Calendar.getInstance();
		Date date = now.getTime ();
		// Year-month-day with 24-hour time to the second, in the default time zone.
		DateFormat df = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		return df.format(date);
	}
	
	DataSource getDataSource() {
		return ds;
	}
	
	void setProgramMode(ProgramMode _enProgramMode) {
		enProgramMode = _enProgramMode;
	}
	
	ProgramMode getProgramMode() {
		return enProgramMode;
	}
	
	public final static String sTaskToKill= "postgres.exe";
	
	public static void killPostgresProcess() {
		try {
			// Checks and kills up to 100 times, stopping as soon as the process is no longer
			// running; any failure is printed and swallowed, so callers go on either way.
			for (int n = 0; n < 100; n++) {
				if (KillTask.isProcessRunning(sTaskToKill)) {
					KillTask.killProcess(sTaskToKill);
				}
				else {
					break;
				}
			}
		}
		catch (Exception e) {			
			e.printStackTrace();
		}
	}
}
