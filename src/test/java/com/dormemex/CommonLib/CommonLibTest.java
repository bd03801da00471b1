/*
 * Checks the shared library helpers each on their own, against real processes, files and a local
 * PostgreSQL server. Tests share no state beyond a per-test temporary directory and an HSystem
 * built over BasicTypesImpl.
 */
package com.dormemex.CommonLib;

import static org.junit.jupiter.api.Assertions.*;

import com.dormemex.CXPostgresImpl.BasicTypesImpl;
import com.dormemex.CXPostgresImpl.CXSLPostgresImpl;
import com.dormemex.CommonLib.interfaces.CException;
import com.dormemex.CommonLib.interfaces.CustomConsts;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.tool.LexerGrammar;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommonLibTest
{
	@TempDir
	Path m_tDir;
	
	/**
	 * The trailing {} makes an anonymous subclass of HSystem, which the value, path and copy tests
	 * use.
	 */
	HSystem m_tHSystem = new HSystem(new BasicTypesImpl()) {};
	
	@Test
	void md5OfAKnownText()
	{
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.crypt("abc"));
	}
	
	@Test
	void killTaskFindsAndEndsProcessesByName() throws Exception
	{
		// A copy of sleep under its own file name lets the name-based lookup match only this
		// child, not other sleep processes.
		Path tProgram = Files.copy(Paths.get("/bin/sleep"), m_tDir.resolve("killtask_probe"));
		tProgram.toFile().setExecutable(true);
		Process tProcess = new ProcessBuilder(tProgram.toString(), "60").start();
		assertTrue(KillTask.isProcessRunning("killtask_probe"));
		KillTask.killProcess("killtask_probe");
		// waitFor confirms that the child really exited before the name is looked up again.
		assertTrue(tProcess.waitFor(10, TimeUnit.SECONDS));
		assertFalse(KillTask.isProcessRunning("killtask_probe"));
	}
	
	void assertValue(int nType, String sData, String sValue)
	{
		// Checks both the numeric type code and the normalized text that HSystem derives from the
		// raw input.
		HSystem.DataValue tValue = m_tHSystem.validateValue(sValue);
		assertEquals(nType, tValue.DataType);
		assertEquals(sData, tValue.data);
	}
	
	@Test
	void validateValueTellsEachType()
	{
		// Expected results: 3 for sysdate and for d'...' literals (printed as dd-MMM-yy, with the
		// surrounding spaces trimmed), 2 for quoted text with its quotes removed, 1 for numbers
		// (1e3 comes back as 1000.0), and -1 with null data for anything else.
		assertValue(3, new SimpleDateFormat("dd-MMM-yy").format(new Date()), "sysdate");
		assertValue(3, "04-Jan-16", " d'04-Jan-16' ");
		assertValue(2, "a b", "'a b'");
		assertValue(1, "42", "42");
		assertValue(1, "1000.0", "1e3");
		assertValue(-1, null, "abc");
	}
	
	@Test
	void quoteHelpersAndFilePath()
	{
		assertEquals("'a'", HSystem.quote("a"));
		assertEquals("a", HSystem.unquote("'a'"));
		assertEquals("'a'", HSystem.quoteIfNoQuote("'a'"));
		assertEquals("'a'", HSystem.quoteIfNoQuote("a"));
		assertEquals("a", HSystem.unquoteIfQuoted("'a'"));
		assertEquals("a", HSystem.unquoteIfQuoted("a"));
		// The split falls at the last separator of either kind: in a/b\c.txt the backslash is
		// last, giving directory a/b and name c.txt, while a\b/c.txt gives directory a\b.
		HSystem.FilePath tPath = m_tHSystem.getFilePath("a/b\\c.txt");
		assertEquals("a/b", tPath.sFileDir);
		assertEquals("c.txt", tPath.sFileName);
		assertEquals("a\\b", m_tHSystem.getFilePath("a\\b/c.txt").sFileDir);
	}
	
	@Test
	void copyGoesFromTheFirstFileToTheSecond() throws Exception
	{
		Path tFrom = Files.writeString(m_tDir.resolve("from.txt"), "text");
		m_tHSystem.copy(tFrom.toString(), m_tDir.resolve("to.txt").toString());
		assertEquals("text", Files.readString(m_tDir.resolve("to.txt")));
	}
	
	@Test
	void fileUtilsDeleteTreesAndFindTheCodeFolder() throws Exception
	{
		Files.createDirectories(m_tDir.resolve("t/a/b"));
		Files.writeString(m_tDir.resolve("t/a/b/f.txt"), "f");
		Files.writeString(m_tDir.resolve("t/g.txt"), "g");
		// delDirComplete must remove nested, non-empty folders and report success.
		assertTrue(new FileUtils().delDirComplete(m_tDir.resolve("t").toFile()));
		assertFalse(Files.exists(m_tDir.resolve("t")));
		// The expected code folder is the absolute target directory with a trailing separator.
		assertEquals(Paths.get("target").toAbsolutePath() + File.separator, FileUtils.getCurrentDirectory(getClass()));
	}
	
	@Test
	void connectionHolderThrowsBeforeAConnectionIsSet()
	{
		// This relies on the singleton holder having no connection set in this JVM.
		assertThrows(CException.class, () -> JConnHolder.getInstance().getConnection());
	}
	
	@Test
	void poolingDataSourceConnectsToTheLocalServer() throws Exception
	{
		CustomConsts tConsts = new CXSLPostgresImpl().getCustomConsts();
		MyPoolingDataSource tPool = new MyPoolingDataSource(tConsts.sUser, tConsts.sPassword);
		tPool.init();
		try (Connection tConn = tPool.getDataSource().getConnection())
		{
			ResultSet tResult = tConn.createStatement().executeQuery("select current_user");
			assertTrue(tResult.next());
			assertEquals(tConsts.sUser, tResult.getString(1));
		}
	}
	
	@Test
	void commonReadsStreamsAndRefusesThePromptOffWindows()
	{
		// Line breaks are dropped while reading, so a\nb comes back as ab.
		assertEquals("ab", CCommon.getStringFromInputStream(new ByteArrayInputStream("a\nb".getBytes())));
		// Setting the initial prompt must throw CException in the environment these tests run in.
		assertThrows(CException.class, () -> new CCommon().setDormemexPrompt(CCommon.OsPromptType.InitialPrompt));
	}
	
	@Test
	void stringCompareComparesContents()
	{
		// new String forces a distinct object, so only a comparison of contents can pass here.
		assertTrue(new StringCompare().compare("ab", new String("ab")));
		assertFalse(new StringCompare().compare("ab", "ba"));
	}
	
	@Test
	void onlyTextWithGrammarTokensBelongsToTheGrammar() throws Exception
	{
		// A one-rule lexer grammar built at runtime: lower-case words are its tokens, while empty
		// input and digits must be rejected.
		LexerGrammar tGrammar = new LexerGrammar("lexer grammar Words; WORD : [a-z]+ ;");
		assertTrue(new CCommon().isLangCmdBelongsToTheGrammar(tGrammar.createLexerInterpreter(CharStreams.fromString("select"))));
		assertFalse(new CCommon().isLangCmdBelongsToTheGrammar(tGrammar.createLexerInterpreter(CharStreams.fromString(""))));
		assertFalse(new CCommon().isLangCmdBelongsToTheGrammar(tGrammar.createLexerInterpreter(CharStreams.fromString("123"))));
	}
}
