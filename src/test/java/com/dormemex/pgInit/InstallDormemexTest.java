/*
 * Drives the installer's main entry end to end with scripted console input, and checks the usage
 * text, the home-directory file, the install log, the stored password hash and uninstall. The
 * installer writes a home file beside the code and a _$cxa_users table in the local database. The
 * existing ones are therefore moved aside before all tests and restored after them, which makes
 * the tests depend on reaching that database.
 */
package com.dormemex.pgInit;

import static com.dormemex.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dormemex.CommonLib.FileUtils;
import com.dormemex.CommonLib.MD5;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InstallDormemexTest
{
	@TempDir
	static Path m_tDir;
	static Path m_tHomeFile;
	static Path m_tSavedHomeFile;
	
	/**
	 * An install already on this machine is put aside and back.
	 */
	@BeforeAll
	static void putAsideInstall() throws Exception
	{
		m_tHomeFile = Paths.get(FileUtils.getCurrentDirectory(InstallDormemex.class), Prompts.sHomeDirectoryFileNameOnly);
		m_tSavedHomeFile = m_tDir.resolve("saved_" + Prompts.sHomeDirectoryFileNameOnly);
		if (Files.exists(m_tHomeFile))
			Files.move(m_tHomeFile, m_tSavedHomeFile);
		query("alter table if exists _$cxa_users rename to _$cxa_users_saved");
	}
	
	@AfterAll
	static void putBackInstall() throws Exception
	{
		Files.deleteIfExists(m_tHomeFile);
		if (Files.exists(m_tSavedHomeFile))
			Files.move(m_tSavedHomeFile, m_tHomeFile);
		// The table the tests created is dropped before the saved one takes its name back.
		query("drop table if exists _$cxa_users");
		query("alter table if exists _$cxa_users_saved rename to _$cxa_users");
	}
	
	static void run(String sFlag, String sInput)
	{
		input(sInput);
		InstallDormemex.main(new String[] {sFlag});
	}
	
	static String storedHash() throws Exception
	{
		return query("select password from _$cxa_users where user_name = 'dormemex'");
	}
	
	@Test
	void usageForNoTwoOrUnknownArguments() throws Throwable
	{
		for (String[] vArgs : new String[][] {{}, {"/i", "/u"}, {"/x"}})
			assertTrue(capture(() -> InstallDormemex.main(vArgs)).startsWith("Enter command argument:\n/i\t(to install in unattended mode)\n"));
		// Flags are matched after trimming and ignoring case, so " /IF " selects force install.
		assertEquals(Prompts.ProgramMode.eForceInstall, InstallDormemex.parseMainParms(new String[] {" /IF "}, new Prompts()).tProgramMode);
	}
	
	@Test
	void installReinstallForceInstallAndUninstall() throws Exception
	{
		String sHome = m_tDir.resolve("home").toString();
		// The input answers the home directory, then the password and its confirmation.
		run("/ia", sHome + "\npw1\npw1\n");
		assertEquals("home_directory=" + sHome, Files.readString(m_tHomeFile));
		assertTrue(Files.readString(Paths.get(sHome, "install.log")).startsWith("Dormemex [] installed into " + sHome + " on " + Prompts.getFormattedCurrentDateTime().substring(0, 10)));
		assertEquals(MD5.crypt("pw1"), storedHash());
		
		// A second plain install leaves the first hash in place, while /if replaces it; its input
		// holds a mismatched confirmation before the matching one, and the hash still ends as that
		// of pw3.
		run("/ia", sHome + "\npw2\npw2\n");
		assertEquals(MD5.crypt("pw1"), storedHash());
		
		run("/if", sHome + "\npw3\nother\npw3\n");
		assertEquals(MD5.crypt("pw3"), storedHash());
		
		// Uninstall reads no input and removes the whole home directory.
		run("/u", "");
		assertFalse(Files.exists(Paths.get(sHome)));
	}
	
	@Test
	void unattendedInstallKeepsDefaultsOnEnter() throws Exception
	{
		String sHome = m_tDir.resolve("unattended").toString();
		// Empty answers keep the defaults, so the log records unattended mode and the hash equals
		// the digest of the default password.
		run("/i", sHome + "\n\n\n");
		assertTrue(Files.readString(Paths.get(sHome, "install.log")).startsWith("Dormemex [--mode unattended] installed"));
		assertEquals(MD5.crypt("dormemex"), storedHash());
	}
}
