/*
 * Receives the shared AppInterface plus Lua's raw arguments and returns a string to Lua.
 */
package org.cocos2dx.lua;

/**
 * Lua 调用 Java 的处理器, 按函数名注册在 AppInterface 中
 */
interface IHandler {

	String handle(AppInterface app, String fun, String arg, String key) throws Exception;
}
