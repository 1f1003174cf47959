/*
 * Parses a validation expression once, by recursive descent with a shared cursor pos, into a tree
 * of Node lambdas that calculate later evaluates for each value. Precedence runs from | (lowest)
 * to &, then prefix !, then primaries: parenthesised groups, @ references and function calls. Each
 * call goes to ValidateCore.call with the tested value first. names records every called function
 * name, so the constructor can AND in each default function the text did not name.
 */
package org.zenravik.nbf.validate.xvds;

import java.util.ArrayList;
import java.util.List;

import org.zenravik.nbf.validate.ValidateCore;
import org.zenravik.nbf.validate.ValueGetter;

/** 验证表达式
 * 
 * 语法：name(arg,...) 或 name 调用基础验证类库的函数，参数写作 *field 时取其他数据项目的值；
 * ! 非，&amp; 与，| 或，() 分组；@expr 使用表达式池中的表达式 expr。
 * 表达式中未出现（也未以 _ 开头出现）的默认函数，与整个表达式相与。
 */
public class Expression
{
	interface Node
	{
		boolean eval(String value,ValueGetter vg);
	}

	String text;
	int pos;
	/**
	 * 表达式中出现的函数名
	 */
	List<String> names=new ArrayList<String>();
	Node root;

	public Expression(String text)
	{
		this.text=text;
		Node n=parseOr();
		skip();
		// Text left over after a complete parse, such as the ")" in "a)", makes the whole
		// expression invalid.
		if(pos<text.length())
			throw error();
		// A default d is added unless d or _d was named, and each one wraps the tree as d() & n.
		// Because _d is itself recorded as a called name, writing _d is enough to turn the default
		// off.
		for(String d:ValidateCore.defaultFunctions)
		{
			if(!names.contains(d)&&!names.contains("_"+d))
				n=and(call(d,new String[0]),n);
		}
		root=n;
	}

	/**计算表达式
	 * @param value 被验证的值
	 * @param vg 其他数据项目的取值器
	 * @return Boolean
	 */
	public Object calculate(String value,ValueGetter vg)
	{
		return root.eval(value,vg);
	}

	Node parseOr()
	{
		Node n=parseAnd();
		while(peek('|'))
		{
			pos++;
			// l and r are copied into locals because a lambda cannot capture n while it is being
			// reassigned; || evaluates r only when l fails.
			Node l=n,r=parseAnd();
			n=(v,vg)->l.eval(v,vg)||r.eval(v,vg);
		}
		return n;
	}

	Node parseAnd()
	{
		Node n=parseNot();
		while(peek('&'))
		{
			pos++;
			n=and(n,parseNot());
		}
		return n;
	}

	Node parseNot()
	{
		if(peek('!'))
		{
			pos++;
			Node n=parseNot();
			return (v,vg)->!n.eval(v,vg);
		}
		return parsePrimary();
	}

	Node parsePrimary()
	{
		if(peek('('))
		{
			pos++;
			Node n=parseOr();
			if(!peek(')'))
				throw error();
			pos++;
			return n;
		}
		if(peek('@'))
		{
			pos++;
			int start=pos,count=names.size();
			// The referenced text is parsed here only to move pos along. Its source between start
			// and pos is looked up in ExpressionPool at evaluation time, so "@email(100)" uses
			// "email(100)". Because parseNot takes a single operand, "@a&b" refers only to "a".
			parseNot();
			// 池中表达式的函数名不计入本表达式
			names.subList(count,names.size()).clear();
			String pooled=text.substring(start,pos).trim();
			return (v,vg)->(Boolean)ExpressionPool.getExpression(pooled).calculate(v,vg);
		}
		skip();
		int start=pos;
		// A name is made of letters, digits and '_'; when none is found at pos, the text is a
		// syntax error.
		while(pos<text.length()&&(Character.isLetterOrDigit(text.charAt(pos))||text.charAt(pos)=='_'))
			pos++;
		if(pos==start)
			throw error();
		String name=text.substring(start,pos);
		names.add(name);
		List<String> args=new ArrayList<String>();
		if(peek('('))
		{
			pos++;
			StringBuilder sb=new StringBuilder();
			// Arguments are raw text split on ',' up to the first ')', so an argument cannot
			// contain either character, and a missing ')' throws.
			for(;pos<text.length()&&text.charAt(pos)!=')';pos++)
			{
				if(text.charAt(pos)==',')
				{
					args.add(sb.toString().trim());
					sb.setLength(0);
				}
				else
					sb.append(text.charAt(pos));
			}
			if(pos>=text.length())
				throw error();
			pos++;
			// "f()" gives no arguments, while "f(a,)" keeps a trailing empty one.
			if(args.size()>0||sb.toString().trim().length()>0)
				args.add(sb.toString().trim());
		}
		return call(name,args.toArray(new String[args.size()]));
	}

	static Node call(String name,String[] args)
	{
		return (v,vg)->{
			// Slot 0 holds the tested value, so "len(3,5)" on "ab" calls with {"ab","3","5"}.
			String[] a=new String[args.length+1];
			a[0]=v;
			for(int i=0;i<args.length;i++)
			{
				// *field 取其他数据项目的值
				if(args[i].startsWith("*"))
					a[i+1]=(vg==null)?null:vg.get(args[i].substring(1));
				else
					a[i+1]=args[i];
			}
			return ValidateCore.call(name,a);
		};
	}

	static Node and(Node l,Node r)
	{
		return (v,vg)->l.eval(v,vg)&&r.eval(v,vg);
	}

	boolean peek(char c)
	{
		skip();
		return pos<text.length()&&text.charAt(pos)==c;
	}

	void skip()
	{
		while(pos<text.length()&&Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	IllegalArgumentException error()
	{
		// The reported position is 1-based.
		return new IllegalArgumentException(String.format("验证表达式 \"%1$s\" 在第%2$s个字符处有语法错误！",text,pos+1));
	}
}
