/*
 * Takes the answer, expands keys in it through the Prompts object, hashes it with MD5.crypt and
 * writes the hash into the password column of the users table, using a connection taken from the
 * Prompts data source.
 */
package com.dormemex.pgInit;

import com.dormemex.CommonLib.MD5;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

public class SetCryptPasswordPrompt extends Prompt{

    SetCryptPasswordPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel) {
        super(sPrompt, DataType.eSetCryptPassword, sDefaultValue, nPromptPos,sLabel);
	}
	
	@Override
	boolean validate(String val, Prompts tPrompts) {
		try (Connection cn = tPrompts.getDataSource().getConnection(); Statement stmt = cn.createStatement()) {
			String sPassword = MD5.crypt(tPrompts.replaceKeysWithValues(val));
			// Sets the hashed password for every row in the users table
			String sql = new StringBuilder("update _$cxa_users set password = '").append(sPassword).append("';").toString();
			stmt.executeUpdate(sql);
		} catch (SQLException | Prompts.PromptException e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	@Override
	String getErrorMessage() {
		return "The password was not set.";
	}
}
