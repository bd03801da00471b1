/*
 * An abstract handler that turns one ANTLR parse-tree node into a Result, using the visitor it is
 * given.
 */
package com.dormemex.CommonLib.interfaces;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public abstract class ParseNodeProc 
{
	public ParseNodeProc() 
	{}
	
	abstract public Result visit( ParserRuleContext parent, ParseTreeVisitor<Result> v);
}
