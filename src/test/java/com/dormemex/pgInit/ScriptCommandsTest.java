/*
 * Runs script files from the scripts folder through ScanCmdInput.runScript with canned console
 * input, then checks the values the prompts stored, the files the commands wrote and the text
 * printed. Each run gets a fresh Prompts whose dir parameter points at the per-test temporary
 * directory.
 */
package com.dormemex.pgInit;

import static com.dormemex.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class ScriptCommandsTest
{
	@TempDir
	Path m_tDir;
	
	Prompts run(String sScript, String sInput) throws Exception
	{
		input(sInput);
		Prompts tPrompts = new Prompts();
		tPrompts.vConfigParmMap.put("dir", m_tDir.toString());
		// The first slot of the argument array stays null and the script path goes in the second.
		ScanCmdInput.runScript(new String[] {null, "scripts/" + sScript}, tPrompts);
		return tPrompts;
	}
	
	@Test
	void inputPromptsAskAgainOnBadValuesAndKeepDefaultsOnEnter() throws Exception
	{
		// The input "many" is refused and asked again, so 12 becomes the count; 31.01.2024 is
		// stored as 2024-01-31, and the final empty line keeps the default start time.
		Prompts tPrompts = run("inputs.txt", "many\n12\n31.01.2024\n\n");
		assertEquals("12", tPrompts.vConfigParmMap.get("count"));
		assertEquals("2024-01-31", tPrompts.vConfigParmMap.get("start"));
		assertTrue(tPrompts.vConfigParmMap.get("start_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}
	
	@Test
	@Timeout(60)
	void fileCommandsAndExecStopAtAFailedCommand() throws Exception
	{
		Files.writeString(m_tDir.resolve("a.txt"), "one\ntwo\n");
		run("files.txt", "");
		assertEquals("one\ntwo\n", Files.readString(m_tDir.resolve("b.txt")));
		assertEquals("one\ntwo\n", Files.readString(m_tDir.resolve("sub/a.txt")));
		assertTrue(Files.exists(m_tDir.resolve("exec.txt")));
		// exec.txt existing and after.txt missing mark the point where the script stopped.
		assertFalse(Files.exists(m_tDir.resolve("after.txt")));
	}
	
	@Test
	void keysAfterShortValuesAndOutputPathsSetByTheScript() throws Exception
	{
		run("keys.txt", "");
		assertEquals("x/yy\n", Files.readString(m_tDir.resolve("keys.txt")));
	}
	
	@Test
	void clearScreenPauseAndBareDateTime() throws Throwable
	{
		String sOut = capture(() -> run("screen.txt", "\n"));
		// Clearing the screen prints 252 newlines, then the pause prompt, which reads the one
		// input line, then a bare date-time.
		assertTrue(sOut.matches("\n{252}Press any key to continue\\.\\.\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n"), sOut);
	}
	
	@Test
	void unknownCommandsAndKeysAreRefused()
	{
		Prompts tPrompts = new Prompts();
		// An unknown command and an undefined %key% placeholder both raise PromptException.
		assertEquals("Error. Unknown Command.", assertThrows(Prompts.PromptException.class, () -> tPrompts.makePrompt("format@c:", 0)).getMessage());
		assertThrows(Prompts.PromptException.class, () -> tPrompts.replaceKeysWithValues("%nokey%"));
	}
}
