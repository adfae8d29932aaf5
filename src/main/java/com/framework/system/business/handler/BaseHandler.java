/*
 * Supplies a default transaction-handling hook whose doHandler only writes a debug log line; it
 * sends nothing on the response and leaves the request and other arguments untouched.
 */
package com.framework.system.business.handler;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class BaseHandler {
	private static Logger logger = Logger.getLogger(BaseHandler.class);
	/**
	 * 处理自定义交易逻辑
	 *@param type
	 *@param entityName
	 *@param command
	 *@param reqStr
	 *@param request
	 *@param response
	 */
	public void doHandler(int type,String entityName,String command,String reqStr,HttpServletRequest request,HttpServletResponse response) {
		logger.debug("BaseHandler:doHandler");
	}

}
